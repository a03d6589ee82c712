package com.talririo.bg.ui.answer_publish;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * MVP contract for the question list of an exercise or a lecture part (答疑). Each Presenter
 * request reports back through the View method of the same name.
 */
public interface AnswerContract {

    /**
     * Callbacks get the parsed server reply, only for code 200 with a ret other than 12 or 14.
     */
    interface View extends BaseContract.IView {

        /**
         * 练习下的提问列表
         */
        void getexerquestions(MyQuestionBean bean);

        /**
         * 课件下的提问列表
         */
        void getpptquestions(MyQuestionBean bean);

        void saveusercomment(BaseBean bean);

        /**
         * 提问点赞
         */
        void saveusergoodnum(BaseBean bean);

        void savecommentgoodnum(BaseBean bean);

        void delmyquestion(BaseBean bean);

        void delmycomment(BaseBean bean);

        void getquestiondetail(QuestionDetailBean bean);

        /**
         * 查看课程解析
         */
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

        void saveusergoodnum(String qId, String userId);

        void savecommentgoodnum(String commentId, String userId);

        void delmyquestion(String qId);

        void delmycomment(String commentId, String userId);

        void getquestiondetail(String userId, String qid, String page);

        void getpptfilepath(String pptId);
    }
}
