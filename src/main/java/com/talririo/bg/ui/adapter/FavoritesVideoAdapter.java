/*
 * Binds each entry of the favorites list: its name and cover picture, loaded with Glide into a
 * rounded image view. Clicks on the delete icon are registered as child clicks, so the adapter's
 * owner handles removal.
 */
package com.talririo.bg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.FavoritesVideoBean;

import java.util.List;

/**
 * 收藏
 */
public class FavoritesVideoAdapter extends BaseQuickAdapter<FavoritesVideoBean.ResultsBean, BaseViewHolder> {

	public FavoritesVideoAdapter(int layoutResId, @Nullable List<FavoritesVideoBean.ResultsBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, final FavoritesVideoBean.ResultsBean item) {
		helper.setText(R.id.tv_ppt_name, item.getPptName())
				.addOnClickListener(R.id.iv_delete);

		YLCircleImageView mIvImg = helper.getView(R.id.iv_img);
		// If the load fails, Glide shows the empty-image shape drawable. Successful loads are
		// cached on disk as both the source and the transformed result (DiskCacheStrategy.ALL).
		RequestOptions options = new RequestOptions()
				.error(R.drawable.shape_empty_img_bg)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(mContext).load(item.getPicFileName1()).apply(options).into(mIvImg);
	}
}
