/*
 * Declares the view callbacks and presenter requests for the phone-binding screen. Each presenter
 * request is paired with a view callback of the same name, which receives the parsed server
 * response.
 */
package com.talririo.bg.ui.binding_phone;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;

public interface BindingPhoneContract {
    interface View extends BaseContract.IView {

        void verifyMobile(BaseBean baseBean);

        void sendverifycode(SendVerifyCodeBean baseBean);

        void saveMobile(BaseBean baseBean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void sendverifycode(String userId,String mobile,String imgCode,String randomCode,String agencyId);

        void verifyMobile(String mobile,String code);

        void saveMobile(String mobile,String code,String userId);
    }
}
