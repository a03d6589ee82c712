/*
 * Binds one home menu entry: its icon URL is loaded into the item image and its name into the
 * label.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.HomePageDataBean;

import java.util.List;

/**
 * 首页，菜单适配器
 */
public class HomeMenuAdapter extends BaseQuickAdapter<HomePageDataBean.Data.ShowData, BaseViewHolder> {


    public HomeMenuAdapter(int layoutResId, List<HomePageDataBean.Data.ShowData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageDataBean.Data.ShowData item) {
        ImageView imageView = helper.getView(R.id.iv_menu_item);
        // No request options are applied here, unlike the other home adapters, so Glide's default
        // caching is used and no error image is set.
        Glide.with(mContext).load(item.getIconUrl()).into(imageView);

        helper.setText(R.id.tv_menu_item, item.getName());
    }
}
