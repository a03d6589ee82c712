/*
 * Lists PPT entries, each with its name, a duration line, and a check icon. The duration line
 * reads "时长：" (duration), then the minutes, then "分钟" (minutes). The icon mirrors the item's
 * selected flag. The adapter only reads that flag, so toggling requires updating the bean and then
 * notifying the adapter.
 */
package com.talririo.bg.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.StringPptListBean;

import java.util.List;

public class BatchDownloadStringAdapter extends BaseQuickAdapter<StringPptListBean.ResultsBean, BaseViewHolder> {

    public BatchDownloadStringAdapter(int layoutResId,
                                      List<StringPptListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPptListBean.ResultsBean item) {
        helper
                .setText(R.id.tv_title, item.getPptName())
                .setText(R.id.tv_ppt_time, "时长：" + item.getPptTime() + "分钟");
        ImageView mIvSelector = helper.getView(R.id.iv_selector);
        // Setting the icon in both branches keeps recycled rows from showing a stale state.
        if (item.isSelected()) {
            mIvSelector.setImageResource(R.drawable.icon_protocol_checked);
        } else {
            mIvSelector.setImageResource(R.drawable.icon_protocol_unchecked);
        }
    }
}
