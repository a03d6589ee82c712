/*
 * Runs the settings screen's four server requests and sends each reply either to the view or to a
 * toast or dialog. Every method first checks connectivity and returns with a toast when offline.
 * It then builds the request from the singleton Retrofit service, applies the project's scheduler
 * transformer and binds the subscription through bindToLife(). The success consumer switches on
 * the bean's code and then its ret, and only a code 200 reply whose ret is neither 12 nor 14
 * reaches the matching View callback. The failure consumer logs the throwable and maps its type to
 * one of three toast messages.
 */
package com.talririo.bg.ui.setting;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FeedBackBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * @Description: 设置
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * The callbacks below reach this view through the inherited mView.
     */
    public SettingPresenter(SettingContract.View contract) {
        super(contract);
    }

    /**
     * Requests system information for agencyId, and unlike the other three requests shows no
     * loading indicator, so neither consumer hides one.
     */
    @Override
    public void getsysteminfo(String agencyId) {
        // When offline it toasts "please check your network status" and returns before any request
        // is built, so no callback reaches the view.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getsysteminfo(agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<AboutBean>() {
                    @Override
                    public void accept(AboutBean getsysteminfoBean) throws Exception {
                        // Code 200 goes on to the ret check, code 0 toasts the server's message,
                        // and every other code is ignored without any feedback.
                        switch (getsysteminfoBean.getCode()) {
                            case 200:
                                // Within a 200 reply, ret 12 or 14 opens the logout dialog with
                                // the server message instead of calling the view; for example,
                                // code 200 with ret 14 never reaches mView.getsysteminfo.
                                if (getsysteminfoBean.getRet() == 12 || getsysteminfoBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(getsysteminfoBean.getMessage());
                                } else {
                                    mView.getsysteminfo(getsysteminfoBean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(getsysteminfoBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs the failure before choosing a toast; a null message is concatenated
                        // as the text "null".
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // Checks run in order: ConnectException and NetworkErrorException show
                        // "check your network status", TimeoutException or SocketTimeoutException
                        // show "request timed out", and anything else shows "network error, please
                        // check and retry". If the first toast throws, the catch falls back to the
                        // generic message.
                        try {
                            if (throwable instanceof ConnectException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof NetworkErrorException) {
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

    /**
     * Sends the content and the devinfo map, together with the first argument, to the server's
     * postfeedback call in that order.
     */
    @Override
    public void postfeedback(String platform, String content, Map<String, String> devinfo) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Loading is shown only after the connectivity check passes, so the offline return has no
        // indicator to hide.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().postfeedback(platform, content, devinfo)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<FeedBackBean>() {
                    @Override
                    public void accept(FeedBackBean postfeedbackBean) throws Exception {
                        // Loading is hidden before the code is inspected, so the indicator clears
                        // for every reply, including ignored codes and the logout case.
                        mView.hideLoading();
                        switch (postfeedbackBean.getCode()) {
                            case 200:
                                if (postfeedbackBean.getRet() == 12 || postfeedbackBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(postfeedbackBean.getMessage());
                                } else {
                                    mView.postfeedback(postfeedbackBean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(postfeedbackBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path also hides loading first, matching the showLoading
                        // above, then applies the same three-way toast mapping.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof NetworkErrorException) {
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

    /**
     * Forwards the six user and agency arguments in this order; the reply arrives as an
     * AppUpgradeBean and reaches the view only through the code 200 branch below.
     */
    @Override
    public void isuserexpired(String userName, String password, String platform, String userType, String mobileAgencyId, String agencyId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().isuserexpired(userName, password, platform, userType, mobileAgencyId, agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<AppUpgradeBean>() {
                    @Override
                    public void accept(AppUpgradeBean appUpgradeBean) throws Exception {
                        mView.hideLoading();
                        switch (appUpgradeBean.getCode()) {
                            case 200:
                                if (appUpgradeBean.getRet() == 12 || appUpgradeBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(appUpgradeBean.getMessage());
                                } else {
                                    mView.isuserexpired(appUpgradeBean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(appUpgradeBean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof NetworkErrorException) {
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

    /**
     * Requests the course list for userId with the loading indicator shown.
     */
    @Override
    public void getactivemajorcoursenew(String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getactivemajorcoursenew(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean getactivemajorcoursenewBean) throws Exception {
                        mView.hideLoading();
                        // Only code 200 is handled here; unlike the other three requests, code 0
                        // shows no toast, so such a reply ends with the indicator hidden and
                        // nothing else.
                        switch (getactivemajorcoursenewBean.getCode()) {
                            case 200:
                                if (getactivemajorcoursenewBean.getRet() == 12 || getactivemajorcoursenewBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(getactivemajorcoursenewBean.getMessage());
                                } else {
                                    mView.getactivemajorcoursenew(getactivemajorcoursenewBean);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof NetworkErrorException) {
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
