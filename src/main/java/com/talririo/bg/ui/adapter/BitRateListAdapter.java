/*
 * Shows a plain list of strings, one per row. A dotted-line view is hidden on the first row and
 * shown on the rest, so it only appears between rows.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;

import java.util.List;

public class BitRateListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public BitRateListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_qq, item);
        TextView mTvDottedLine = helper.getView(R.id.tv_dotted_line);
        // Both branches are needed because rows are recycled. A view reused at the first position
        // would otherwise keep a visible line.
        if (helper.getBindingAdapterPosition() == 0) {
            mTvDottedLine.setVisibility(View.GONE);
        } else {
            mTvDottedLine.setVisibility(View.VISIBLE);
        }
    }
}
