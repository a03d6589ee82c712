/*
 * Binds personal-page menu entries. Each row gets a name and an icon loaded by Glide. It also gets
 * a card background and margins chosen from the item's position string, which arrives as "0" to
 * "3". Items with position "1" or "2" show an extra view, and only the last row shows a bottom
 * placeholder. The mLayoutParams field is rebuilt inside each switch branch and used only within
 * that same convert call.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MineBean;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<MineBean.ResultsBean, BaseViewHolder> {

    /**
     * A new params object is assigned in every branch below, so rows never share one instance. Its
     * value after convert returns is not read again.
     */
    private LinearLayout.LayoutParams mLayoutParams;

    public MeAdapter(int layoutResId, @Nullable List<MineBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineBean.ResultsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // 设置icon背景
        LinearLayout ll_icon = helper.getView(R.id.ll_icon);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        //加载图标
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(options)
                .into(iv_icon);
        View mView = helper.getView(R.id.view);
        View view_placeholder = helper.getView(R.id.view_placeholder);
        // equals is called on getProsition() here, before the isEmpty guard below, so the item
        // must carry a non-null position string.
        if (item.getProsition().equals("1") || item.getProsition().equals("2")) {
            mView.setVisibility(View.VISIBLE);
        } else {
            mView.setVisibility(View.GONE);
        }
        // The position is compared with the last index. With 5 items, only position 4 shows the
        // placeholder.
        if (helper.getBindingAdapterPosition() == (getData().size() - 1)) {
            view_placeholder.setVisibility(View.VISIBLE);
        } else {
            view_placeholder.setVisibility(View.GONE);
        }
        // Every case sets 10dp left and right margins and a zero bottom margin. Cases "0" and "1"
        // add a 14dp top margin; "2" and "3" use none. Each case picks its own background. Any
        // other non-empty value leaves the row's background and params as they were.
        if (!StringUtils.isEmpty(item.getProsition())) {
            switch (item.getProsition()) {
                case "0":
                    mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // SizeUtils.dp2px converts density-independent pixels into device pixels for
                    // the current screen density.
                    mLayoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(14), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
                    ll_icon.setBackgroundResource(R.drawable.shape_bg_white_dp05);

                    ll_icon.setLayoutParams(mLayoutParams);
                    break;
                case "1":
                    mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(14), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
                    ll_icon.setBackgroundResource(R.drawable.shape_bg_white_dp05_on);

                    ll_icon.setLayoutParams(mLayoutParams);
                    break;
                case "2":
                    mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
                    ll_icon.setBackgroundResource(R.color.white);

                    ll_icon.setLayoutParams(mLayoutParams);
                    break;
                case "3":
                    mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mLayoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
                    ll_icon.setBackgroundResource(R.drawable.shape_bg_white_dp05_un);

                    ll_icon.setLayoutParams(mLayoutParams);
                    break;
            }
        }

    }
}
