/* Stand-in for com.luozm.captcha.Captcha (the slider captcha library): an image with a block cut
 * out of it and a SeekBar that moves the block; releasing the slider close enough to the hole calls
 * CaptchaListener.onAccess, otherwise onFailed, and onMaxFailed once the fail count reaches the
 * maximum. Written for this build. */
package com.luozm.captcha;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The stub has only the slider mode; the library also has a mode without a SeekBar, where the
 * block is dragged on the image itself.
 */
public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        /** The block was released on the hole; time is the slide's duration in milliseconds. */
        String onAccess(long time);

        /** The block was released elsewhere; failCount counts the failures so far. */
        String onFailed(int failCount);

        /** The failures reached the maximum count. */
        String onMaxFailed();
    }

    private static final int SEEK_MAX = 10000;

    private final CaptchaImageView mImageView;
    private final SeekBar mSeekBar;
    private final TextView mTvMessage;

    private CaptchaListener mListener;
    /**
     * Stays null until setCaptchaStrategy is called, and while it is null layoutBlocks draws no
     * image or block; the library starts with its DefaultCaptchaStrategy.
     */
    private CaptchaStrategy mStrategy;
    private int mBlockSize;
    /**
     * The fail limit is fixed at 3 in this stub; the library lets it be set, for instance through
     * its max_fail_count attribute.
     */
    private final int mMaxFailedCount = 3;
    private int mFailCount;
    private boolean mPassed;
    private long mStartTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mBlockSize = (int) (50 * density);

        Drawable src = null;
        if (attrs != null) {
            // The stub reads only the platform android:src attribute. The library's own attributes
            // for mode, block size, fail limit and SeekBar drawables are ignored, so only the
            // setters change those values here.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            src = ta.getDrawable(0);
            ta.recycle();
        }

        mImageView = new CaptchaImageView(context);
        if (src instanceof BitmapDrawable) {
            mImageView.mSource = ((BitmapDrawable) src).getBitmap();
        }
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * density)));

        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextSize(12);
        mTvMessage.setVisibility(GONE);
        addView(mTvMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(SEEK_MAX);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * density);
        addView(mSeekBar, lp);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mImageView.setSlide(progress / (float) SEEK_MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartTime = SystemClock.uptimeMillis();
                mTvMessage.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                checkBlock();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.mListener = listener;
    }

    public void setBlockSize(int blockSize) {
        this.mBlockSize = blockSize;
        reset(true);
    }

    public void setSeekBarStyle(int progressDrawable, int thumbDrawable) {
        mSeekBar.setProgressDrawable(getResources().getDrawable(progressDrawable, getContext().getTheme()));
        mSeekBar.setThumb(getResources().getDrawable(thumbDrawable, getContext().getTheme()));
        mSeekBar.setThumbOffset(0);
    }

    public void setCaptchaStrategy(CaptchaStrategy strategy) {
        this.mStrategy = strategy;
        reset(true);
    }

    /** Puts the slider back at the start; clearFailed also clears the fail count and picks a new hole. */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            mFailCount = 0;
        }
        mPassed = false;
        mSeekBar.setEnabled(true);
        mSeekBar.setProgress(0);
        mImageView.setSlide(0);
        mImageView.layoutBlocks(clearFailed);
    }

    private void checkBlock() {
        if (mPassed) {
            return;
        }
        int distance = Math.abs(mImageView.swipeLeft() - mImageView.mHole.left);
        // Tolerance: a tenth of the block, at least 3 px.
        int tolerance = Math.max(3, mBlockSize / 10);
        if (mImageView.getWidth() > 0 && distance <= tolerance) {
            mPassed = true;
            mSeekBar.setEnabled(false);
            long time = SystemClock.uptimeMillis() - mStartTime;
            showMessage(mListener != null ? mListener.onAccess(time) : null);
        } else {
            mFailCount++;
            String message = mListener != null ? mListener.onFailed(mFailCount) : null;
            if (mFailCount >= mMaxFailedCount) {
                mSeekBar.setEnabled(false);
                if (mListener != null) {
                    message = mListener.onMaxFailed();
                }
                showMessage(message);
            } else {
                showMessage(message);
                reset(false);
            }
        }
    }

    private void showMessage(String message) {
        if (message == null || message.isEmpty()) {
            mTvMessage.setVisibility(GONE);
        } else {
            mTvMessage.setText(message);
            mTvMessage.setTextColor(mPassed ? Color.parseColor("#2E7D32") : Color.parseColor("#D32F2F"));
            mTvMessage.setVisibility(VISIBLE);
        }
    }

    /** Draws the image, the hole and the sliding block. */
    private class CaptchaImageView extends View {
        Bitmap mSource;
        PositionInfo mHole = new PositionInfo(0, 0);
        PositionInfo mSwipe = new PositionInfo(0, 0);
        float mSlide;
        private Bitmap mBackground;
        private Bitmap mBlockBitmap;
        private Path mShape;

        CaptchaImageView(Context context) {
            super(context);
        }

        void setSlide(float slide) {
            mSlide = slide;
            invalidate();
        }

        int swipeLeft() {
            return mSwipe.left + Math.round(mSlide * Math.max(0, getWidth() - mBlockSize));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            mBackground = null;
            layoutBlocks(true);
        }

        void layoutBlocks(boolean newHole) {
            int w = getWidth();
            int h = getHeight();
            if (mStrategy == null || w <= 0 || h <= 0) {
                invalidate();
                return;
            }
            if (mBackground == null) {
                mBackground = makeBackground(w, h);
            }
            if (newHole || mShape == null) {
                mShape = mStrategy.getBlockShape(mBlockSize);
                PositionInfo hole = mStrategy.getBlockPostionInfo(w, h, mBlockSize);
                mHole = hole != null ? hole : new PositionInfo(w / 2, (h - mBlockSize) / 2);
                PositionInfo swipe = mStrategy.getPositionInfoForSwipeBlock(w, h, mBlockSize);
                mSwipe = swipe != null ? swipe : new PositionInfo(0, mHole.top);
                mBlockBitmap = cutBlock();
            }
            invalidate();
        }

        private Bitmap makeBackground(int w, int h) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (mSource != null) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(mSource, w, h, true), 0, 0, null);
            } else {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new LinearGradient(0, 0, w, h, Color.parseColor("#4FC3F7"),
                        Color.parseColor("#7E57C2"), Shader.TileMode.CLAMP));
                canvas.drawRect(0, 0, w, h, paint);
                paint.setShader(null);
                paint.setColor(Color.argb(70, 255, 255, 255));
                for (int i = 0; i < 6; i++) {
                    canvas.drawCircle(w * (i * 0.2f + 0.05f), h * ((i % 3) * 0.35f + 0.15f), h / 5f, paint);
                }
            }
            return bitmap;
        }

        /** Copies the part of the background under the hole into a block-sized bitmap. */
        private Bitmap cutBlock() {
            Bitmap block = Bitmap.createBitmap(mBlockSize, mBlockSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(block);
            canvas.save();
            canvas.clipPath(mShape);
            canvas.drawBitmap(mBackground, -mHole.left, -mHole.top, mStrategy.getBlockBitmapPaint());
            canvas.restore();
            mStrategy.decoreateSwipeBlockBitmap(canvas, mShape);
            return block;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mBackground == null || mShape == null) {
                return;
            }
            canvas.drawBitmap(mBackground, 0, 0, null);
            canvas.save();
            canvas.translate(mHole.left, mHole.top);
            canvas.drawPath(mShape, mStrategy.getBlockShadowPaint());
            canvas.restore();
            if (mBlockBitmap != null) {
                canvas.drawBitmap(mBlockBitmap, swipeLeft(), mSwipe.top, null);
            }
        }
    }
}
