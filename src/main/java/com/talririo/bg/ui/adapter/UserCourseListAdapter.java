/*
 * Fills one list row for each of the user's course entries with three texts: the course name, its
 * content and its creation time, taken from the model unformatted.
 */
package com.talririo.bg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talririo.bg.R;
import com.talririo.bg.model.UserCourseListBean;

import java.util.List;

public class UserCourseListAdapter extends BaseQuickAdapter<UserCourseListBean.ResultsBean, BaseViewHolder> {


    public UserCourseListAdapter(int layoutResId, List<UserCourseListBean.ResultsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseListBean.ResultsBean item) {
        helper.setText(R.id.tv_content_name, item.getCourseName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_create_time, item.getCreateTime());
    }
}
