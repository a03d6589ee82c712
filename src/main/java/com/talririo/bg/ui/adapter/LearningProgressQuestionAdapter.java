/*
 * Binds one practice-progress entry. It shows the name, the finished-versus-total count with a
 * question unit, and the correct rate, then animates the finish percentage into a number view and
 * a linear bar. The icon and its background are then chosen by keywords in the name. A mock-exam
 * name also swaps the unit and replaces the rate with the average score.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.viewlib.NumberRunningTextView;
import com.talririo.bg.R;
import com.talririo.bg.model.PracprogressbyNewBean;
import com.talririo.bg.widget.MyProgressbar;

import java.util.List;

/**
 * 学习进度
 */
public class LearningProgressQuestionAdapter extends BaseQuickAdapter<PracprogressbyNewBean.ResultsBean.PracListBean, BaseViewHolder> {


    public LearningProgressQuestionAdapter(int layoutResId, List<PracprogressbyNewBean.ResultsBean.PracListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracprogressbyNewBean.ResultsBean.PracListBean item) {
        helper.setText(R.id.tv_class_type, item.getName())
                .setText(R.id.tv_learning_process, "学习进度：" + item.getExamFinishNum() + "/" + item.getExamAmountNum() + " 题")
                .setText(R.id.tv_correct, "正确率")
                .setText(R.id.tv_correct_rate, item.getCorrectRate() + "%");

        MyProgressbar progressBar = helper.getView(R.id.progress_bar);
        NumberRunningTextView textView_progress = helper.getView(R.id.tv_progress);
        ImageView imageView = helper.getView(R.id.iv_type);
        // The finish rate is shown as plain text by the running-number view. The same value then
        // drives the bar and its colour through setstyle.
        textView_progress.setContent(String.valueOf(item.getPracticeFinishRate()));
        setstyle(item.getPracticeFinishRate(), progressBar);

        // The chapter icon is set first as a default, so a name that matches none of the keywords
        // still resets a recycled row.
        imageView.setImageResource(R.drawable.icon_learning_chapter);
        imageView.setBackgroundResource(R.drawable.shape_bg_learn_progress5);
        // The keyword checks are separate ifs rather than else-ifs, so when a name contains
        // several keywords the last matching check sets the icon. getName must not be null,
        // because contains is called on it.
        if (item.getName().contains("章节")){
            imageView.setImageResource(R.drawable.icon_learning_chapter);
            imageView.setBackgroundResource(R.drawable.shape_bg_learn_progress5);
        }
        if (item.getName().contains("模拟")){
            imageView.setImageResource(R.drawable.icon_learning_model);
            imageView.setBackgroundResource(R.drawable.shape_bg_learn_progress6);
            // Mock-exam rows overwrite the texts set above: the unit becomes "套" and the
            // correct-rate slot shows the average score.
            helper.setText(R.id.tv_class_type, item.getName())
                    .setText(R.id.tv_learning_process, "学习进度：" + item.getExamFinishNum() + "/" + item.getExamAmountNum() + " 套")
                    .setText(R.id.tv_correct, "平均分")
                    .setText(R.id.tv_correct_rate, item.getAverageScore() + "");
        }
        if (item.getName().contains("串讲")){
            imageView.setImageResource(R.drawable.icon_learning_string_bet);
            imageView.setBackgroundResource(R.drawable.shape_bg_learn_progress7);
        }
        if (item.getName().contains("密训")){
            imageView.setImageResource(R.drawable.icon_learning_secret_training);
            imageView.setBackgroundResource(R.drawable.shape_bg_learn_progress8);
        }


    }

    /**
     * Sets the progress, with 500 as the second argument to setProgress, then colours the bar in
     * three bands. Values below 20 use colour 1, 20 to 99 use colour 2, and 100 or more use colour
     * 3; for example, 45 gets colour 2.
     */
    private void setstyle(int i, MyProgressbar progressBar) {
        progressBar.setProgress(i, 500);
        if (i < 20) {
            progressBar.setProgressColor(mContext.getResources().getColor(R.color.learn_progress1));
        } else if (i >= 20 && i < 100) {
            progressBar.setProgressColor(mContext.getResources().getColor(R.color.learn_progress2));
        } else {
            progressBar.setProgressColor(mContext.getResources().getColor(R.color.learn_progress3));
        }
    }
}
