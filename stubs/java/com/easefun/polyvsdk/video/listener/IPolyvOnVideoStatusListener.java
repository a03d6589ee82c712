/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the status code of the video (60 and above: playable). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
