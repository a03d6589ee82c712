package com.talririo.bg.ui.my_question;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * MVP contract for the "my questions" screen. Each Presenter request reports back through the View
 * method of the same name.
 */
public interface MyQuestionContract {

    /**
     * Callbacks get the parsed server reply for the request of the same name.
     */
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

        void getquestiondetail(QuestionDetailBean bean);

        void saveusercomment(BaseBean baseBean);

        void savecommentgoodnum(BaseBean baseBean);

        void delmycomment(BaseBean baseBean);
    }

    /**
     * Every argument is passed as a String, including numeric ones such as page indexes.
     */
    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * 获取提问列表
         * @param userid
         * @param pagecontent
         */
        void getmyquestion(String userid,String pagecontent);

        /**
         * 删除提问
         * @param qid
         */
        void delmyquestion(String qid);

        /**
         * 查看课程解析
         * @param qid
         */
        void getpptfilepath(String qid);

        /**
         * 点赞
         * @param qid
         * @param userid
         */
        void saveusergoodnum(String qid,String userid);

        void getquestiondetail(String qid,String userid,String pindex,String psize);

        void saveusercomment(String qid,String comment,String parentserdetailid,String userid,String anonymous,String comtype,String pic1,String pic2,String pic3,String extra1,String extra2);

        void savecommentgoodnum(String cid,String userid);

        void delmycomment(String cid,String userid);
    }
}
