/*
 * Runs the login screen's server calls: each method checks connectivity, sends one request through
 * RetrofitHelper with the RxSchedulers schedulers and bindToLife() binding, and passes the reply
 * back to the LoginContract view given to the constructor. All four reply handlers follow one
 * scheme: code 200 reaches the view unless ret is 12 or 14, which opens the log-out dialog
 * instead, and code 0 shows the server message as a toast. Failures are logged and mapped to one
 * of three toasts by exception type. The two login overloads and getUserNameByMobile show a
 * loading indicator around the call, while getAgency does not.
 */
package com.talririo.bg.ui.login;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.LoginBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * 登录界面 Presenter
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * The view goes to BasePresenter and every callback reads it back as mView, so it must be the
     * screen that receives the login, agency and mobile lookup results.
     */
    public LoginPresenter(LoginContract.View mView) {
        super(mView);
    }

    /**
     * Sends the seven-argument login request; with no connection it only shows the network toast
     * and never shows loading, so there is nothing to hide.
     */
    @Override
    public void login(String userName, String password, String deviceId,String platform,String agencyId,String type,String loginInfo) {
        if (NetworkUtils.isConnected()) {
            // Shown before subscribing; both the success and the error consumer call hideLoading
            // first, so every outcome that reaches a consumer clears it.
            mView.showLoading();
            // compose applies the shared scheduler setup, and as(bindToLife()) ties the
            // subscription to the view's lifecycle as BasePresenter defines it.
            RetrofitHelper.getInstance().getServer().login(userName, password,deviceId,platform,agencyId,type,loginInfo)
                    .compose(RxSchedulers.applySchedulers()).as(bindToLife()).subscribe(new Consumer<LoginBean>() {
                @Override
                public void accept(LoginBean loginBean) throws Exception {
                    mView.hideLoading();
                    // Only codes 200 and 0 are handled; any other code, e.g. 500, falls through
                    // the switch with no message, leaving only the hidden loading indicator.
                    switch (loginBean.getCode()) {
                        case 200:
                            // A 200 reply with ret 12 or 14 skips mView.login and shows the reply
                            // message in BaseYcDialog.logOutDialog; the return leaves before the
                            // break.
                            if ((loginBean.getRet() == 12 || loginBean.getRet() == 14)) {
                                BaseYcDialog.logOutDialog(loginBean.getMessage());
                                return;
                            }
                            mView.login(loginBean);
                            break;
                        case 0:
                            BaseUtils.showToast(loginBean.getMessage());
                            break;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.hideLoading();
                    // Only the message is logged, so a throwable with no message logs "请求出错：null".
                    LogUtils.e("请求出错：" + throwable.getMessage());
                    try {
                        // ConnectException and NetworkErrorException get the same text as the
                        // offline branch, TimeoutException and SocketTimeoutException share the
                        // timeout text, and anything else gets the generic network text.
                        if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                            BaseUtils.showToast("请检查您的网络状态！");
                        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                            BaseUtils.showToast("请求超时！");
                        } else {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    } catch (Exception e) {
                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                    }
                }
            });
        } else {
            BaseUtils.showToast("请检查您的网络状态！");
        }
    }
    /**
     * Overload that adds mobileUserName and mobileAgencyId, passed to the server's nine-argument
     * login in the same order; its reply and error handling match the seven-argument version line
     * for line, so keep the two in step when changing either.
     */
    @Override
    public void login(String userName, String password, String deviceId, String platform,String agencyId,String mobileUserName,String mobileAgencyId,String type,String loginInfo) {
        if (NetworkUtils.isConnected()) {
            mView.showLoading();
            RetrofitHelper.getInstance().getServer().login(userName,password,deviceId,platform,agencyId,mobileUserName,mobileAgencyId,type,loginInfo)
                    .compose(RxSchedulers.applySchedulers()).as(bindToLife()).subscribe(new Consumer<LoginBean>() {
                @Override
                public void accept(LoginBean loginBean) throws Exception {
                    mView.hideLoading();
                    // For example, a code 0 reply toasts the server message and mView.login is
                    // never called.
                    switch (loginBean.getCode()) {
                        case 200:
                            if ((loginBean.getRet() == 12 || loginBean.getRet() == 14)) {
                                BaseYcDialog.logOutDialog(loginBean.getMessage());
                                return;
                            }
                            mView.login(loginBean);
                            break;
                        case 0:
                            BaseUtils.showToast(loginBean.getMessage());
                            break;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.hideLoading();
                    LogUtils.e("请求出错：" + throwable.getMessage());
                    try {
                        if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                            BaseUtils.showToast("请检查您的网络状态！");
                        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                            BaseUtils.showToast("请求超时！");
                        } else {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    } catch (Exception e) {
                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                    }
                }
            });
        } else {
            BaseUtils.showToast("请检查您的网络状态！");
        }
    }

    /**
     * Fetches agency data without a loading indicator, so neither consumer calls hideLoading; the
     * code and ret rules match login, with a valid reply delivered to mView.getAgency.
     */
    @Override
    public void getAgency(String agencyId) {
        if (NetworkUtils.isConnected()) {
            RetrofitHelper.getInstance().getServer().getAgency(agencyId)
                    .compose(RxSchedulers.applySchedulers()).as(bindToLife()).subscribe(new Consumer<AgencyBean>() {
                @Override
                public void accept(AgencyBean agencyBean) throws Exception {
                    switch (agencyBean.getCode()) {
                        case 200:
                            if ((agencyBean.getRet() == 12 || agencyBean.getRet() == 14)) {
                                BaseYcDialog.logOutDialog(agencyBean.getMessage());
                                return;
                            }
                            mView.getAgency(agencyBean);
                            break;
                        case 0:
                            BaseUtils.showToast(agencyBean.getMessage());
                            break;
                    }
                }
            }, new Consumer<Throwable>() {
                // Without a loading indicator to clear, an error here only logs and toasts.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.e("请求出错：" + throwable.getMessage());
                    try {
                        if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                            BaseUtils.showToast("请检查您的网络状态！");
                        } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                            BaseUtils.showToast("请求超时！");
                        } else {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    } catch (Exception e) {
                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                    }
                }
            });
        } else {
            BaseUtils.showToast("请检查您的网络状态！");
        }
    }

    /**
     * Looks up data by mobile number and agency id, with the loading indicator and the same code,
     * ret and error rules; a valid reply goes to mView.getUserNameByMobile.
     */
    @Override
    public void getUserNameByMobile(String mobile,String agencyId) {
        if (NetworkUtils.isConnected()) {
            mView.showLoading();
            RetrofitHelper.getInstance().getServer().getUserNameByMobile(mobile,agencyId).compose(RxSchedulers.applySchedulers()).as(bindToLife())
                    .subscribe(new Consumer<UserNameByMobileBean>() {
                        @Override
                        public void accept(UserNameByMobileBean userNameByMobileBean) throws Exception {
                            mView.hideLoading();
                            switch (userNameByMobileBean.getCode()) {
                                case 200:
                                    if ((userNameByMobileBean.getRet() == 12 || userNameByMobileBean.getRet() == 14)) {
                                        BaseYcDialog.logOutDialog(userNameByMobileBean.getMessage());
                                        return;
                                    }
                                    mView.getUserNameByMobile(userNameByMobileBean);
                                    break;
                                case 0:
                                    BaseUtils.showToast(userNameByMobileBean.getMessage());
                                    break;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.hideLoading();
                            LogUtils.e("请求出错：" + throwable.getMessage());
                            try {
                                if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                    BaseUtils.showToast("请检查您的网络状态！");
                                } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                    BaseUtils.showToast("请求超时！");
                                } else {
                                    BaseUtils.showToast("网络错误，请检查网络后重试！");
                                }
                            } catch (Exception e) {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }
                    });
        } else {
            // Offline: only the toast, and loading is never shown.
            BaseUtils.showToast("请检查您的网络状态！");
        }
    }
}
