/*
 * Pairs each course learning request the presenter accepts with the view callback that receives
 * its result bean. Requests take only user, course or item ids, and results come back as typed
 * beans. Only two requests have an error callback, the course list and the signing status, so
 * failures of the others reach the view by no method of this contract.
 */
package com.talririo.bg.ui.main.fragment;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.CourseChapterListBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.GetCacheBean;
import com.talririo.bg.model.SigningStatusBean;
import com.talririo.bg.model.UserCourseInfoBean;

public interface CourseLearnContract {
    interface View extends BaseContract.IView {
        /** 获取学生陪陪考角标 */
        void getCache(GetCacheBean cacheBean);
        /** 获取学生课程列表 */
        void getactivemajorcourseofsearch(CourseListBean courseListBean);
        /** 获取学生的类感情课程列表信息 */
        void getusercourseinfo(UserCourseInfoBean userCourseInfoBean);
        /** 获取学生课程章节列表及要点信息 */
        void getcoursepraclist(CourseChapterListBean courseChapterListBean);
        /** 获取学生的课程列表信息 */
        void getactivemajorcoursenew(CourseListBean courseListBean);

        /** 获取当前签到状态 */
        void getSigningStatus(SigningStatusBean signingStatusBean);
        /**
         * In CourseLearnPresenter this runs for a reply with code 0 or a failed request, and it
         * takes no message.
         */
        void getSigningStatusError();

        /**
         * CourseLearnPresenter calls this only from getactivemajorcoursenew, with the server
         * message or the throwable's message, which can be null.
         */
        void getactivemajorcourseError(String msg);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        /** 获取学生陪陪考角标 */
        void getCache(String umcId, String umcrId);
        /** 获取学生课程列表 */
        void getactivemajorcourseofsearch(String userId, String keyword);
        /** 获取学生的类感情课程列表信息 */
        void getusercourseinfo(String umcId);
        /** 获取学生课程章节列表及要点信息 */
        void getcoursepraclist(String majorId, String itemId);
        /** 获取学生的课程列表信息 */
        void getactivemajorcoursenew(String userId);

        /** 获取当前签到状态 */
        void getSigningStatus(String umcId);
    }
}
