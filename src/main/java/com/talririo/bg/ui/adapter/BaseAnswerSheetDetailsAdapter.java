package com.talririo.bg.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.util.BaseUtils;

import java.util.List;

/**
 * Grid cell of the answer sheet on the review screen (QuestionDetailsActivity). It judges each
 * question by the same rules QuestionDetailsActivity uses for its 正确 / 错误 / 部分得分 / 未做
 * counts, so the colours match the legend: selected gray, not done white, correct green, wrong red,
 * partial score orange (mock papers only, where the legend shows it).
 */
public class BaseAnswerSheetDetailsAdapter extends BaseQuickAdapter<BasePracticeBean.ResultsBean, BaseViewHolder> {

    public BaseAnswerSheetDetailsAdapter(int layoutResId, List<BasePracticeBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasePracticeBean.ResultsBean item) {
        helper.setText(R.id.tv_num, item.getPosition() + "");
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_gray);
            return;
        }
        // 未做: no text answer and no picture.
        if (StringUtils.isEmpty(item.getUserKey()) && StringUtils.isEmpty(item.getUserKeyImg1())
                && StringUtils.isEmpty(item.getUserKeyImg2()) && StringUtils.isEmpty(item.getUserKeyImg3())) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.black))
                    .setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_white);
            return;
        }
        helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.white));
        boolean isMock = !StringUtils.isEmpty(item.getMockId());
        if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
            // Choice questions: the keys must match exactly.
            if (item.getUserKey() != null && item.getUserKey().equals(item.getRightKey())) {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
            } else if (isMock && (item.getScoringRules() == 1 || item.getScoringRules() == 2)
                    && BaseUtils.isContainsAnswer(item.getUserKey(), item.getRightKey())) {
                // Part of the right key picked on a paper that gives partial scores.
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_orange);
            } else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_red);
            }
        } else if (!isMock) {
            // Practice: four or five self-rated stars count as correct.
            if (item.getStarCount() > 3) {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
            } else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_red);
            }
        } else {
            // Mock: more than half of the question's score counts as correct.
            if (Double.parseDouble(item.getMyScore()) > Double.parseDouble(item.getSimExamScore()) / 2) {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_green);
            } else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.shape_bg_answer_sheet_red);
            }
        }
    }
}
