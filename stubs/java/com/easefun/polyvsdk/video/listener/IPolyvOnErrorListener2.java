/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the player failed while playing. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    boolean onError();
}
