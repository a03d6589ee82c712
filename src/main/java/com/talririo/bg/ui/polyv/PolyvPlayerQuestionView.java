/*
 * Dims the video behind a white card holding the question, lettered choices, a red tip line and
 * skip and submit buttons. The card is built once and refilled by each show call.
 * setPolyvVideoView must be called first: without it, show does not pause the player and the
 * buttons do not resume it. show rebuilds the choices and resets mSelected; select records the
 * tapped index; submit checks that a choice is picked before closing. Both buttons close the card
 * with hide and then play.
 */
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
import com.blankj.utilcode.util.StringUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频插题层：播放中弹出的问题、选项和答题提示。选择选项后“提交”，或允许时“跳过”，关闭本层并继续播放。
 */
public class PolyvPlayerQuestionView extends FrameLayout {

    private TextView mTvQuestion;
    private LinearLayout mLlChoices;
    private TextView mTvTips;
    private TextView mTvSkip;
    private TextView mTvSubmit;
    private PolyvVideoView mVideoView;
    /**
     * Matches the children of mLlChoices index for index, so select can recolour the choices by
     * position.
     */
    private final List<TextView> mChoiceViews = new ArrayList<>();
    /**
     * -1 means nothing is picked; show resets it for each new question.
     */
    private int mSelected = -1;

    public PolyvPlayerQuestionView(Context context) {
        this(context, null);
    }

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Translucent black that dims the video around the card.
        setBackgroundColor(0xB3000000);
        // The overlay takes the touches, so the player underneath is not toggled while answering.
        setClickable(true);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int padding = SizeUtils.dp2px(14);
        card.setPadding(padding, padding, padding, padding);
        addView(card, new LayoutParams(SizeUtils.dp2px(300), LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvQuestion = new TextView(context);
        mTvQuestion.setTextColor(Color.BLACK);
        mTvQuestion.setTextSize(15);
        card.addView(mTvQuestion);

        mLlChoices = new LinearLayout(context);
        mLlChoices.setOrientation(LinearLayout.VERTICAL);
        card.addView(mLlChoices);

        mTvTips = new TextView(context);
        mTvTips.setTextColor(Color.RED);
        mTvTips.setTextSize(13);
        mTvTips.setVisibility(GONE);
        card.addView(mTvTips);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        card.addView(buttons);
        mTvSkip = createButton(context, "跳过");
        mTvSubmit = createButton(context, "提交");
        buttons.addView(mTvSkip);
        buttons.addView(mTvSubmit);
        mTvSkip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip does not look at mSelected. The button can only be tapped when the question
                // allows skipping, because show hides it otherwise.
                hide();
                play();
            }
        });
        mTvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pick is needed only when there are choices. With choices but none picked, the
                // card stays open and shows the tip; a question with no choices closes at once.
                if (mLlChoices.getChildCount() > 0 && mSelected < 0) {
                    showAnswerTips("请选择答案");
                    return;
                }
                hide();
                play();
            }
        });
        setVisibility(GONE);
    }

    /**
     * Orange text buttons with no bottom padding, so they sit level with the card's inner padding.
     */
    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFFF8A00);
        button.setTextSize(15);
        int padding = SizeUtils.dp2px(10);
        button.setPadding(padding, padding, padding, 0);
        return button;
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        mVideoView = videoView;
    }

    /**
     * 弹出问题：暂停播放，显示题干和选项
     */
    public void show(PolyvQuestionVO questionVO) {
        // Pausing first keeps the video from running behind the question; this step is skipped
        // when no player has been set.
        if (mVideoView != null) {
            mVideoView.pause();
        }
        mTvQuestion.setText(questionVO.getQuestion());
        // Old choice views and the selection are cleared so the previous question's state does not
        // carry over.
        mLlChoices.removeAllViews();
        mChoiceViews.clear();
        mSelected = -1;
        List<String> choices = questionVO.getChoices();
        for (int i = 0; i < choices.size(); i++) {
            // A final copy of the index, so each choice's listener reports its own position.
            final int index = i;
            TextView tvChoice = new TextView(getContext());
            // Letters count up from A; for example, the third choice (i = 2) is prefixed "C. ".
            tvChoice.setText((char) ('A' + i) + ". " + choices.get(i));
            tvChoice.setTextColor(Color.DKGRAY);
            tvChoice.setTextSize(14);
            tvChoice.setPadding(0, SizeUtils.dp2px(8), 0, 0);
            tvChoice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            mChoiceViews.add(tvChoice);
            mLlChoices.addView(tvChoice);
        }
        // Any tip left from the previous question is hidden, and the skip button follows this
        // question's isSkip flag.
        mTvTips.setVisibility(GONE);
        mTvSkip.setVisibility(questionVO.isSkip() ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Only one choice is orange at a time. Tapping another choice moves the highlight and hides
     * any tip, such as the prompt to pick an answer.
     */
    private void select(int index) {
        mSelected = index;
        for (int i = 0; i < mChoiceViews.size(); i++) {
            mChoiceViews.get(i).setTextColor(i == index ? 0xFFFF8A00 : Color.DKGRAY);
        }
        mTvTips.setVisibility(GONE);
    }

    /**
     * 答题提示
     */
    public void showAnswerTips(String tips) {
        // Null or empty text leaves the current tip as it is.
        if (StringUtils.isEmpty(tips)) {
            return;
        }
        mTvTips.setText(tips);
        mTvTips.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void play() {
        // start is called only when the player reports a playback state; otherwise the card closes
        // without resuming.
        if (mVideoView != null && mVideoView.isInPlaybackState()) {
            mVideoView.start();
        }
    }
}
