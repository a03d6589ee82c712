/*
 * Shows each string of its list as the task text of one row.
 */
package com.talririo.bg.ui.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private RequestOptions mOptions;

    public SignInAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Sets only the task text; no other view of the row is touched.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_task, item);
    }
}
