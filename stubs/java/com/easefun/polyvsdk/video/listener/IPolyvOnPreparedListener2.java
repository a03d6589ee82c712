/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the video is prepared and about to play. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
