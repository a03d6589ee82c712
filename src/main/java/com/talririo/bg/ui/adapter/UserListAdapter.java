/*
 * Binds each user from a mobile-number lookup into a row with a round-cropped head image and the
 * user name. A divider view is shown on every row except the first.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.UserNameByMobileBean;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<UserNameByMobileBean.Results, BaseViewHolder> {


    public UserListAdapter(int layoutResId, List<UserNameByMobileBean.Results> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNameByMobileBean.Results item) {
        ImageView ivUserHead = helper.getView(R.id.iv_user_head);
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The image path is built from the agency id appended to a fixed host prefix, not from a
        // picture field. CircleCrop rounds the bitmap, and a failed load falls back to the default
        // avatar.
        Glide.with(mContext).load("http://media.example/" + item.getAgencyId()).apply(options).into(ivUserHead);


        helper.setText(R.id.tv_user_name, item.getUserName());


        View view = helper.getView(R.id.view);
        // Only position 0 hides the divider, so the list starts without one. Both branches set
        // visibility because a recycled row keeps whatever state its previous binding left.
        if (helper.getBindingAdapterPosition() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
