package com.talririo.bg.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.BasePracticeBean;

import java.util.List;

/**
 * Grid cell of the answer sheet while practising (homework, wrong book, favorites, chapter, review
 * and mock screens). A cell shows the question number and whether it is answered; it never shows
 * right or wrong (that is BaseAnswerSheetDetailsAdapter's job after hand-in). States, in this
 * precedence: selected gray, not answered white, answered but not yet star-rated orange (the
 * "未评星" legend of the practice sheets), answered green.
 */
public class BaseAnswerSheetAdapter extends BaseQuickAdapter<BasePracticeBean.ResultsBean, BaseViewHolder> {

    /**
     * 0 unless the three-argument constructor is used. 2 and 3 (scored by the teacher or by the
     * system) mean nobody self-rates, so an answered question never waits for stars.
     */
    private int scoringMethod;

    public BaseAnswerSheetAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    public BaseAnswerSheetAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> data, int scoringMethod) {
        super(layoutResId, data);
        this.scoringMethod = scoringMethod;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        helper.setText(R.id.tv_num, item.getPosition() + "");
        if (item.isSelected()) {
            // The question on screen is gray whatever its answer.
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_gray);
        } else if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
            // Choice questions count as answered by their key alone.
            if (StringUtils.isEmpty(item.getUserKey())) {
                helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                        .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_white);
            } else {
                helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
            }
        } else if (StringUtils.isEmpty(item.getUserKey()) && StringUtils.isEmpty(item.getUserKeyImg1())
                && StringUtils.isEmpty(item.getUserKeyImg2()) && StringUtils.isEmpty(item.getUserKeyImg3())) {
            // Other types are unanswered only when the text and all three pictures are empty.
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_white);
        } else if (StringUtils.isEmpty(item.getMockId()) && scoringMethod != 2 && scoringMethod != 3
                && item.getStarCount() == 0) {
            // Practice (no mock id) asks for a self-rating; answered without stars is orange.
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_orange);
        } else {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.white))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
        }
    }
}
