/*
 * Draws a horizontal progress bar whose fill animates from zero to a target value. setProgress
 * clamps the target, cancels any running animator and starts a new ValueAnimator. That animator's
 * updates store the value in mCurrentProgress and invalidate, and onDraw reads the field to size
 * the fill. Each call restarts from empty rather than from the value currently shown. Detaching
 * from the window cancels the animator, so it stops redrawing a view that is no longer shown.
 */
package com.talririo.bg.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal progress bar (0-100) with rounded ends. setProgress(progress, duration) fills it
 * from empty to the value over the given milliseconds.
 */
public class MyProgressbar extends View {

    private static final int MAX = 100;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /** Progress currently drawn; follows the animation. */
    private float mCurrentProgress;
    private ValueAnimator mAnimator;

    public MyProgressbar(Context context) {
        this(context, null);
    }

    public MyProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(Color.parseColor("#33000000"));
        mProgressPaint.setColor(Color.parseColor("#FD9801"));
    }

    /**
     * Animates the bar from 0 to progress (clamped to 0-100) over duration milliseconds.
     */
    public void setProgress(int progress, int duration) {
        // Clamping example: 130 becomes 100 and -5 becomes 0.
        int target = Math.max(0, Math.min(MAX, progress));
        // Cancelling first keeps an older animator from still writing mCurrentProgress alongside
        // the new one.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, target);
        // ValueAnimator rejects a negative duration, so such a value is raised to 0.
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Colour of the filled part.
     */
    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When the padding leaves no drawable area, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // A radius of half the height makes both ends full semicircles.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        if (mCurrentProgress > 0) {
            // The fill width is proportional to progress: with a 200 px track and progress 25,
            // right = left + 50.
            mRect.right = left + (right - left) * mCurrentProgress / MAX;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
