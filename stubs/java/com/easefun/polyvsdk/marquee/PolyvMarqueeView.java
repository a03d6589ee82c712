/* Stand-in for com.easefun.polyvsdk.marquee.PolyvMarqueeView (the Polyv VOD SDK, replaced because
 * its player needs ijkplayer native libraries): draws a PolyvMarqueeItem over the video while the
 * video plays (PolyvVideoView starts and pauses it). Written for this build. */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

public class PolyvMarqueeView extends View {

    private static final long FRAME_MILLIS = 40;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private PolyvMarqueeItem mItem;
    private boolean mRunning;
    /** Time into the current cycle when the marquee was paused or started. */
    private long mCycleOffset;
    private long mResumedAt;
    private float mFlickX = -1;
    private float mFlickY = -1;
    private long mFlickCycle = -1;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (mRunning) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public PolyvMarqueeView(Context context) {
        this(context, null);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setItem(PolyvMarqueeItem item) {
        mItem = item;
        mCycleOffset = 0;
        mResumedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void start() {
        if (mRunning || mItem == null) {
            return;
        }
        mRunning = true;
        mResumedAt = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        removeCallbacks(mFrame);
        post(mFrame);
    }

    public void pause() {
        if (!mRunning) {
            return;
        }
        mCycleOffset += SystemClock.uptimeMillis() - mResumedAt;
        mRunning = false;
        removeCallbacks(mFrame);
    }

    public void stop() {
        pause();
        mCycleOffset = 0;
        mFlickCycle = -1;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mFrame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItem == null || mItem.getText().isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!mRunning && mCycleOffset == 0) {
            return;
        }
        long elapsed = mCycleOffset + (mRunning ? SystemClock.uptimeMillis() - mResumedAt : 0);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mItem.getSize(),
                getResources().getDisplayMetrics()));
        float textWidth = mTextPaint.measureText(mItem.getText());
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        float alpha;
        float x;
        float y;
        if (mItem.getStyle() == PolyvMarqueeItem.STYLE_FLICK) {
            long life = Math.max(1, mItem.getLifeTime()) + 2L * mItem.getTweenTime();
            long cycle = life + Math.max(0, mItem.getInterval());
            long cycleIndex = elapsed / cycle;
            long inCycle = elapsed % cycle;
            if (inCycle >= life) {
                return;
            }
            if (cycleIndex != mFlickCycle) {
                mFlickCycle = cycleIndex;
                mFlickX = mRandom.nextFloat() * Math.max(0, getWidth() - textWidth);
                mFlickY = -mTextPaint.ascent() + mRandom.nextFloat() * Math.max(0, getHeight() - textHeight);
            }
            alpha = fade(inCycle, life, mItem.getTweenTime());
            x = mFlickX;
            y = mFlickY;
        } else {
            long duration = Math.max(1, mItem.getDuration());
            long cycle = duration + Math.max(0, mItem.getInterval());
            long cycleIndex = elapsed / cycle;
            long inCycle = elapsed % cycle;
            if (inCycle >= duration) {
                return;
            }
            if (cycleIndex != mFlickCycle) {
                mFlickCycle = cycleIndex;
                mFlickY = -mTextPaint.ascent() + mRandom.nextFloat() * Math.max(0, getHeight() - textHeight);
            }
            float progress = inCycle / (float) duration;
            x = getWidth() - progress * (getWidth() + textWidth);
            y = mFlickY;
            alpha = mItem.getStyle() == PolyvMarqueeItem.STYLE_ROLL_FLICK ? fade(inCycle, duration, mItem.getTweenTime()) : 1f;
        }
        int textAlpha = (int) (255 * alpha * mItem.getTextAlpha() / 100f);
        if (mItem.isHasStroke()) {
            mStrokePaint.setTextSize(mTextPaint.getTextSize());
            mStrokePaint.setStrokeWidth(mItem.getStrokeWidth());
            mStrokePaint.setColor(mItem.getStrokeColor());
            mStrokePaint.setAlpha((int) (255 * alpha * mItem.getStrokeAlpha() / 100f));
            mStrokePaint.setMaskFilter(mItem.isBlurStroke() ? new BlurMaskFilter(mItem.getStrokeWidth(), BlurMaskFilter.Blur.NORMAL) : null);
            canvas.drawText(mItem.getText(), x, y, mStrokePaint);
        }
        mTextPaint.setColor(mItem.getColor());
        mTextPaint.setAlpha(textAlpha);
        canvas.drawText(mItem.getText(), x, y, mTextPaint);
    }

    /** Opacity factor: fades in over tween, stays, fades out over tween. */
    private static float fade(long t, long length, int tween) {
        if (tween <= 0) {
            return 1f;
        }
        if (t < tween) {
            return t / (float) tween;
        }
        if (t > length - tween) {
            return Math.max(0f, (length - t) / (float) tween);
        }
        return 1f;
    }
}
