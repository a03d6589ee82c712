/*
 * Binds available mock exams. Each row shows a name, a start button, an open window, attempts used
 * against the limit, and the last score. A bottom placeholder appears only on the last row.
 * tv_score_end's original text colours are saved in its tag on the first bind, so a row painted
 * orange for an unrated score can be restored when it is bound again. The start button shows only
 * when getIsOpened() is 1.
 */
package com.talririo.bg.ui.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MockTestListBean;

import java.util.List;

public class MockTestListAdapter extends BaseQuickAdapter<MockTestListBean.ResultsBean, BaseViewHolder> {


    public MockTestListAdapter(int layoutResId, @Nullable List<MockTestListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MockTestListBean.ResultsBean item) {

        helper.setText(R.id.tv_exam_name, item.getExamName())
                .setText(R.id.tv_start_exam, "开始考试")
                .addOnClickListener(R.id.tv_start_exam);

        TextView tv_last_score = helper.getView(R.id.tv_last_score);
        TextView tv_start_exam = helper.getView(R.id.tv_start_exam);
        // 考试时间
        if (StringUtils.isEmpty(item.getStartTime())) {
            helper.setText(R.id.tv_open_time, "不限时");
        }else {
            helper.setText(R.id.tv_open_time, item.getStartTime().substring(0,16) + " 至 " + item.getEndTime().substring(0,16));
        }
        // A limit of 0 means unlimited attempts. For example, simCount 3 with simExamCount 5 shows
        // "3次" and "/5次".
        if (item.getSimExamCount() == 0) { // 不限次
            helper.setText(R.id.tv_tested_count, item.getSimCount() + "次")
                    .setText(R.id.tv_total, "/不限次");
        }else {
            helper.setText(R.id.tv_tested_count, item.getSimCount() + "次")
                    .setText(R.id.tv_total, "/" + item.getSimExamCount() + "次");
        }

        //最后一次分数
        TextView tv_score_end = helper.getView(R.id.tv_score_end);
        // The tag is only filled when empty, so it keeps the layout's colours rather than the
        // orange set below.
        if (tv_score_end.getTag(R.id.tv_score_end) == null) {
            tv_score_end.setTag(R.id.tv_score_end, tv_score_end.getTextColors());
        }
        // getLastScore() must be a numeric string, because parseDouble throws on null or
        // non-numeric text. A negative value such as "-1" hides the score and shows the orange
        // unrated label.
        if (Double.parseDouble(item.getLastScore()) >= 0) {
            tv_last_score.setVisibility(View.VISIBLE);
            tv_last_score.setText(item.getLastScore());
            // The saved colours are restored here, undoing any orange left on this view from an
            // earlier bind.
            tv_score_end.setTextColor((ColorStateList) tv_score_end.getTag(R.id.tv_score_end));
            if (item.getScoringMethod() == 2) { // 判断是否是教师评分
                helper.setText(R.id.tv_score_end, "分，分数由教师评分");
            }else {
                helper.setText(R.id.tv_score_end, "分");
            }
        }else {
            tv_last_score.setVisibility(View.GONE);
            helper.setText(R.id.tv_score_end, "教师未评分");
            helper.setTextColor(R.id.tv_score_end, mContext.getResources().getColor(R.color.orange));
        }


        //开始模考按钮
        if (item.getIsOpened() == 1) { //考试已开放
            tv_start_exam.setVisibility(View.VISIBLE);
        }else {
            tv_start_exam.setVisibility(View.GONE);
        }

        View view_placeholder = helper.getView(R.id.view_placeholder);
        // With 3 items, only position 2 shows the placeholder.
        if (helper.getBindingAdapterPosition() == (getData().size() - 1)){
            view_placeholder.setVisibility(View.VISIBLE);
        }else {
            view_placeholder.setVisibility(View.GONE);
        }

    }
}
