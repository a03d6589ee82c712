/*
 * Pairs the course list screen with its presenter: the presenter takes user and course ids, and
 * the view receives the fetched list.
 */
package com.talririo.bg.ui.course_ware_list;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.CourseDataListBean;

public interface CourseWareListContract {
    interface View extends BaseContract.IView {

        void getusercoursedata(CourseDataListBean result);
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        void getusercoursedata(String userid, String courseid);
    }
}
