/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): player info such as buffering start (701) and end (702). Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
