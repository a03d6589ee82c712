/*
 * Binds the course-selection list, where each row is a section header, an active course or an
 * expired course. Both course types use one layout and differ only in whether the expired overlay
 * is shown, in the button text (choose course or renew) and in the button background. The cover
 * image is fetched from a fixed server path plus the course's picture file name.
 */
package com.talririo.bg.ui.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseListBean;

import java.util.List;

public class ChooseCourseAdapter extends BaseMultiItemQuickAdapter<CourseListBean.ResultsBean, BaseViewHolder> {

    public ChooseCourseAdapter(List data) {
        super(data);
        addItemType(CourseListBean.ResultsBean.HEAD, R.layout.item_choose_course_head);
        addItemType(CourseListBean.ResultsBean.MY, R.layout.item_choose_course);
        addItemType(CourseListBean.ResultsBean.EXPIRED, R.layout.item_choose_course);
    }
    /**
     * Overwritten on every bind, so it points only at the row being bound during the current
     * convert call.
     */
    private YLCircleImageView mImageView;

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.ResultsBean item) {
        mImageView = helper.getView(R.id.iv_pic_file_name);
        // Built on each bind: a failed load shows the empty placeholder, and results are cached on
        // disk in every form.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        switch (helper.getItemViewType()) {
            case CourseListBean.ResultsBean.HEAD:
                // Header rows only get their title, and no image is loaded for them.
                helper.setText(R.id.tv_title, item.getCourseName());

                break;
            case CourseListBean.ResultsBean.MY:
                // The expired overlay is hidden explicitly, because a holder reused from an
                // expired row would otherwise keep it visible.
                helper.setText(R.id.tv_course_name, item.getCourseName())
                        .setVisible(R.id.rl_course_expired, false)
                        .setText(R.id.tv_course_no, "课程代码：" + item.getCourseNo())
                        .setText(R.id.tv_total_score, "预测分：" + item.getScore())
                        .setText(R.id.tv_special_name, "分类：" + item.getDmName())
                        .setText(R.id.tv_start_learn, "选择课程")
                        .setBackgroundRes(R.id.tv_start_learn, R.drawable.shape_course_not_expired_bg);
                // The cross-fade animates the cover in over whatever the recycled view showed
                // before.
                Glide.with(mContext).load("http://ppt.learnsite.example/" + item.getPicFileName()).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);

                break;
            case CourseListBean.ResultsBean.EXPIRED:
                helper.setText(R.id.tv_course_name, item.getCourseName())
                        .setVisible(R.id.rl_course_expired, true)
                        .setText(R.id.tv_course_no, "课程代码：" + item.getCourseNo())
                        .setText(R.id.tv_total_score, "预测分：" + item.getScore())
                        .setText(R.id.tv_special_name, "分类：" + item.getDmName())
                        .setText(R.id.tv_start_learn, "去续费")
                        .setBackgroundRes(R.id.tv_start_learn, R.drawable.shape_course_expired_bg);
                Glide.with(mContext).load("http://ppt.learnsite.example/" + item.getPicFileName()).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(mImageView);
                break;
        }

    }
}
