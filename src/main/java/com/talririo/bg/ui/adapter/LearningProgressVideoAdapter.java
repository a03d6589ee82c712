/*
 * Binds one courseware-progress entry. It shows the name, the finished and total counts and the
 * finish rate, and sets a round progress bar and a running-number view from that rate. The bar
 * colour and the dot background cycle through four palettes by binding position.
 */
package com.talririo.bg.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.viewlib.NumberRunningTextView;
import com.talririo.bg.R;
import com.talririo.bg.model.PracprogressbyNewBean;
import com.talririo.bg.widget.MyProgressbar;
import com.talririo.bg.widget.RoundProgressBar;

import java.util.List;

/**
 * 学习进度
 */
public class LearningProgressVideoAdapter extends BaseQuickAdapter<PracprogressbyNewBean.ResultsBean.PptListBean, BaseViewHolder> {


    public LearningProgressVideoAdapter(int layoutResId, List<PracprogressbyNewBean.ResultsBean.PptListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracprogressbyNewBean.ResultsBean.PptListBean item) {
        helper.setText(R.id.tv_class_type, item.getName())
                .setText(R.id.tv_ppt_finish_num, item.getPptFinishNum() + "个")
                .setText(R.id.tv_ppt_amount_num, item.getPptAmountNum() + "个")
                .setText(R.id.tv_learning_process, item.getPptFinishRate() + "%");

        RoundProgressBar progressBar = helper.getView(R.id.round_progress_bar);
        NumberRunningTextView textView_progress = helper.getView(R.id.tv_progress);
        TextView textView = helper.getView(R.id.tv_point);
        // The finish rate drives the text, the number view and the round bar, so all three show
        // the same percentage.
        textView_progress.setContent(String.valueOf(item.getPptFinishRate()));
        progressBar.setProgress(item.getPptFinishRate());

        // The palette repeats every four rows: position 5 gives 5 % 4 = 1, so it takes colour 2
        // and background 2. The ring colour and the dot background always come from the same
        // palette slot.
        switch (helper.getBindingAdapterPosition() % 4) {
            case 0:
                progressBar.setCircleProgressColor(mContext.getResources().getColor(R.color.learn_progress1));
                textView.setBackgroundResource(R.drawable.shape_bg_learn_progress1);
                break;
            case 1:
                progressBar.setCircleProgressColor(mContext.getResources().getColor(R.color.learn_progress2));
                textView.setBackgroundResource(R.drawable.shape_bg_learn_progress2);
                break;
            case 2:
                progressBar.setCircleProgressColor(mContext.getResources().getColor(R.color.learn_progress3));
                textView.setBackgroundResource(R.drawable.shape_bg_learn_progress3);
                break;
            case 3:
                progressBar.setCircleProgressColor(mContext.getResources().getColor(R.color.learn_progress4));
                textView.setBackgroundResource(R.drawable.shape_bg_learn_progress4);
                break;
        }
    }

    /**
     * Sets a linear bar's progress, with 500 as the second argument to setProgress, and colours it
     * in bands. Below 20 uses colour 1, 20 to 99 uses colour 2, and 100 or more uses colour 3.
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
