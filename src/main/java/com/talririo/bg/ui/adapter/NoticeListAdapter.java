/*
 * Binds notice rows with a heading, content, creation time, an unread marker and a spacer shown
 * only under the last row.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.NoticeListBean;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.ResultsBean, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, List<NoticeListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.ResultsBean item) {
        // Both ids must be non-null; when both equal "0" the row is headed by the course name,
        // otherwise by the notice title.
        if (item.getUnId().equals("0") && item.getNoticeId().equals("0")) {
            helper.setText(R.id.tv_content_name, item.getCourseName()).setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_create_time, item.getCreateTime());
        } else {
            //其他
            helper.setText(R.id.tv_content_name, item.getTitle()).setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_create_time, item.getCreateTime());
        }
        if (item.isRead()) {
            helper.setVisible(R.id.tv_read, false);//已读
        } else {
            helper.setVisible(R.id.tv_read, true);//未读
        }
        //每条最后显示占位布局
        View view = helper.getView(R.id.view_placeholder);

        // Comparing with the list size means that with 3 notices only position 2 shows the spacer;
        // visibility is set both ways because rows are recycled.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
