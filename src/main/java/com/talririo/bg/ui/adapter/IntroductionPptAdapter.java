/*
 * Binds one courseware entry on the course introduction page: the special name, the duration in
 * minutes, the count and the end time. A stored int flag decides whether the validity block is
 * shown, and a divider line appears under every row except the last.
 */
package com.talririo.bg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseDetailBean;

import java.util.List;

public class IntroductionPptAdapter extends BaseQuickAdapter<CourseDetailBean.ResultsBean.PptListBean, BaseViewHolder> {

    public IntroductionPptAdapter(int layoutResId, List<CourseDetailBean.ResultsBean.PptListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.ResultsBean.PptListBean item) {
        helper.setText(R.id.tv_special_name, item.getSpecialName())
                .setText(R.id.tv_ppt_time, item.getPptTime() + "分钟")
                .setText(R.id.tv_ppt_num, item.getPptNum() + "")
                .setText(R.id.tv_ppt_valid_period, item.getEndTime());

        // The flag is read from SharedPreferences through SPStaticUtils on each bind, so a change
        // takes effect the next time a row is bound. A value of 0 hides the block and any other
        // value shows it.
        if (SPStaticUtils.getInt("isShowProductValid") == 0) {
            helper.setVisible(R.id.ll_valid_period, false);
        } else {
            helper.setVisible(R.id.ll_valid_period, true);
        }

        TextView textView = helper.getView(R.id.tv_line);

        // For a size of 3, positions 0 and 1 show the divider and position 2 hides it. A
        // single-item list hides it too.
        if (getData().size() > 1) {
            if (helper.getBindingAdapterPosition() == getData().size() - 1) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
