/*
 * Drives the forgot-password screen's three server requests: sending a verification code,
 * resetting the password, and looking up the user name for a mobile number. Each method checks
 * connectivity first and stops with a toast when offline. Otherwise it shows the view's loading
 * state and subscribes to the Retrofit call, composed with RxSchedulers.applySchedulers and passed
 * through bindToLife. The success and error consumers both hide loading before anything else.
 * Replies are then dispatched on code: 0 toasts the server message, and 200 hands the bean to the
 * matching view method, unless ret is 12 or 14, which opens the log-out dialog instead.
 */
package com.talririo.bg.ui.login;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {

    /**
     * Passes the view to BasePresenter; the mView field that every request method calls back into
     * is inherited from there.
     */
    public ForgetPasswordPresenter(ForgetPasswordContract.View view) {
        super(view);
    }
    /**
     * @func  发送验证码接口
     */
    @Override
    public void sendverifycode(String userId, String mobile, String imgCode, String randomCode, String agencyId) {
        // The check comes before showLoading, so an offline call makes no request and never opens
        // a loading state that nothing would close.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The two consumers below receive either the parsed SendVerifyCodeBean or the failure;
        // exactly one of them runs per emitted outcome.
        RetrofitHelper.getInstance().getServer().sendverifycode(userId, mobile, imgCode, randomCode, agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<SendVerifyCodeBean>() {
                    @Override
                    public void accept(SendVerifyCodeBean bean) throws Exception {
                        // Hiding loading first means every branch below, including the early
                        // return for ret 12 or 14, leaves the spinner closed.
                        mView.hideLoading();
                        // Codes other than 0 and 200 match no case, so after loading is hidden
                        // nothing is shown; for example, code 500 produces no toast and no view
                        // callback.
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // Under code 200, ret 12 or 14 wins: the log-out dialog shows the
                                // server message and the view is not notified, while any other
                                // ret, e.g. 0, reaches mView.sendverifycode.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.sendverifycode(bean);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        // ConnectException and NetworkErrorException map to the network-status
                        // toast, TimeoutException and SocketTimeoutException to the timeout toast,
                        // and any other Throwable to the generic retry toast; the catch shows that
                        // generic toast if the branch itself throws.
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception exception) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * @func  重置密码接口
     */
    @Override
    public void resetpassword(String phone, String password, String verifyCode, String mobileUserName, String mobileAgencyId) {
        // Same flow as sendverifycode, with the same codes and ret handling; only the request
        // arguments and the plain BaseBean reply differ.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().resetpassword(phone, password, verifyCode, mobileUserName, mobileAgencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // Ret 12 or 14 replaces the success callback with the log-out
                                // dialog, so the view only learns of a reset from
                                // mView.resetpassword.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.resetpassword(bean);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The failure mapping matches the other two requests, so a timeout here
                        // shows the same toast as a timeout when sending a code.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception exception) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * @func  根据手机号获取用户名接口
     */
    @Override
    public void getUserNameByMobile(String mobile, String agencyId) {
        // Uses the same mobile-and-agency lookup endpoint as
        // LoginContract.Presenter.getUserNameByMobile, but delivers the result to this screen's
        // view.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getUserNameByMobile(mobile, agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<UserNameByMobileBean>() {
                    @Override
                    public void accept(UserNameByMobileBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // Reached only for code 200 with a ret other than 12 or 14; the
                                // bean is passed through unchanged.
                                mView.getUserNameByMobile(bean);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception exception) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

}
