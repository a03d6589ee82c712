/* Stand-in for com.easefun.polyvsdk.marquee.PolyvMarqueeView (the Polyv VOD SDK, replaced because
 * its player needs ijkplayer native libraries): keeps the PolyvMarqueeItem it is given and whether
 * PolyvVideoView has started it; it draws nothing. Written for this build. */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PolyvMarqueeView extends View {

    private PolyvMarqueeItem mItem;
    private boolean mRunning;

    public PolyvMarqueeView(Context context) {
        this(context, null);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(PolyvMarqueeItem item) {
        mItem = item;
    }

    public void start() {
        mRunning = true;
    }

    public void pause() {
        mRunning = false;
    }

    public void stop() {
        mRunning = false;
    }
}
