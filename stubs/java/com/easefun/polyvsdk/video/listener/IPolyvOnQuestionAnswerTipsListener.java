/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the tips shown after a question is answered. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String msg);

    void onTips(String msg, int seek);
}
