/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a swipe up on the left half (brightness up). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    /** start: first event of the gesture; end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
