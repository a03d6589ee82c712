/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the subtitles to show at the current position (empty list: none). Written for this build. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

import java.util.List;

public abstract class IPolyvOnVideoSRTListener {
    public void onVideoSRT(List<PolyvSRTItemVO> subTitleItems) {
    }
}
