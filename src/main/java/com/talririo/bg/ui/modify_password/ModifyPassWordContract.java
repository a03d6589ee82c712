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

        void sendverifycode(String mobile, String image_sn,String type, String sign,String timestamp);

        /**
         * Arguments are passed to the server as given; any matching of password and
         * password_confirmation happens before this call or on the server.
         */
        void modifypassword(String old_password,String password,String password_confirmation,String verification_code);
    }

}
