/*
 * Defines the view–presenter pair for the speak-video screen. Presenter methods take request
 * parameters as strings or a string map, and each result comes back through the View method of the
 * same name as a bean.
 */
package com.talririo.bg.ui.speak_video;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface SpeakVideoContract {

    /**
     * Callbacks the presenter invokes with results. getcoursechapter and getcatipart receive
     * specific beans, while the other calls receive a plain BaseBean.
     */
    interface View extends BaseContract.IView {

        void getcoursechapter(CourseChapterBean data);

        void getcatipart(CatiPartBean data);

        void setpptIsDown(BaseBean data);

        void setpptfinishflag(BaseBean data);

        void updatereviewstatus(BaseBean data);

        void addordelmycollectionppt(BaseBean data);

        void postCache(BaseBean data);

    }

    /**
     * Tied to SpeakVideoContract.View through the BaseContract.IPresenter type parameter, so an
     * implementation calls back only that view type.
     */
    interface Presenter extends BaseContract.IPresenter<SpeakVideoContract.View> {

        void getcoursechapter(String umcId,String flag);

        void getcatipart(String umcId,String catId,String courseId);

        void setpptIsDown(String isDown,String umcId,String catId);

        void setpptfinishflag(String crId, String umcId, String catId);

        /**
         * Overload carrying isStart as well. Both forms report through the same
         * View.setpptfinishflag callback.
         */
        void setpptfinishflag(String crId, String umcId, String catId, String isStart);

        void updatereviewstatus(Map<String,String> map);

        void addordelmycollectionppt(String umcId, String pptId);

        void postCache(Map<String,String> map);

    }
}
