package com.talririo.bg.ui.polyv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 语音插题（试听题）层：暂停播放并显示题目，“继续播放”关闭本层。
 */
public class PolyvPlayerAuditionView extends FrameLayout {

    private TextView mTvQuestion;
    private PolyvVideoView mVideoView;

    public PolyvPlayerAuditionView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xB3000000);
        setClickable(true);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int padding = SizeUtils.dp2px(14);
        card.setPadding(padding, padding, padding, padding);
        addView(card, new LayoutParams(SizeUtils.dp2px(300), LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView tvTitle = new TextView(context);
        tvTitle.setText("试听题");
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(16);
        card.addView(tvTitle);

        mTvQuestion = new TextView(context);
        mTvQuestion.setTextColor(Color.DKGRAY);
        mTvQuestion.setTextSize(14);
        mTvQuestion.setPadding(0, SizeUtils.dp2px(8), 0, 0);
        card.addView(mTvQuestion);

        TextView tvContinue = new TextView(context);
        tvContinue.setText("继续播放");
        tvContinue.setTextColor(0xFFFF8A00);
        tvContinue.setTextSize(15);
        tvContinue.setGravity(Gravity.END);
        tvContinue.setPadding(0, SizeUtils.dp2px(12), 0, 0);
        card.addView(tvContinue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (mVideoView != null && mVideoView.isInPlaybackState()) {
                    mVideoView.start();
                }
            }
        });
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        mVideoView = videoView;
    }

    public void show(PolyvQuestionVO questionVO) {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        mTvQuestion.setText(questionVO.getQuestion());
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
