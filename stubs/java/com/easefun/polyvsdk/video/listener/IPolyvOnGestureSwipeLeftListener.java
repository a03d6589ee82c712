/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a swipe to the left (rewind). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    /** start: first event of the gesture; end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
