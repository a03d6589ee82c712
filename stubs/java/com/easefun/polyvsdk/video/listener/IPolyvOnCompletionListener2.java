/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): playback reached the end. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
