package com.talririo.bg.ui.modify_password;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * Package : com.talririo.bg.ui.modify_password
 */

public interface ModifyPassWordContract {
    /**
     * Callbacks run only on a successful response that is not a log-out case.
     */
    interface View extends BaseContract.IView {

        void sendverifycode(SendVerifyCodeBean entity);

        void modifypassword(BaseBean entity);

    }


    interface Presenter extends BaseContract.IPresenter<View> {

        void sendverifycode(String userId, String mobile,String imgCode, String randomCode,String agencyId);

        /**
         * Arguments are passed to the server as given; any matching of newPassword and
         * its confirmation happens before this call or on the server.
         */
        void modifypassword(String userId,String oldPassword,String newPassword,String verifyCode);
    }

}
