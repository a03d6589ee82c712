package com.talririo.bg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.luozm.captcha.CaptchaStrategy;
import com.luozm.captcha.PositionInfo;

import java.util.Random;

/**
 * The slider captcha's look: a jigsaw piece (a square with round knobs on its top and right
 * sides), a hole placed at random in the right part of the image, a dark hole shadow and a white
 * outline around the sliding piece.
 */
public class MyCaptchaStrategy extends CaptchaStrategy {

    private final Random mRandom = new Random();
    /** Top of the last hole, so the sliding piece moves on the hole's line. */
    private int mHoleTop;

    public MyCaptchaStrategy(Context ctx) {
        super(ctx);
    }

    /**
     * The piece fits in blockSize x blockSize: knob radius r = blockSize / 6, the square spans
     * (0, r) to (blockSize - r, blockSize), and the knobs sit centred on its top and right edges.
     */
    @Override
    public Path getBlockShape(int blockSize) {
        float r = blockSize / 6f;
        float right = blockSize - r;
        Path square = new Path();
        square.addRect(0, r, right, blockSize, Path.Direction.CW);
        Path knobs = new Path();
        knobs.addCircle(right / 2f, r, r, Path.Direction.CW);
        knobs.addCircle(right, (r + blockSize) / 2f, r, Path.Direction.CW);
        Path shape = new Path(square);
        if (!shape.op(knobs, Path.Op.UNION)) {
            // Union not available: overlapping clockwise parts still fill as one piece.
            shape.addPath(knobs);
        }
        return shape;
    }

    /**
     * The hole: left somewhere in the right half (so the piece has to be slid), top anywhere that
     * keeps the piece inside the image.
     */
    @Override
    public PositionInfo getBlockPostionInfo(int width, int height, int blockSize) {
        int minLeft = width / 2;
        int maxLeft = Math.max(minLeft, width - blockSize);
        int left = minLeft + mRandom.nextInt(maxLeft - minLeft + 1);
        int maxTop = Math.max(0, height - blockSize);
        mHoleTop = mRandom.nextInt(maxTop + 1);
        return new PositionInfo(left, mHoleTop);
    }

    /**
     * The sliding piece starts at the left edge, level with the hole placed last.
     */
    @Override
    public PositionInfo getPositionInfoForSwipeBlock(int width, int height, int blockSize) {
        return new PositionInfo(0, mHoleTop);
    }

    @Override
    public Paint getBlockShadowPaint() {
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setAlpha(150);
        return shadowPaint;
    }

    @Override
    public Paint getBlockBitmapPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Draws a white outline around the piece.
     */
    @Override
    public void decoreateSwipeBlockBitmap(Canvas canvas, Path shape) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawPath(shape, paint);
    }
}
