/*
 * Pairs the title-details view and presenter: the presenter's getexerpptinfo takes user, exercise,
 * ppt and question ids, and the view receives the resulting TitleDetailsBean.
 */
package com.talririo.bg.ui.title_details;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.TitleDetailsBean;

public interface TitleDetailsContract {
    interface View extends BaseContract.IView {
        /**
         * 练习相关信息
         */
        void getexerpptinfo(TitleDetailsBean titleDetailsBean);
    }
    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * 练习相关信息
         */
        void getexerpptinfo(String userId, String exerId,String pptId,String qid);

    }
}
