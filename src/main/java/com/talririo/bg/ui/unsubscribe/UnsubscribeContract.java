/*
 * Pairs the unsubscribe screen's presenter, which issues the logout and verification-code
 * requests, with the view callbacks that receive each parsed reply. The presenter is typed on this
 * View.
 */
package com.talririo.bg.ui.unsubscribe;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface UnsubscribeContract {

    interface Presenter extends BaseContract.IPresenter<View> {

        void logout(Map<String, String> params);

        void sendverifycode(String userId,String mobile, String imgCode, String randomCode, String agencyId);
    }

    interface View extends BaseContract.IView {

        void logout(BaseBean bean);

        void sendverifycode(SendVerifyCodeBean bean);
    }
}
