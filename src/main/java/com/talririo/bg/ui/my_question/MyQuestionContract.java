/*
 * Pairs the my-question view with its presenter. Each presenter request has a view callback of the
 * same name that receives the parsed reply, e.g. getmyquestion(userId, page) leads to
 * View.getmyquestion(MyQuestionBean). All ids and page numbers travel as strings.
 */
package com.talririo.bg.ui.my_question;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;

public interface MyQuestionContract {

    interface View extends BaseContract.IView {

        /**
         * 获取提问列表
         * @param bean
         */
        void getmyquestion(MyQuestionBean bean);

        /**
         * 删除提问
         * @param bean
         */
        void delmyquestion(BaseBean bean);

        /**
         * 查看课程解析
         * @param bean
         */
        void getpptfilepath(PPTFilePathBean bean);

        /**
         * 点赞
         * @param baseBean
         */
        void saveusergoodnum(BaseBean baseBean);

        /**
         * MyQuestionActivity implements this and the next three callbacks with empty bodies.
         */
        void getquestiondetail(QuestionDetailBean bean);

        void saveusercomment(BaseBean baseBean);

        void savecommentgoodnum(BaseBean baseBean);

        void delmycomment(BaseBean baseBean);
    }

    /**
     * Typed to View through BaseContract.IPresenter, so every reply goes to one of the callbacks
     * above.
     */
    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * 获取提问列表
         * @param userId
         * @param page
         */
        void getmyquestion(String userId,String page);

        /**
         * 删除提问
         * @param qId
         */
        void delmyquestion(String qId);

        /**
         * 查看课程解析
         * @param pptId
         */
        void getpptfilepath(String pptId);

        /**
         * 点赞
         * @param qId
         * @param userId
         */
        void saveusergoodnum(String qId,String userId);

        /**
         * The page and isTeacher flag are strings like the ids, so callers must format them.
         */
        void getquestiondetail(String userId,String qid,String page,String isTeacher);

        /**
         * Eleven positional String parameters; their order is the only thing telling them apart,
         * so a swapped argument still compiles.
         */
        void saveusercomment(String qId,String userId,String umcId,String pId,String pName,String fromPosition,String qPic1Url,String qPic2Url,String qPic3Url,String content,String type);

        void savecommentgoodnum(String commentId,String userId);

        /**
         * Takes the same commentId and userId pair as savecommentgoodnum, and its reply goes to
         * delmycomment.
         */
        void delmycomment(String commentId,String userId);
    }
}
