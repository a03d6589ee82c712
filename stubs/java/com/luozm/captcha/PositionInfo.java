/* Stand-in for com.luozm.captcha.PositionInfo (the slider captcha library): the top-left corner
 * of a block inside the captcha image, in pixels. Written for this build. */
package com.luozm.captcha;

public class PositionInfo {
    public int left;
    public int top;

    public PositionInfo(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
