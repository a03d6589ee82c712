/*
 * Declares the login screen's view–presenter pair: the presenter sends credentials, agency lookups
 * and mobile-number lookups, and each request has a view callback of the same name that receives
 * the parsed bean.
 */
package com.talririo.bg.ui.login;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.LoginBean;
import com.talririo.bg.model.UserNameByMobileBean;

/**
 * @dw 登陆界面MVP
 */
public interface LoginContract {
    /**
     * Each callback answers the presenter method of the same name, e.g. Presenter.getAgency is
     * answered through getAgency with an AgencyBean.
     */
    interface View extends BaseContract.IView {
        //登陆接口返回
        void login(LoginBean loginbean);

        //获取本地机构名称接口
        void getAgency(AgencyBean agencybean);

        //根据手机号获取用户名接口
        void getUserNameByMobile(UserNameByMobileBean usernamebymobilebean);
    }

    /**
     * Typed with LoginContract.View, so an implementation delivers its results through that view's
     * callbacks.
     */
    interface Presenter extends BaseContract.IPresenter<LoginContract.View> {
        //登陆接口请求
        void login(String userName, String password, String deviceId, String platform, String agencyId, String type, String loginInfo);

        /**
         * Overload of login that also sends mobileUserName and mobileAgencyId alongside the other
         * credentials.
         */
        void login(String userName, String password, String deviceId, String platform, String agencyId, String mobileUserName, String mobileAgencyId, String type, String loginInfo);

        //获取本地机构名称接口
        void getAgency(String agencyId);

        //根据手机号获取用户名接口
        void getUserNameByMobile(String mobile, String agencyId);
    }
}
