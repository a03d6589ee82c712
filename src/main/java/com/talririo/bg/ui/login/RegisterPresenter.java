/*
 * Sends the registration and verification-code requests to the server and turns each outcome into
 * a view call, a toast or a logout dialog. Both methods follow one path: a connectivity check,
 * showLoading, the Retrofit call composed with RxSchedulers and passed through bindToLife, then
 * one consumer for the response body and one for errors. Whichever consumer runs calls hideLoading
 * first, so every request that showed the loading state also ends it. The callbacks reach the view
 * through mView, inherited from BasePresenter.
 */
package com.talririo.bg.ui.login;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * 构造Presenter
     * 注意：不能单独使用，如果没有视图的引用会造成空指针异常
     */
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void userregister(String userName, String nickname, String mobile, String sex, String password, String agencyId, String verifyCode, String regFromTypeId, String productId, String userId, String adminId) {

        // When offline it only shows a toast asking to check the network and returns before
        // showLoading, so no hideLoading is needed on this path.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance()
                .getServer().userregister(userName, nickname, mobile, sex, password, agencyId, verifyCode, regFromTypeId, productId, userId, adminId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        // Only codes 0 and 200 are handled: 0 shows the server's message as a
                        // toast, 200 passes the bean on, and any other code ends with the loading
                        // state hidden and nothing else.
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // A 200 reply whose ret is 12 or 14 opens the logout dialog with
                                // the server message and returns, so the view's userregister is
                                // not called; for example code 200 with ret 14 stops here, while
                                // code 200 with ret 0 reaches the view.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.userregister(bean);

                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // The exception type picks the toast: connection failures ask to check the
                        // network, timeouts report a timeout, and anything else gets a generic
                        // network-error message; the catch falls back to that generic message if
                        // the branch itself throws.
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

    }

    @Override
    public void sendverifycode(String userId, String mobile, String imgCode, String randomCode, String agencyId) {

        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance()
                .getServer().sendverifycode(userId, mobile, imgCode, randomCode, agencyId)
                .compose(RxSchedulers.<SendVerifyCodeBean>applySchedulers())
                .as(this.<SendVerifyCodeBean>bindToLife())
                .subscribe(new Consumer<SendVerifyCodeBean>() {
                    @Override
                    public void accept(SendVerifyCodeBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // The same ret 12 or 14 check as in userregister: such a reply
                                // opens the logout dialog instead of reaching the view.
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
    }

}
