/*
 * Binds each major entry of the right-hand category panel to a row, showing only its major name in
 * the title text view. It holds no state and sets no click handling of its own.
 */
package com.talririo.bg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.AgencyLableBean;

import java.util.List;

/**
 * 课程分类-右-子布局
 */
public class CourseSortsRightAdapter extends BaseQuickAdapter<AgencyLableBean.Data.MajorList, BaseViewHolder> {

	public CourseSortsRightAdapter(int layoutResId, @Nullable List<AgencyLableBean.Data.MajorList> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, AgencyLableBean.Data.MajorList item) {
		helper.setText(R.id.tv_title, item.getMajorname());
	}
}
