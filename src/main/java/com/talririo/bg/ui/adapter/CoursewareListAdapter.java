/*
 * Binds each courseware file row: the name, the class type, a file-type icon chosen from the
 * download URL, and a download button whose label reflects the progress count. Clicks on the
 * download button go through the adapter's child click listener. The last row also shows a
 * placeholder view at the bottom.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseDataListBean;

import java.util.List;

/**
 * 课件列表
 */
public class CoursewareListAdapter extends BaseQuickAdapter<CourseDataListBean.ResultsBean, BaseViewHolder> {

	public CoursewareListAdapter(int layoutResId, @Nullable List<CourseDataListBean.ResultsBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, CourseDataListBean.ResultsBean item) {
		TextView tvDownload = helper.getView(R.id.tv_download);
		// The count is clamped in the item itself, so later binds read the capped value. A count
		// of 130 is stored as 100, and the button then reads "查看".
		if (item.getCount() > 100) {
			item.setCount(100);
		}
		helper.setText(R.id.tv_name, item.getName())
				.setText(R.id.tv_special_name, "班型：" + item.getSpecialName())
				.addOnClickListener(R.id.tv_download);
		// Clearing the icon first matters for recycled rows: a URL matching none of the extensions
		// shows no icon rather than the previous row's icon.
		helper.setImageDrawable(R.id.iv_type, null);
		// The checks run in sequence and each match overwrites the one before. A URL containing
		// both ".doc" and ".zip" ends up with the zip icon.
		if (item.getDownLoadUrl().contains(".pdf")) {
			helper.setImageResource(R.id.iv_type, R.drawable.icon_pdf);
		}
		if (item.getDownLoadUrl().contains(".ppt") || item.getDownLoadUrl().contains(".pptx")) {
			helper.setImageResource(R.id.iv_type, R.drawable.icon_ppt);
		}
		if (item.getDownLoadUrl().contains(".doc") || item.getDownLoadUrl().contains(".docx")) {
			helper.setImageResource(R.id.iv_type, R.drawable.icon_doc);
		}
		if (item.getDownLoadUrl().contains(".xls") || item.getDownLoadUrl().contains(".xlsx")) {
			helper.setImageResource(R.id.iv_type, R.drawable.icon_xlsx);
		}
		if (item.getDownLoadUrl().contains(".zip") || item.getDownLoadUrl().contains(".ZIP")) {
			helper.setImageResource(R.id.iv_type, R.drawable.icon_zip);
		}
		if (item.getDownLoadUrl().contains(".rar") || item.getDownLoadUrl().contains(".RAR")) {
			helper.setImageResource(R.id.iv_type, R.drawable.icon_rar);
		}

		// A count of 0 shows "下载", 100 shows "查看", and anything in between shows the number with a
		// percent sign; for example, 42 gives "42%".
		tvDownload.setText(item.getCount() + "%");
		if (item.getCount() == 0) {
			tvDownload.setText("下载");
		}
		if (item.getCount() == 100) {
			tvDownload.setText("查看");
		}

		View view = helper.getView(R.id.view_placeholder);
		// Only the row at index size - 1 shows the placeholder.
		if (helper.getBindingAdapterPosition() == getData().size() - 1) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}
}
