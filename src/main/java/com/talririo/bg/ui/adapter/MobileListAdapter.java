/*
 * Lists phone numbers as text rows, each prefixed with a label. Every row except the first shows a
 * dotted divider. The first row's label depends on whether the stored "adminMobile" preference is
 * non-empty.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;

import java.util.List;

public class MobileListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MobileListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_qq, "电话：" + item);
        TextView mView = helper.getView(R.id.tv_dotted_line);
        // Visibility is reset on every bind, so a recycled view that last held the first row gets
        // its divider back.
        mView.setVisibility(View.VISIBLE);
        if (helper.getBindingAdapterPosition() == 0) {
            mView.setVisibility(View.GONE);
            // SPStaticUtils reads the app's default shared preferences. A missing or empty value
            // keeps the phone label on the first row.
            if (!StringUtils.isEmpty(SPStaticUtils.getString("adminMobile"))) {
                helper.setText(R.id.tv_qq, "招生老师：" + item);
            }else {
                helper.setText(R.id.tv_qq, "电话：" + item);
            }
        }
    }
}
