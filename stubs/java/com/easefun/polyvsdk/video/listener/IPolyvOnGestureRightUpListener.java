/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a swipe up on the right half (volume up). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    /** start: first event of the gesture; end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
