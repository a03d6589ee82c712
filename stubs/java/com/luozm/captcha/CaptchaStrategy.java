/* Stand-in for com.luozm.captcha.CaptchaStrategy (the slider captcha library): the shape, the
 * positions and the paints a Captcha view draws its block with. Written for this build. */
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class CaptchaStrategy {

    protected Context mContext;

    public CaptchaStrategy(Context ctx) {
        this.mContext = ctx;
    }

    protected Context getContext() {
        return mContext;
    }

    /** Outline of the block, with its top-left corner at (0, 0). */
    public abstract Path getBlockShape(int blockSize);

    /** Where the hole (the target of the slide) is cut into the image. */
    public abstract PositionInfo getBlockPostionInfo(int width, int height, int blockSize);

    /** Where the sliding block starts; only its top is used, the left follows the slider. */
    public abstract PositionInfo getPositionInfoForSwipeBlock(int width, int height, int blockSize);

    /** Paint for the hole's shadow. */
    public abstract Paint getBlockShadowPaint();

    /** Paint the cut-out block bitmap is drawn with. */
    public abstract Paint getBlockBitmapPaint();

    /** Draws extra decoration (an outline, a gloss...) over the cut-out block bitmap. */
    public abstract void decoreateSwipeBlockBitmap(Canvas canvas, Path shape);
}
