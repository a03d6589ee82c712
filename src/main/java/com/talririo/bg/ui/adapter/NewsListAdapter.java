/*
 * Binds one news row: title and date as text, the cover through Glide when its URL is non-empty,
 * and the divider below the row. The cover and the divider each set their visibility in both
 * branches, so a recycled row never keeps the previous item's state.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MoreNewsBean;

import java.util.List;

/**
 * 资讯列表（更多资讯）：标题、发布时间和封面图，封面为空时隐藏。
 */
public class NewsListAdapter extends BaseQuickAdapter<MoreNewsBean.Data, BaseViewHolder> {

    public NewsListAdapter(int layoutResId, List<MoreNewsBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreNewsBean.Data item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_create_date, item.getCreateDate());

        ImageView imageView = helper.getView(R.id.iv_news_image);
        if (StringUtils.isEmpty(item.getImageUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.shape_bg_translucent_dp05)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // ALL caching keeps the downloaded image on disk, so scrolling back does not fetch it
            // again; a failed load shows the translucent shape.
            Glide.with(mContext).load(item.getImageUrl()).apply(requestOptions).into(imageView);
        }

        // The divider is hidden under the last row.
        View viewLine = helper.getView(R.id.view);
        // With 10 items only position 9 hides the line; the position is read from the holder at
        // bind time.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
