/*
 * Binds each in-progress video download to a list row, showing its title, speed, a megabyte
 * counter and a progress bar, and loads the course cover into a rounded image view. Sizes are
 * converted from bytes to whole megabytes before they reach the bar, so the bar and the text use
 * the same unit.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ProgressBar;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;

import java.util.List;

public class CacheDownloadingAdapter extends BaseQuickAdapter<PolyvDownloadInfo, BaseViewHolder> {

    public CacheDownloadingAdapter(int layoutResId, List<PolyvDownloadInfo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PolyvDownloadInfo item) {
        // Both values are treated as bytes, divided by 1024 twice and truncated by the int cast.
        // For example, 5,767,168 bytes becomes 5, and a file under 1 MB gives a max of 0.
        int percent = (int)(item.getPercent() / 1024 / 1024);//下载进度
        int filesize = (int)(item.getFilesize() / 1024 / 1024);//该下载视频总大小

        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setMax(filesize);
        progressBar.setSecondaryProgress(percent);

        helper.setText(R.id.tv_title, item.getTitle())//视频名称
                .setText(R.id.tv_size, percent + "M/" + filesize + "M")//下载进度/该下载视频总大小
                .setText(R.id.tv_speed, item.getSpeed());//下载速度
        YLCircleImageView imageView = helper.getView(R.id.iv_cover_picture);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Covers are cached on disk in every form, and a failed load shows the empty placeholder
        // shape.
        Glide.with(mContext).load(item.getCourseImg()).apply(options).into(imageView);
    }
}
