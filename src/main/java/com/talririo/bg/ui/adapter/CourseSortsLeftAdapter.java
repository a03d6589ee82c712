/*
 * Renders the left category list, where one row is drawn as selected: white background, a larger
 * bold black title and a visible marker view. setPosition only stores the chosen index, and
 * styling is applied only in convert. The new choice therefore shows once rows are bound again,
 * for example after notifyDataSetChanged.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.AgencyTypeBean;

import java.util.List;

/**
 * 课程分类-左
 */
public class CourseSortsLeftAdapter extends BaseQuickAdapter<AgencyTypeBean.Data, BaseViewHolder> {
	/**
	 * Binding position of the highlighted row. It starts at 0, so the first row is selected until
	 * setPosition is called.
	 */
	private int mPosition = 0;

	public CourseSortsLeftAdapter(int layoutResId, @Nullable List<AgencyTypeBean.Data> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, AgencyTypeBean.Data item) {
		LinearLayout linearLayout = helper.getView(R.id.ll);
		TextView tvTitle = helper.getView(R.id.tv_title);
		View view = helper.getView(R.id.view);

		tvTitle.setText(item.getName());
		if (helper.getBindingAdapterPosition() == mPosition) {
			linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			tvTitle.setTextSize(14);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
			tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			view.setVisibility(View.VISIBLE);
		} else {
			linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.activity_bg));
			tvTitle.setTextSize(12);
			tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray));
			// INVISIBLE keeps the marker's space, so selected and unselected rows line up the same
			// way.
			view.setVisibility(View.INVISIBLE);
		}
	}

	public void setPosition(int position) {
		this.mPosition = position;
	}
}
