/*
 * Lists contact numbers from a list of strings, one per row, with a dotted separator above every
 * row but the first.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;

import java.util.List;

public class QQListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public QQListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A stored sidebar type of "5" selects the first label; any other value, including a
        // missing one, selects the QQ label.
        if (SPStaticUtils.getString("sidebarQQType").equals("5")) {
            helper.setText(R.id.tv_qq, "微信：" + item);
        } else {
            helper.setText(R.id.tv_qq, "QQ：" + item);
        }
        TextView textView = helper.getView(R.id.tv_dotted_line);
        // Row 0 hides the separator so the list starts without a leading line.
        if (helper.getBindingAdapterPosition() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
