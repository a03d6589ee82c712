/*
 * Binds each label group of the right-hand category panel: the label name becomes a heading and
 * its majors become tags in a TagFlowLayout. Each bind installs a new tag adapter and click
 * listener on the row's flow layout, replacing those left from the row's earlier use. Tapping a
 * tag opens WebViewActivity with that major's name and id.
 */
package com.talririo.bg.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.AgencyLableBean;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 课程分类-右-父布局
 */
public class CourseSortsRightTitleAdapter extends BaseQuickAdapter<AgencyLableBean.Data, BaseViewHolder> {
	private int mPosition = 0;

	public CourseSortsRightTitleAdapter(int layoutResId, @Nullable List<AgencyLableBean.Data> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, final AgencyLableBean.Data item) {
		TextView tvTitle = helper.getView(R.id.tv_title);
		tvTitle.setText(item.getLablename());

		final LayoutInflater mInflater = LayoutInflater.from(mContext);
		TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
		// The tag adapter reads from item.getMajorList(), the same list the click listener
		// indexes, so a tag's position maps straight to its major.
		tagFlowLayout.setAdapter(new TagAdapter<AgencyLableBean.Data.MajorList>(item.getMajorList()) {
			@Override
			public View getView(FlowLayout parent, int position, AgencyLableBean.Data.MajorList item) {
				// Inflating with the flow layout as parent but attachToRoot false gives the tag
				// its layout params, while the flow layout adds the view itself.
				TextView tv = (TextView) mInflater.inflate(R.layout.item_course_sorts_right, tagFlowLayout, false);
				tv.setText(item.getMajorname());
				return tv;
			}
		});

		tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				//点击
				Intent intent = new Intent(mContext, WebViewActivity.class);
				// The status extra "9" is passed as-is, and WebViewActivity decides what it
				// selects.
				intent.putExtra("status", "9");
				intent.putExtra("title", item.getMajorList().get(position).getMajorname());
				intent.putExtra("majorid", item.getMajorList().get(position).getMajorid());
				mContext.startActivity(intent);
				// Returning true marks the tag click as handled.
				return true;
			}
		});
	}

	public void setPosition(int position) {
		this.mPosition = position;
	}
}
