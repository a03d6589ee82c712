/*
 * Links the progress screen to its presenter. The presenter's learningprogress(userId, courseId)
 * starts the load. On success the presenter passes the resulting bean to the view's
 * learningprogress.
 */
package com.talririo.bg.ui.learning_progress;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.PracprogressbyNewBean;

/**
 * 学习进度
 */
public interface LearningProgressContract {
    interface View extends BaseContract.IView{
        //获取学习进度
        void learningprogress(PracprogressbyNewBean pracprogressbyNewBean);
    }

    interface Presenter extends BaseContract.IPresenter<View>{
        //获取学习进度
        void learningprogress(String userId, String courseId);
    }
}
