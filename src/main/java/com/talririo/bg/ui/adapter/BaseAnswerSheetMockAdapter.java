/*
 * Draws one numbered answer-sheet cell for a mock exam, choosing its text colour and background
 * from the result's state. A selected result is grey and an unanswered result is white. Answered
 * type-1 and type-2 results are green. Answered results of other types are green when
 * scoringMethod is 2 or 3; otherwise they are green or red depending on whether the score is above
 * zero.
 */
package com.talririo.bg.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.BasePracticeBean;

import java.util.List;

public class BaseAnswerSheetMockAdapter extends BaseQuickAdapter<BasePracticeBean.ResultsBean, BaseViewHolder> {

    /**
     * The two-argument constructor leaves this at 0, which sends answered cells of other types to
     * the score check.
     */
    private int scoringMethod;

    public BaseAnswerSheetMockAdapter(int layoutResId,
                                      List<BasePracticeBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    public BaseAnswerSheetMockAdapter(int layoutResId,
                                      List<BasePracticeBean.ResultsBean> data,
                                      int scoringMethod) {
        super(layoutResId, data);
        this.scoringMethod = scoringMethod;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        // This is the one-based number set by the section header adapter before the grid is bound.
        helper.setText(R.id.tv_num, item.getPosition() + "");
            // The checks run in order and the first match wins, so the selected state hides any
            // answered or scored colouring.
            if (item.isSelected()) {
                helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                        .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_gray);
            } else if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
                if (StringUtils.isEmpty(item.getUserKey())) {
                    helper
                            .setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                            .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_white);
                } else {
                    helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.white))
                            .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
                }
            } else if (StringUtils.isEmpty(item.getUserKey()) && StringUtils.isEmpty(item.getUserKeyImg1()) && StringUtils.isEmpty(item.getUserKeyImg2()) && StringUtils.isEmpty(item.getUserKeyImg3())) {
                helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                        .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_white);
            } else {
                helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.white));
                if (scoringMethod == 2 || scoringMethod == 3) {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
                } else if (Double.parseDouble(item.getMyScore()) > 0) {
                    helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
                } else {
                    helper.setBackgroundRes(R.id.tv_num,R.drawable.shape_bg_answer_sheet_red);
                }
            }
        }
}
