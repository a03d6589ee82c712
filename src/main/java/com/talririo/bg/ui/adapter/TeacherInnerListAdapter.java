/*
 * Binds teacher rows with name, academy, achievement text and a round avatar, loaded from the
 * item's picture value without disk caching.
 */
package com.talririo.bg.ui.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.MoreTeacherBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 老师列表Adapter
 */

public class TeacherInnerListAdapter extends BaseQuickAdapter<MoreTeacherBean.Data, BaseViewHolder> {

    public TeacherInnerListAdapter(int layoutResId, List<MoreTeacherBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreTeacherBean.Data item) {

        helper.setText(R.id.tv_teacher_name, item.getTchName())
                .setText(R.id.tv_teacher_academy, item.getAcademy())
                .setText(R.id.tv_achievement, item.getAchievement());
        // The academy text is set before this check, so an empty value only hides the view. Both
        // branches set visibility, so a recycled row regains it.
        if (StringUtils.isEmpty(item.getAcademy())){
            helper.setVisible(R.id.tv_teacher_academy,false);
        }else {
            helper.setVisible(R.id.tv_teacher_academy,true);
        }

        CircleImageView circleImageView = helper.getView(R.id.civ_teacher);
        // The default avatar drawable shows on load failure, and the load is bound to the row
        // view's lifecycle.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(helper.itemView)
                .load(item.getPic1())
                .apply(options)
                .into(circleImageView);

    }
}
