/*
 * Binds exercise-group rows with a name, a done/total count and a bar. The go-to-questions button
 * is registered as a child click, handled through the adapter's child-click listener.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.StringYaTiListBean;

import java.util.List;

/**
 * 考点Adapter
 */

public class StringYaTiListAdapter extends BaseQuickAdapter<StringYaTiListBean.ResultsBean, BaseViewHolder> {
    public StringYaTiListAdapter(int layoutResId, List<StringYaTiListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StringYaTiListBean.ResultsBean item) {
        helper.setText(R.id.tv_string_name, item.getReviewExerGroupName())
                .setText(R.id.tv_point, item.getProgress() + "/" + item.getExerNum())
                .addOnClickListener(R.id.tv_go_question);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // The total is the bar's maximum and the done count fills the secondary progress, not the
        // primary. With 4 of 20 done, the secondary layer covers a fifth of the bar.
        progressBar.setMax(item.getExerNum());
        progressBar.setSecondaryProgress(item.getProgress());
    }

}
