/*
 * Binds each teacher entry of a course detail result into one list row. The head image is loaded
 * by Glide from a fixed media host prefix joined with the entry's picture name. Four text views
 * are filled from the entry, and the academy line is hidden when its text is empty.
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
import com.talririo.bg.model.CourseDetailBean;

import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<CourseDetailBean.ResultsBean.TeacherListBean, BaseViewHolder> {


    public TeacherListAdapter(int layoutResId, List<CourseDetailBean.ResultsBean.TeacherListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.ResultsBean.TeacherListBean item) {
        YLCircleImageView ivTeacherHead = helper.getView(R.id.iv_teacher_head);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The picture name is appended to the prefix as is. A failed load shows the default
        // avatar, and DiskCacheStrategy.ALL keeps both the source and the resized image in the
        // disk cache.
        Glide.with(mContext).load("http://media.example/" + item.getPic1()).apply(options).into(ivTeacherHead);
        helper.setText(R.id.tv_teacher_name, item.getTchName())
                .setText(R.id.tv_courses, item.getCourseName())
                .setText(R.id.tv_teacher_academy, item.getAcademy())
                .setText(R.id.tv_teacher_achievement, item.getAchievement());
        // Visibility is set in both branches because rows are recycled: a row that hid the academy
        // for one teacher must show it again when rebound to a teacher that has one.
        if (StringUtils.isEmpty(item.getAcademy())) {
            helper.setVisible(R.id.tv_teacher_academy, false);
        } else {
            helper.setVisible(R.id.tv_teacher_academy, true);
        }
    }
}
