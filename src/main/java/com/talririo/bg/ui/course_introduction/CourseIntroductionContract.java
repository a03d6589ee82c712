/*
 * Pairs the course-introduction view, which receives the loaded CourseDetailBean, with the
 * presenter that requests it by course id and user id.
 */
package com.talririo.bg.ui.course_introduction;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.CourseDetailBean;

public interface CourseIntroductionContract {
    interface View extends BaseContract.IView  {
        //课程介绍界面
        void getusercoursepresentation(CourseDetailBean courseDetailBean);
    }
    interface Presenter extends BaseContract.IPresenter<View> {
        //课程介绍界面
        void getusercoursepresentation(String courseId, String userId);
    }
}
