/*
 * Pairs the view and presenter used by the mock exam screens: each presenter request has a view
 * callback of the same name that receives the response bean. Both activities here take a
 * MockTestListPresenter and implement the whole view, leaving empty the callbacks they never
 * trigger.
 */
package com.talririo.bg.ui.mock_test;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.MockTestHistoryBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface MockTestListContract {
    interface View extends BaseContract.IView {
        void getsimexamlist(MockTestListBean bean);

        void getsimexamhistorylist(MockTestHistoryBean bean);

        void newpostexerrecbysimexam(QuestionResultBean bean);

        void newsavesimexamrec(BaseBean bean);

        void gensimexamrecid(BaseBean bean);

        void gensimexamrecall(BasePracticeBean bean);

        void getPractise(PractiseBean bean);

    }

    interface Presenter extends BaseContract.IPresenter<MockTestListContract.View> {
        void getsimexamlist(String umcId,String courseId,String practiceType);

        /**
         * The page goes as a string; the history screen always sends "0".
         */
        void getsimexamhistorylist(String umcId,String page,String practiceType);

        void newpostexerrecbysimexam(Map<String,String> map);

        void newsavesimexamrec(Map<String,String> map);

        void gensimexamrecid(String umcId, String simId);

        /**
         * srId identifies one history record; the history screen sends it with page "0".
         */
        void gensimexamrecall(String umcId,String srId,String page);

        /**
         * The practice type goes as a string, e.g. "2".
         */
        void getPractise(String umcId,String practiceType);

    }
}
