/*
 * Binds a list of course videos showing name and duration in minutes, with the selected item drawn
 * in orange and an animated playing marker beside it.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.StringPptListBean;

import java.util.List;

/**
 * 课程Adapter
 */

public class StringVideoAdapter extends BaseQuickAdapter<StringPptListBean.ResultsBean, BaseViewHolder> {


    public StringVideoAdapter(int layoutResId, List<StringPptListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPptListBean.ResultsBean item) {
        helper.setText(R.id.tv_ppt_name, item.getPptName())
                .setText(R.id.tv_ppt_time, "时长：" + item.getPptTime() + "分钟") ;
        ImageView iv_playing = helper.getView(R.id.iv_play);
        // The animation is set and started on every row, selected or not. Unselected rows hide it
        // with INVISIBLE, which keeps its space so the names stay aligned.
        iv_playing.setImageResource(R.drawable.anim_live);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_playing.getDrawable();
        animationDrawable.start();
        if (item.isSelected()){
            helper.setTextColor(R.id.tv_ppt_name,mContext.getResources().getColor(R.color.orange));
            iv_playing.setVisibility(View.VISIBLE);
        }else {
            helper.setTextColor(R.id.tv_ppt_name,mContext.getResources().getColor(R.color.black));
            iv_playing.setVisibility(View.INVISIBLE);
        }
    }

}
