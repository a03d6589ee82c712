/*
 * Sends the unsubscribe screen's two network requests, logout and verification-code sending, and
 * turns each reply into a view callback, a toast or a forced-logout dialog. Both methods follow
 * the same path: a connectivity check that stops before any loading indicator appears, then
 * showLoading, then the Retrofit call composed with RxSchedulers and bindToLife, then a success or
 * error consumer. Each of the two consumers hides the loading indicator first. Reply handling keys
 * on the body's code and ret fields.
 */
package com.talririo.bg.ui.unsubscribe;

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
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class UnsubscribePresenter extends BasePresenter<UnsubscribeContract.View> implements UnsubscribeContract.Presenter {

    public UnsubscribePresenter(UnsubscribeContract.View view) {
        super(view);
    }

    @Override
    public void logout(Map<String, String> params) {
        // Returning here skips showLoading, so no matching hideLoading is needed.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().logout(params)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        // Only codes 200 and 0 produce feedback, and any other code just clears
                        // the loading indicator. Within code 200, a ret of 12 or 14 opens the
                        // logout dialog with the server message instead of reaching the view. For
                        // example, code 200 with ret 14 never calls mView.logout.
                        switch (bean.getCode()) {
                            case 200:
                                if(bean.getRet() == 12 || bean.getRet() == 14){
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    mView.logout(bean);
                                }
                                break;
                            case 0:
                                // Code 0 shows the server's message as a toast and does not notify
                                // the view.
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The indicator is hidden before classifying, so it clears whatever the
                        // error type.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // Connection refusals and NetworkErrorException share the network-status
                        // toast, and anything not matched by type falls to the generic retry
                        // message.
                        try {
                            // Matching is by type: a java.util.concurrent.TimeoutException or an
                            // OkHttp java.net.SocketTimeoutException gets the timeout message.
                            if (throwable instanceof ConnectException ||
                                    throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // The catch guards the toast calls themselves and repeats the generic
                            // message.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same flow as logout, but the five arguments go straight to the server call with no checks
     * here, and a successful reply goes to mView.sendverifycode.
     */
    @Override
    public void sendverifycode(String userId,String mobile, String imgCode, String randomCode, String agencyId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().sendverifycode(userId,mobile, imgCode, randomCode, agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<SendVerifyCodeBean>() {
                    @Override
                    public void accept(SendVerifyCodeBean bean) throws Exception {
                        mView.hideLoading();
                        // Same code and ret rules as logout: code 200 with ret 12 or 14 shows the
                        // logout dialog, other ret values reach the view, code 0 toasts the
                        // message, and other codes are silent.
                        switch (bean.getCode()) {
                            case 200:
                                if(bean.getRet() == 12 || bean.getRet() == 14){
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    mView.sendverifycode(bean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error handling mirrors logout's, including the type-based matching of
                        // timeouts.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException ||
                                    throwable instanceof NetworkErrorException) {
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
