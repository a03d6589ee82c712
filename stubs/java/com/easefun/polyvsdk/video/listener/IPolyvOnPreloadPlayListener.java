/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a preloaded video starts to play. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
