/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a swipe down on the left half (brightness down). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    /** start: first event of the gesture; end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
