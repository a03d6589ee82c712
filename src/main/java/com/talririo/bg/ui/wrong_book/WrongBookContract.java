/*
 * Declares the wrong-book screen's four requests and the view callbacks that receive their
 * results. Each Presenter method is paired with a View method of the same name, and that View
 * method takes the parsed response bean.
 */
package com.talririo.bg.ui.wrong_book;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * 描述：错题本
 */

public interface WrongBookContract {
    interface View extends BaseContract.IView {
        void getcostommajor(CourseListBean courseListInfo);

        void getpptfilepath(PPTFilePathBean bean);

        void delwrongexer(BaseBean baseBean);

        void genwrongrecall(BasePracticeBean basePracticeBean);
    }

    /**
     * The presenter forwards these string ids and keywords to the server calls unchanged.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        void getcostommajor(String userId, String keywords);

        void getpptfilepath(String pptId);

        void delwrongexer(String wrongId);

        void genwrongrecall(String userId, String courseId);
    }
}
