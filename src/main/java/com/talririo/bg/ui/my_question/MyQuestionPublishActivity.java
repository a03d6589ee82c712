package com.talririo.bg.ui.my_question;

import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.ui.answer_publish.PublishActivity;

import java.util.Map;

/**
 * 追问 Activity: a follow-up question (text and up to three pictures) on the question the thread in
 * MyQuestionDetailsActivity shows. It reads the extras "qId", "umcId" and "fromPosition" and posts
 * through PublishPresenter.saveUserQuestion like PublishActivity, with "qId" naming the question
 * followed up. Its views are bound by PublishActivity_ViewBinding.
 */
public class MyQuestionPublishActivity extends PublishActivity {

    @Override
    protected String getPublishTitle() {
        return "追问";
    }

    @Override
    protected String getFromPosition() {
        String fromPosition = getIntent().getStringExtra("fromPosition");
        return StringUtils.isEmpty(fromPosition) ? "" : fromPosition;
    }

    /**
     * Ties the follow-up to the original question; umcId and fromPosition are the question's own.
     */
    @Override
    protected void putSource(Map<String, String> map) {
        map.put("qId", getIntent().getStringExtra("qId"));
        String umcId = getIntent().getStringExtra("umcId");
        if (!StringUtils.isEmpty(umcId)) {
            map.put("umcId", umcId);
        }
        map.put("fromPosition", getFromPosition());
    }
}
