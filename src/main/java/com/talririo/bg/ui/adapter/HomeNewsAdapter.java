/*
 * Binds one news entry, with its title, creation date and optional image, and styles the row as
 * part of a single rounded card. convert first fills the texts, toggles and loads the image, then
 * picks the row background and divider from the binding position and the data size. A single-item
 * list gets a fully rounded shape with no divider. Longer lists round the top at position 1 and
 * the bottom at the position equal to the data size.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.HomePageDataBean;

import java.util.List;

/**
 * 资讯列表
 */
public class HomeNewsAdapter extends BaseQuickAdapter<HomePageDataBean.Data.ShowData, BaseViewHolder> {


    public HomeNewsAdapter(int layoutResId, List<HomePageDataBean.Data.ShowData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageDataBean.Data.ShowData item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_create_date, item.getCreateDate());

        YLCircleImageView imageView = helper.getView(R.id.iv_news_image);
        LinearLayout linearLayout_news = helper.getView(R.id.ll_news);
        View viewline = helper.getView(R.id.view);

        // An empty imageUrl hides the image and any other shows it, also on a recycled row.
        // Loads are fully disk-cached, and a failed load shows a translucent shape.
        if (StringUtils.isEmpty(item.getImageUrl())){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }

        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.shape_bg_translucent_dp05)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The image is requested even when the view was just hidden because imageUrl is empty.
        Glide.with(mContext).load(item.getImageUrl()).apply(requestOptions).into(imageView);

        // Positions other than 0 and the data size get plain white here, and the checks below may
        // replace that. For example, with a size of 3, position 1 gets the top-rounded shape, 2
        // stays white, and 3 gets the bottom-rounded shape with its divider hidden.
        if (helper.getBindingAdapterPosition() != 0 && helper.getBindingAdapterPosition() != getData().size()){
            linearLayout_news.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The divider is shown first for every row of a multi-item list, and only the
        // bottom-rounded row hides it again.
        if (getData().size() > 1){
            viewline.setVisibility(View.VISIBLE);
            if(helper.getBindingAdapterPosition() == 1) {
                linearLayout_news.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_dp10_on));
            }
            if (helper.getBindingAdapterPosition() == getData().size()){
                viewline.setVisibility(View.GONE);
                linearLayout_news.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_dp10_un));
            }
        }else {
            // A list with one item or none draws its only row as a fully rounded card with no
            // divider.
            viewline.setVisibility(View.GONE);
            linearLayout_news.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_dp10));
        }
    }

}
