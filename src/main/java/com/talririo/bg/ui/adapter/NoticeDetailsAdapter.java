/*
 * Binds attachment rows showing a file name and a download button whose text reflects the item's
 * progress count.
 */
package com.talririo.bg.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.NotifyShowBean;

import java.util.List;

public class NoticeDetailsAdapter extends BaseQuickAdapter<NotifyShowBean.ResultsBean.MaterialFilesBean, BaseViewHolder> {

    public NoticeDetailsAdapter(int layoutResId, List<NotifyShowBean.ResultsBean.MaterialFilesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyShowBean.ResultsBean.MaterialFilesBean item) {
        TextView textView = helper.getView(R.id.tv_download);
        // Clamps the count and writes it back into the item, so 130 is stored as 100 and the
        // button reads 查看; 0 reads 下载 and 1 to 99 read as a percentage such as 42%.
        if (item.getCount() > 100) {
            item.setCount(100);
        }
        helper.setText(R.id.tv_name, item.getName()).addOnClickListener(R.id.tv_download);
        textView.setText(item.getCount() + "%");
        if (item.getCount() == 0) {
            textView.setText("下载");
        }
        if (item.getCount() == 100) {
            textView.setText("查看");
        }
    }
}
