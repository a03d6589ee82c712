package com.talririo.bg.ui.login;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * 注册界面MVP。Each request has a view callback of the same name that receives the response.
 */
public interface RegisterContract {
    interface View extends BaseContract.IView {
        //注册接口返回
        void userregister(BaseBean baseBean);

        //发送验证码接口返回
        void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean);
    }

    interface Presenter extends BaseContract.IPresenter<RegisterContract.View> {
        //注册接口请求
        void userregister(String userName, String nickname, String mobile, String sex, String password, String agencyId,
                          String verifyCode, String regFromTypeId, String productId, String userId, String adminId);

        //发送验证码接口请求
        void sendverifycode(String userId, String mobile, String imgCode, String randomCode, String agencyId);
    }
}
