/*
 * Binds one practice entry on the course introduction page: the special name, the count, the end
 * time and a question-set count. The validity block and the divider follow the same stored flag
 * and last-row rule as the courseware list.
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

/**
 * 课程介绍 有效期title 适配器
 */
public class IntroductionPracAdapter extends BaseQuickAdapter<CourseDetailBean.ResultsBean.PracListBean, BaseViewHolder> {

    public IntroductionPracAdapter(int layoutResId, List<CourseDetailBean.ResultsBean.PracListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.ResultsBean.PracListBean item) {
        helper.setText(R.id.tv_special_name, item.getSpecialName())
                .setText(R.id.tv_parc_num, item.getParcNum()+"")
                .setText(R.id.tv_parc_valid_period, item.getEndTime());
        // A positive count is shown with the "套题" suffix, for example 3 becomes "3套题". Zero or a
        // negative count shows a dash instead.
        if (item.getParcItem()>0){
            helper.setText(R.id.tv_parc_item, item.getParcItem()+"套题");
        }else {
            helper.setText(R.id.tv_parc_item, "—");
        }

        // A stored value of 0 hides the validity block; any other value shows it. The value is
        // read again on each bind.
        if (SPStaticUtils.getInt("isShowProductValid") == 0){
            helper.setVisible(R.id.ll_valid_period, false);
        }else {
            helper.setVisible(R.id.ll_valid_period, true);
        }

        TextView textView = helper.getView(R.id.tv_line);

        // The divider hides only on the last position, size − 1, or when the list holds a single
        // item.
        if (getData().size() > 1){
            if(helper.getBindingAdapterPosition() == getData().size()-1) {
                textView.setVisibility(View.GONE);
            }else {
                textView.setVisibility(View.VISIBLE);
            }
        }else {
            textView.setVisibility(View.GONE);
        }

    }

}
