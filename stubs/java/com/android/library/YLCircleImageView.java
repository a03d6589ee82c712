/* Stand-in for com.android.library.YLCircleImageView: an ImageView whose content is clipped to a
 * rounded rectangle, with one radius for all corners or a radius per corner. Written for this build. */
package com.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class YLCircleImageView extends AppCompatImageView {

    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Same radius, in pixels, for all four corners. */
    public void setRadius(int radius) {
        mTopLeftRadius = radius;
        mTopRightRadius = radius;
        mBottomLeftRadius = radius;
        mBottomRightRadius = radius;
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        mTopLeftRadius = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        mTopRightRadius = radius;
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        mBottomLeftRadius = radius;
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        mBottomRightRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTopLeftRadius <= 0 && mTopRightRadius <= 0 && mBottomLeftRadius <= 0 && mBottomRightRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, new float[]{
                mTopLeftRadius, mTopLeftRadius,
                mTopRightRadius, mTopRightRadius,
                mBottomRightRadius, mBottomRightRadius,
                mBottomLeftRadius, mBottomLeftRadius}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
