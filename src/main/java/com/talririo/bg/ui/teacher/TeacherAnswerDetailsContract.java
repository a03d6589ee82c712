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
     * Each callback receives a response only when its code is 200 and its ret is neither 12 nor
     * 14. No other result reaches the view.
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
        void getquestiondetail(String userId, String rb_userid, String questionId, String join);

        void saveusercomment(String userId, String productId, String questionDbId, String answerId,
                             String comment,
                             String comment_pic1, String comment_pic2, String comment_pic3,
                             String kType, String fkType, String fkDbId);

        /**
         * Both values are sent to the server exactly as given.
         */
        void savecommentgoodnum(String id, String isgb);

        /**
         * The implementation calls these id and isgb and forwards both unchanged, in this order.
         */
        void saveusergoodnum(String userId, String productId);

        void getpptfilepath(String productId);

    }
}
