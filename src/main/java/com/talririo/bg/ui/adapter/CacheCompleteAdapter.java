/*
 * Lists completed downloads. Each row shows the entry's title and loads its course image into a
 * YLCircleImageView with Glide.
 */
package com.talririo.bg.ui.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;

import java.util.List;

public class CacheCompleteAdapter extends BaseQuickAdapter<PolyvDownloadInfo, BaseViewHolder> {

    public CacheCompleteAdapter(int layoutResId, List<PolyvDownloadInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolyvDownloadInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        YLCircleImageView mIvCoverPicture = helper.getView(R.id.iv_cover_picture);
        // DiskCacheStrategy.ALL keeps both the source image and the transformed result on disk, so
        // rebinding a row can load from cache.
        RequestOptions mRequestOptions = new RequestOptions().error(R.drawable.shape_empty_img_bg) // 设置错误图片。
                .diskCacheStrategy(DiskCacheStrategy.ALL); // 同时设置硬盘缓存。
        // The view is the Glide target, so rebinding a recycled row replaces the request left on
        // it by the previous item.
        Glide.with(mContext).load(item.getCourseImg()).apply(mRequestOptions).into(mIvCoverPicture);
    }
}
