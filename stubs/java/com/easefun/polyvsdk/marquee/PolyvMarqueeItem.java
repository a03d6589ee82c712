/* Stand-in for com.easefun.polyvsdk.marquee.PolyvMarqueeItem (the Polyv VOD SDK, replaced because
 * its player needs ijkplayer native libraries): keeps the text and look of the marquee that the
 * screens set. Written for this build. */
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {

    private int style;
    private int duration;
    private String text;
    private int size;
    private int color;
    private int textAlpha;
    private int interval;
    private int lifeTime;
    private int tweenTime;
    private boolean hasStroke;
    private boolean blurStroke;
    private int strokeWidth;
    private int strokeColor;
    private int strokeAlpha;

    public PolyvMarqueeItem setStyle(int style) {
        this.style = style;
        return this;
    }

    /** Time one scroll across takes, in milliseconds. */
    public PolyvMarqueeItem setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PolyvMarqueeItem setText(String text) {
        this.text = text;
        return this;
    }

    /** Text size in sp. */
    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    /** Opacity of the text, 0-100. */
    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    /** Pause between two appearances, in milliseconds. */
    public PolyvMarqueeItem setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Time the text stays (flicker styles), in milliseconds. */
    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
        return this;
    }

    /** Fade-in and fade-out time, in milliseconds. */
    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        this.tweenTime = tweenTime;
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        this.blurStroke = blurStroke;
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /** Opacity of the stroke, 0-100. */
    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        return this;
    }
}
