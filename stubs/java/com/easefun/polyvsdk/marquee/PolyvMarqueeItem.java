/* Stand-in for com.easefun.polyvsdk.marquee.PolyvMarqueeItem (the Polyv VOD SDK, replaced because
 * its player needs ijkplayer native libraries): the text and look of the marquee drawn over a video.
 * Written for this build. */
package com.easefun.polyvsdk.marquee;

import android.graphics.Color;

public class PolyvMarqueeItem {

    /** Scrolls across the video. */
    static final int STYLE_ROLL = 1;
    /** Scrolls across the video, fading in and out. */
    static final int STYLE_ROLL_FLICK = 2;
    /** Shows at a random place for a while, fading in and out, then hides. */
    static final int STYLE_FLICK = 3;

    private int style = STYLE_ROLL;
    private int duration = 10000;
    private String text = "";
    private int size = 16;
    private int color = Color.WHITE;
    private int textAlpha = 100;
    private int interval = 0;
    private int lifeTime = 3000;
    private int tweenTime = 1000;
    private boolean hasStroke;
    private boolean blurStroke;
    private int strokeWidth = 2;
    private int strokeColor = Color.BLACK;
    private int strokeAlpha = 100;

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
        this.text = text == null ? "" : text;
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

    public int getStyle() {
        return style;
    }

    public int getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getInterval() {
        return interval;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public int getTweenTime() {
        return tweenTime;
    }

    public boolean isHasStroke() {
        return hasStroke;
    }

    public boolean isBlurStroke() {
        return blurStroke;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }
}
