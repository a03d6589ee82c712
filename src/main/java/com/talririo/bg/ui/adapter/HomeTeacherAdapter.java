/*
 * Binds one recommended teacher. The avatar comes from pic1, with full disk caching and the
 * default avatar on error. The name, course, academy and achievement texts are then filled in, and
 * the academy line is hidden when it is empty.
 */
package com.talririo.bg.ui.adapter;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.HomePageDataBean;

import java.util.List;

/**
 * 名师推荐适配器
 */
public class HomeTeacherAdapter extends BaseQuickAdapter<HomePageDataBean.Data.ShowData, BaseViewHolder> {


    public HomeTeacherAdapter(int layoutResId, List<HomePageDataBean.Data.ShowData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageDataBean.Data.ShowData item) {
        YLCircleImageView imageView = helper.getView(R.id.iv_teacher_head);
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getPic1()).apply(requestOptions).into(imageView);

        // The achievement text is set as it is, with no empty check, unlike the academy text
        // below.
        helper.setText(R.id.tv_teacher_name, item.getTchName())
                .setText(R.id.tv_courses, item.getCourseName())
                .setText(R.id.tv_teacher_academy, item.getAcademy())
                .setText(R.id.tv_teacher_achievement, item.getAchievement());

        // Both branches set the academy visibility, so a recycled row whose previous teacher had
        // no academy shows the line again when the new one has it.
        if (StringUtils.isEmpty(item.getAcademy())){
            helper.setVisible(R.id.tv_teacher_academy, false);
        }else {
            helper.setVisible(R.id.tv_teacher_academy, true);
        }


    }


}
