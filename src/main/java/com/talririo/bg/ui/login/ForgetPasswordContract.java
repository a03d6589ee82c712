/*
 * Declares the forgot-password contract: the presenter takes three requests and answers each
 * through the View method of the same name.
 */
package com.talririo.bg.ui.login;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.model.base.BaseBean;

public interface ForgetPasswordContract {
    interface View extends BaseContract.IView {
        public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean);
        public void resetpassword(BaseBean baseBean);
        public void getUserNameByMobile(UserNameByMobileBean userNameByMobileBean);
    }

    interface Presenter extends BaseContract.IPresenter<ForgetPasswordContract.View> {
        /**
         * The activity encrypts mobile numbers before passing them in.
         */
        public void sendverifycode(String userId, String mobile, String imgCode, String randomCode, String agencyId);
        public void resetpassword(String phone, String password, String verifyCode, String mobileUserName, String mobileAgencyId);
        public void getUserNameByMobile(String mobile ,String agencyId);
    }
}
