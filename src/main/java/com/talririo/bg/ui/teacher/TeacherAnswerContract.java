package com.talririo.bg.ui.teacher;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.TeacherCommentListBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * MVP contract for the teacher's Q&A screens: the waiting / answered / followed-up lists and the
 * answer screen. Each Presenter request reports back through the View method of the same name.
 */
public interface TeacherAnswerContract {

    /**
     * Callbacks get the parsed server reply, only for code 200 with a ret other than 12 or 14.
     */
    interface View extends BaseContract.IView {

        void getexerquestions(MyQuestionBean bean);

        void getpptquestions(MyQuestionBean bean);

        /**
         * 老师解答
         */
        void saveusercomment(BaseBean bean);

        /**
         * 待解答
         */
        void getteacherdjdcomment(TeacherCommentListBean bean);

        /**
         * 已追问
         */
        void getteacherzwdcomment(TeacherCommentListBean bean);

        /**
         * 已解答
         */
        void getteacheryjdcomment(TeacherCommentListBean bean);

        /**
         * 提问点赞
         */
        void saveusergoodnum(BaseBean bean);

        void getpptfilepath(PPTFilePathBean bean);
    }

    /**
     * Every argument is passed to the server as a String, in the given order.
     */
    interface Presenter extends BaseContract.IPresenter<View> {

        void getexerquestions(String userId, String exerId, String rowNum);

        void getpptquestions(String userId, String pptId, String rowNum);

        void saveusercomment(String qId, String userId, String umcId, String pId, String pName,
                             String fromPosition, String qPic1Url, String qPic2Url, String qPic3Url,
                             String content, String type);

        void getteacherdjdcomment(String userId, String rowNum);

        void getteacherzwdcomment(String userId, String rowNum);

        void getteacheryjdcomment(String userId, String rowNum);

        void saveusergoodnum(String qId, String userId);

        void getpptfilepath(String pptId);
    }
}
