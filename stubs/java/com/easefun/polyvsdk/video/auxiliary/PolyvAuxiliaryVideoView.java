/* Stand-in for com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView (the Polyv VOD SDK,
 * replaced because its player needs ijkplayer native libraries): the view advertisements and
 * teasers play in. The Polyv service is not rebuilt, so no video has any: it stays hidden.
 * Written for this build. */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PolyvAuxiliaryVideoView extends FrameLayout {

    private View mBufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        this(context, null);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** View shown while the advertisement buffers. */
    public void setPlayerBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
    }

    public void hide() {
        setVisibility(GONE);
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(GONE);
        }
    }
}
