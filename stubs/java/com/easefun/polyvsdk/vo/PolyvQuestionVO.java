/* Stand-in for com.easefun.polyvsdk.vo.PolyvQuestionVO (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a question that pops up during a video.
 * Written for this build. */
package com.easefun.polyvsdk.vo;

import java.util.ArrayList;
import java.util.List;

public class PolyvQuestionVO {

    /** 0: a question to answer; 1: an audition (listening) question. */
    private final int type;
    private final String question;
    private final List<String> choices;
    private final boolean skip;

    public PolyvQuestionVO(int type, String question, List<String> choices, boolean skip) {
        this.type = type;
        this.question = question;
        this.choices = choices != null ? choices : new ArrayList<String>();
        this.skip = skip;
    }

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getChoices() {
        return choices;
    }

    /** Whether the question may be skipped. */
    public boolean isSkip() {
        return skip;
    }
}
