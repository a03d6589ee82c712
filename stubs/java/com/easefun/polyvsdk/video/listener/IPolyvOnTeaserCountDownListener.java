/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the teaser ended. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserCountDownListener {
    void onEnd();
}
