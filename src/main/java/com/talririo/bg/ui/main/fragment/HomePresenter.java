/*
 * Loads the home page data and records a live-viewing entry for the home screen. Each request goes
 * through RetrofitHelper's server and RxSchedulers.applySchedulers, then bindToLife, and results
 * go back through HomeContract.View callbacks. Both methods stop with a toast and make no request
 * when the device is offline. A response that signals an ended login opens
 * BaseYcDialog.logOutDialog instead of reaching the view. Only getHomePageData shows and hides a
 * loading state and reports failures to the view.
 */
package com.talririo.bg.ui.main.fragment;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.HomePageDataBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {


    /**
     * The view is handed to BasePresenter; the callbacks below reach it through the inherited
     * mView field.
     */
    public HomePresenter(HomeContract.View mView) {
        super(mView);
    }

    @Override
    public void getHomePageData(String agencyId, String userId) {

        // When offline, the method returns before showLoading, so the view gets neither a data
        // callback nor an error callback, only the toast.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Every path after this point calls hideLoading first, in both the success consumer and
        // the error consumer, so the loading state cannot be left showing.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .getHomePageData(agencyId, userId)
                .compose(RxSchedulers.<HomePageDataBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<HomePageDataBean>() {
                    @Override
                    public void accept(HomePageDataBean bean) throws Exception {
                        mView.hideLoading();
                        // A missing status is treated as an ended login: the message goes to the
                        // logout dialog and the view receives no callback.
                        if (bean.getStatus() == null) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                        } else {
                            // Only status 1 counts as success. Any other value, for example 0,
                            // sends the message both to getHomePageDataError and to a toast.
                            if (bean.getStatus() != 1) {
                                mView.getHomePageDataError(bean.getMessage());
                                BaseUtils.showToast(bean.getMessage());
                            } else {
                                mView.getHomePageData(bean);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        // The view gets the raw exception message, which can be null for
                        // exceptions created without one.
                        mView.getHomePageDataError(e.getMessage());
                        LogUtils.e("请求出错：" + e.getMessage());
                        // ConnectException and NetworkErrorException get the network hint, and
                        // TimeoutException and SocketTimeoutException get the timeout hint. Anything else, including a
                        // failure while choosing the toast, gets the generic retry hint.
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }

                    }
                });
    }

    @Override
    public void AddUserLiveRecord(String channelId,String umcId, String liveId) {

        // Same offline check as getHomePageData, but no loading state is shown for this request.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        RetrofitHelper.getInstance().getServer()
                .AddUserLiveRecord(channelId,umcId, liveId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {

                        // A code of 0 only toasts the message, and 200 goes on to check ret. Any
                        // other code is ignored, with no toast and no view callback.
                        switch (bean.getCode()){
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // ret 12 / 14: login no longer valid
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    // Every ret other than 12 and 14 reaches the view with the
                                    // whole bean, so the view sees non-success ret values too.
                                    mView.AddUserLiveRecord(bean);
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        // Unlike getHomePageData, a failure here is never reported to the view; it
                        // is only logged and shown as a toast.
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }

                    }
                });
    }
}
