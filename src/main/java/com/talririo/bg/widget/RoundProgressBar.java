/*
 * Draws a circular progress ring. setProgress clamps and stores the value, then invalidates.
 * onDraw draws a full background circle and, for any progress above zero, a progress-coloured arc
 * over it. Both paints share the 6 dp stroke set in the constructor. The ring's size comes from
 * the smaller padded side, so it stays round in a non-square view.
 */
package com.talririo.bg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Progress ring (0-100): a grey full circle with the progress drawn over it as an arc clockwise
 * from the top. The screens that use it show the number in their own text views inside the ring.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        // The round cap rounds only the ends of the progress arc; the background ring is closed
        // and has no ends.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FD9801"));
    }

    /**
     * Sets the progress, clamped to 0-100.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * Colour of the progress arc.
     */
    public void setCircleProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A stroke is centred on its path, so subtracting its width keeps the outer edge inside
        // the padded area. For example, a 100 px side with a 6 px stroke gives a 94 px diameter,
        // and the stroke reaches 3 px past it on each side, back to 100.
        float diameter = Math.min(width, height) - mRingPaint.getStrokeWidth();
        // If the view is no larger than the stroke, the diameter is zero or below and nothing is
        // drawn.
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mOval.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        if (mProgress > 0) {
            // -90 degrees is the top of the circle, and the sweep is the progress share of 360.
            // For example, progress 25 draws a 90 degree quarter clockwise.
            canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mProgressPaint);
        }
    }
}
