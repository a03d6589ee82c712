/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the video cannot be played; the reason is a PolyvPlayErrorReason code. Written for this build. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason);
}
