/*
 * Pairs a view that receives a teacher info response with a presenter that requests it by teacher
 * id.
 */
package com.talririo.bg.ui.teacher;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.TeacherInfoBean;

public interface TeacherInfoContract {
    interface View extends BaseContract.IView {
        void getteacherinfo(TeacherInfoBean result);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void getteacherinfo(String teacherId);
    }
}
