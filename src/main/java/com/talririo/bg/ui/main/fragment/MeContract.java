/*
 * Pairs the "me" screen's presenter and view. Each Presenter request has a View callback of the
 * same name that takes the response bean, and only getMine and getMineHead have error callbacks.
 */
package com.talririo.bg.ui.main.fragment;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.MineBean;
import com.talririo.bg.model.MineHeadBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.base.BaseBean;

public interface MeContract {
    interface View extends BaseContract.IView {

        void getMine(MineBean bean);
        void getMineError();
        void getMineHead(MineHeadBean bean);
        void getMineHeadError();
        void userinfo(UserInfoBean bean);
        void saveuserheaderpic(BaseBean bean);
        void getsysteminfo(AboutBean bean);
    }

    /**
     * Parameterized by View, so an implementation is bound to exactly this callback set.
     */
    interface Presenter extends BaseContract.IPresenter<View> {

        void getMine(String agencyId);
        void getMineHead(String agencyId);
        void userinfo(String userId);
        void saveuserheaderpic(String fileName, String userId);
        void getsysteminfo(String agencyId);



    }
}
