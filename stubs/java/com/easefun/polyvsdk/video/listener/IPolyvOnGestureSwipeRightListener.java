/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a swipe to the right (fast forward). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    /** start: first event of the gesture; end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
