/*
 * Declares the two sides of the teacher answer details screen: each Presenter method starts one
 * server request, and on success the presenter passes the response to the View method of the same
 * name.
 */
package com.talririo.bg.ui.teacher;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * 老师答疑详情接口
 */
public interface TeacherAnswerDetailsContract {

    /**
     * These callbacks receive only responses whose code is 200 and whose ret is neither 12 nor 14;
     * other results are handled inside the presenter.
     */
    interface View extends BaseContract.IView {

        void getquestiondetail(QuestionDetailBean questionDetailBean);

        void saveusercomment(BaseBean baseBean);

        void savecommentgoodnum(BaseBean baseBean);

        void saveusergoodnum(BaseBean baseBean);

        void getpptfilepath(PPTFilePathBean pptFilePathBean);

    }

    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * 答疑详情
         */
        void getquestiondetail(String userId, String qid, String page, String isTeacher);

        /**
         * The arguments go to the service call in exactly this order, so callers must keep their
         * positions.
         */
        void saveusercomment(String qId, String userId, String umcId, String pId,
                             String pName,
                             String fromPosition, String qPic1Url, String qPic2Url,
                             String qPic3Url, String content, String type);

        void savecommentgoodnum(String commentId, String userId);

        /**
         * The implementation forwards both unchanged, in this order.
         */
        void saveusergoodnum(String qId, String userId);

        void getpptfilepath(String pptId);

    }
}
