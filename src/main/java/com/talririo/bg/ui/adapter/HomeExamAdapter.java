/*
 * Binds each exam entry of a course to a two-field row. It shows the province and the exam date
 * text exactly as the entry provides them, with no formatting, click handling or state of its own.
 */
package com.talririo.bg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseDetailBean;

import java.util.List;

/**
 * 首页
 * 考试
 */
public class HomeExamAdapter extends BaseQuickAdapter<CourseDetailBean.ResultsBean.ExamListBean, BaseViewHolder> {

	public HomeExamAdapter(int layoutResId, @Nullable List<CourseDetailBean.ResultsBean.ExamListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CourseDetailBean.ResultsBean.ExamListBean item) {
		helper.setText(R.id.tv_province, item.getProvince())
				.setText(R.id.tv_exam_date, item.getExamDate());
	}
}
