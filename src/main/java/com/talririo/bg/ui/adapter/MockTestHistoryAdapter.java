/*
 * Binds past mock-test records. Each row shows a name, a duration in whole minutes, the exam time
 * cut to 19 characters, and either a score or an unrated label.
 */
package com.talririo.bg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MockTestHistoryBean;

import java.util.List;

public class MockTestHistoryAdapter extends BaseQuickAdapter<MockTestHistoryBean.ResultsBean, BaseViewHolder> {


    public MockTestHistoryAdapter(int layoutResId, @Nullable List<MockTestHistoryBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MockTestHistoryBean.ResultsBean item) {
        // Integer division truncates, so a time of 125 gives 2.
        long minutes = item.getTime() / 60;

        helper.setText(R.id.tv_sr_name, item.getSrName())
                .setText(R.id.tv_quiz_time, minutes + "")
                .setText(R.id.tv_exam_time, "考试时间：" + item.getSrDate().substring(0,19));
        // Only scoring method 2 combined with isRated 0 replaces the score with the unrated text.
        // Every other combination shows getScore().
        if (item.getScoringMethod() == 2) {
            if (item.getIsRated() == 0) {
                helper.setText(R.id.tv_score, "教师未评");
            }else {
                helper.setText(R.id.tv_score, item.getScore() + "");
            }
        }else {
            helper.setText(R.id.tv_score, item.getScore() + "");
        }
    }
}
