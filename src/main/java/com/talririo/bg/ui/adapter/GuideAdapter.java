/*
 * Shows each guide page as one row whose image view displays the supplied Drawable. The drawables
 * come straight from the list passed in, so the adapter does no loading of its own.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;

import java.util.List;

/**
 * 引导页适配
 */

public class GuideAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {

	public GuideAdapter(int layoutResId, @Nullable List<Drawable> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, Drawable item) {
		helper.setImageDrawable(R.id.iv_guide, item);
	}
}
