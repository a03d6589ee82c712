/*
 * Runs the network requests behind MyLiveContract.View. Each public method first checks
 * connectivity and stops with a toast when offline. Otherwise it sends one Retrofit call through
 * the shared RxSchedulers transformer and the presenter's bindToLife binding, then routes the
 * reply to a toast, the logout dialog or the matching view callback. The two list queries wrap the
 * call in showLoading/hideLoading, while the two record calls never touch the loading indicator.
 * Every failure goes through the same three-way exception check that picks which toast to show.
 */
package com.talririo.bg.ui.main.fragment;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * 我的直播的Presenter逻辑
 */
public class MyLivePresenter extends BasePresenter<MyLiveContract.View> implements MyLiveContract.Presenter {

    /**
     * The view is passed to BasePresenter; the mView field that every method below reads is
     * inherited from it, not declared here.
     */
    public MyLivePresenter(MyLiveContract.View view) {
        super(view);
    }

    /**
     * Forwards userId and the two time strings to the server unchanged, with no validation, so
     * their format is up to the caller.
     */
    @Override
    public void getUserlivelist(String userId, String startTime, String endTime) {
        // The offline check runs before showLoading, so going offline costs only a toast and
        // leaves no loading indicator to clear.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // hideLoading is the first statement of both the success and the error consumer, so the
        // indicator is cleared whichever way the request ends.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getUserlivelist(userId, startTime, endTime)
                .compose(RxSchedulers.<UserLiveListBean>applySchedulers())
                .as(this.<UserLiveListBean>bindToLife())
                .subscribe(new Consumer<UserLiveListBean>() {
                    @Override
                    public void accept(UserLiveListBean bean) throws Exception {
                        mView.hideLoading();
                        // Replies are dispatched on code, then ret. Code 200 with ret 14 opens the
                        // logout dialog and never reaches the view, code 200 with ret 0 goes to
                        // mView.getUserlivelist, and code 0 shows the server message. Any other
                        // code, say 500, only hides the loading indicator and shows nothing.
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                switch (bean.getRet()) {
                                    case 12:
                                    case 14:
                                        //登录异常或重复登录
                                        BaseYcDialog.logOutDialog(bean.getMessage());
                                        break;
                                    default:
                                        mView.getUserlivelist(bean);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Error path: the loading indicator is hidden and the message logged
                        // before the exception is classified.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        // Connection failures and timeouts each get their own toast, and every
                        // other Throwable gets the generic network-error text. The outer catch
                        // only takes effect if showing the first toast throws, and then it shows
                        // the generic text instead.
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e2) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Paged, filtered query: all nine strings go to the server exactly as given. Unlike
     * getUserlivelist, the reply is judged by a boxed status field rather than code/ret.
     */
    @Override
    public void getUserlivenewlist(String userId, String page, String isOpen, String isTry, String keywords, String liveStatus, String chargeStatus, String startTime, String endTime) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getUserlivenewlist(userId, page, isOpen, isTry, keywords, liveStatus, chargeStatus, startTime, endTime)
                .compose(RxSchedulers.<UserLiveNewListBean>applySchedulers())
                .as(this.<UserLiveNewListBean>bindToLife())
                .subscribe(new Consumer<UserLiveNewListBean>() {
                    @Override
                    public void accept(UserLiveNewListBean bean) throws Exception {
                        mView.hideLoading();
                        // The null test has to come before the switch, because switching on a null
                        // boxed status would unbox it and throw NullPointerException.
                        if (bean.getStatus() == null) {//登录异常或重复登录
                            BaseYcDialog.logOutDialog(bean.getMessage());
                        } else {
                            // Status 0 shows the server message and 1 hands the bean to the view.
                            // Any other value, for example 2, is dropped after the loading
                            // indicator is hidden.
                            switch (bean.getStatus()) {
                                case 0:
                                    BaseUtils.showToast(bean.getMessage());
                                    break;
                                case 1:
                                    mView.getUserlivenewlist(bean);
                                    break;
                            }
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
                        } catch (Exception e2) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Sends channelId, umcId and liveId. Unlike the list queries it never calls showLoading or
     * hideLoading, so neither consumer changes the view's loading state.
     */
    @Override
    public void AddUserLiveRecord(String channelId, String umcId, String liveId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().AddUserLiveRecord(channelId, umcId, liveId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Same code/ret dispatch as getUserlivelist, except that a successful bean
                        // goes to mView.AddUserLiveRecord.
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                switch (bean.getRet()) {
                                    case 12:
                                    case 14:
                                        //登录异常或重复登录
                                        BaseYcDialog.logOutDialog(bean.getMessage());
                                        break;
                                    default:
                                        mView.AddUserLiveRecord(bean);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // No hideLoading here because none was shown; only logging and the toast
                        // classification run.
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e2) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * The offline check returns before any request is built, and as with AddUserLiveRecord no
     * loading indicator is involved.
     */
    @Override
    public void AddUserBackLiveRecord(String userId, String channelId, String platform, String liveId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Same handling as AddUserLiveRecord. This request sends userId, channelId, platform and liveId.
        RetrofitHelper.getInstance().getServer().AddUserBackLiveRecord(userId, channelId, platform, liveId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                switch (bean.getRet()) {
                                    case 12:
                                    case 14:
                                        //登录异常或重复登录
                                        BaseYcDialog.logOutDialog(bean.getMessage());
                                        break;
                                    default:
                                        // Code 200 with any ret other than 12 or 14 reaches
                                        // mView.AddUserBackLiveRecord; code 0 only toasts, and any
                                        // other code is ignored.
                                        mView.AddUserBackLiveRecord(bean);
                                        break;
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e2) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
