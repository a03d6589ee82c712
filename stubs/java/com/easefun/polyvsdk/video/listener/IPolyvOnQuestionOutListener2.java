/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a question pops up during playback. Written for this build. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

public interface IPolyvOnQuestionOutListener2 {
    void onOut(PolyvQuestionVO questionVO);
}
