/*
 * Binds the course list shown when picking a course for its wrong questions, with header rows and
 * course rows that show the name, course code and wrong-question count. Course rows form one card:
 * positions 0 and 1 get the top shape without a dotted divider, the last position gets the bottom
 * shape, and other rows keep the layout's own background. That original background is saved once
 * per view under a keyed tag and restored on every bind, so recycled holders lose earlier styling.
 */
package com.talririo.bg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.CourseListBean;

import java.util.List;

public class ChooseCourseWrongAdapter extends BaseMultiItemQuickAdapter<CourseListBean.ResultsBean, BaseViewHolder> {
    public ChooseCourseWrongAdapter(List data) {
        super(data);
        addItemType(CourseListBean.ResultsBean.HEAD, R.layout.item_choose_course_wrong_head);
        addItemType(CourseListBean.ResultsBean.MY, R.layout.item_choose_course_wrong);
        addItemType(CourseListBean.ResultsBean.EXPIRED, R.layout.item_choose_course_wrong);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.ResultsBean item) {
        YLCircleImageView imageView = helper.getView(R.id.iv_pic_file_name);
        LinearLayout ll_choose_course_bg = helper.getView(R.id.ll_choose_course_bg);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        switch (helper.getItemViewType()) {
            case CourseListBean.ResultsBean.HEAD:
                helper.setText(R.id.tv_title, item.getCourseName());
                break;
            case CourseListBean.ResultsBean.MY:
            case CourseListBean.ResultsBean.EXPIRED:
                // The tag uses the view's own id as its key, which leaves the plain tag slot free.
                // It is written only on the first course bind, before any rounded shape replaces
                // the background.
                if (!(ll_choose_course_bg.getTag(R.id.ll_choose_course_bg) instanceof Drawable[])) {
                    ll_choose_course_bg.setTag(R.id.ll_choose_course_bg, new Drawable[]{ll_choose_course_bg.getBackground()});
                }
                // The divider and background are reset first, because the position checks below
                // can only hide the divider or swap the background.
                helper.setVisible(R.id.tv_dotted_line, true);
                ll_choose_course_bg.setBackground(((Drawable[]) ll_choose_course_bg.getTag(R.id.ll_choose_course_bg))[0]);
                if (helper.getBindingAdapterPosition() == 0 || helper.getBindingAdapterPosition() == 1) {
                    helper.setVisible(R.id.tv_dotted_line, false);
                    ll_choose_course_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_dp10_on));
                }
                // This runs after the top check, so with two items position 1 ends with the bottom
                // shape and no divider.
                if (helper.getBindingAdapterPosition() == getData().size() - 1) {
                    ll_choose_course_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_white_dp10_un));
                }
                helper.setText(R.id.tv_course_name,item.getCourseName())
                        .setText(R.id.tv_course_no,"课程代码："+item.getCourseNo())
                        .setText(R.id.tv_wrong_num,"错题数量："+item.getWrongCount()+"题");
                break;


        }

    }
}
