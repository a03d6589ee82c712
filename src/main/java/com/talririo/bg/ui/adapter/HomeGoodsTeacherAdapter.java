/*
 * Binds one teacher avatar in a home-page product card's horizontal strip, loading the head image
 * through Glide and showing the teacher's name. HomeGoodsAdapter creates this adapter for each
 * card and handles the avatar clicks.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.HomePageDataBean;

import java.util.List;

/**
 * 首页
 * 老师
 */
public class HomeGoodsTeacherAdapter extends BaseQuickAdapter<HomePageDataBean.Data.ShowData.TeacherList, BaseViewHolder> {

    public HomeGoodsTeacherAdapter(int layoutResId, @Nullable List<HomePageDataBean.Data.ShowData.TeacherList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomePageDataBean.Data.ShowData.TeacherList item) {
        ImageView ivTeacherHead = helper.getView(R.id.iv_teacher_head);
        RequestOptions options = new RequestOptions();
        // Crops the avatar to a circle, falls back to the default avatar drawable if the load
        // fails, and caches both the source and the cropped result on disk.
        options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getPic1()).apply(options).into(ivTeacherHead);

        helper.setText(R.id.tv_teacher_name, item.getTchName());
    }
}
