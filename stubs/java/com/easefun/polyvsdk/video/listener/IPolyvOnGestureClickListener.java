/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a tap (or double tap) on the video. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    /** start: true for a double tap; end: true when the video is in landscape. */
    void callback(boolean start, boolean end);
}
