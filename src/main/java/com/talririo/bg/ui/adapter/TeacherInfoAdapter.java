/*
 * Binds a teacher's course cards with the course name, the code prefixed with "课程代码：", and a cover
 * image loaded with a cross-fade.
 */
package com.talririo.bg.ui.adapter;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.TeacherInfoBean;

import java.util.List;

/**
 * 老师课程Adapter
 */

public class TeacherInfoAdapter extends BaseQuickAdapter<TeacherInfoBean.ResultsBean, BaseViewHolder> {

    public TeacherInfoAdapter(int layoutResId, List<TeacherInfoBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoBean.ResultsBean item) {

        // When the course name is empty, the texts are emptied and the image is cleared.
        if (!StringUtils.isEmpty(item.getCourseName())){
            helper.setText(R.id.tv_course_name, item.getCourseName())
                    .setText(R.id.tv_course_no, "课程代码：" + item.getCourseNo());
            YLCircleImageView imageView = helper.getView(R.id.iv_pic_file_name);
            // ALL keeps both the source and the resized image in the disk cache, unlike the other
            // adapters here, which use NONE. shape_empty_img_bg shows if the load fails.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.shape_empty_img_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL); //缓存本地;
            Glide.with(mContext)
                    .load("http://media.example/" + item.getPicFileName())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            helper.setText(R.id.tv_course_name, "")
                    .setText(R.id.tv_course_no, "");
            YLCircleImageView imageView = helper.getView(R.id.iv_pic_file_name);
            // clear cancels any pending load for this view, so a late response started for an
            // earlier row cannot land in it.
            Glide.with(mContext).clear(imageView);
        }

    }
}
