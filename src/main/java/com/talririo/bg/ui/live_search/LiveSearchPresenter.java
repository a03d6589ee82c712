/*
 * Runs the two live-search network requests for a LiveSearchContract.View and routes their results
 * back to it. Each public method first checks connectivity and returns with a toast when offline,
 * then issues a Retrofit call, applies the shared RxSchedulers transformer and binds the
 * subscription to the view's lifetime through bindToLife. Both success handlers share one response
 * rule: code 200 with ret 12 or 14 opens the logout dialog, any other code-200 response goes to
 * the matching view callback, code 0 toasts the server message, and any other code does nothing.
 * Both error handlers map the exception type to one of three toasts.
 */
package com.talririo.bg.ui.live_search;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.UserliveinfoSearchBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class LiveSearchPresenter extends BasePresenter<LiveSearchContract.View> implements LiveSearchContract.Presenter {

    /**
     * Passes the view to BasePresenter; the callbacks below reach it through the inherited mView.
     */
    public LiveSearchPresenter(LiveSearchContract.View view) {
        super(view);
    }

    @Override
    public void getUserliveinfoSearch(String userId, String type, String keywords) {
        // The offline check runs before showLoading, so no loading indicator is left open when the
        // request is skipped.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Every path through the success and error consumers below calls hideLoading first, which
        // pairs with this call.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getUserliveinfoSearch(userId, type, keywords)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<UserliveinfoSearchBean>() {
                    @Override
                    public void accept(UserliveinfoSearchBean bean) throws Exception {
                        mView.hideLoading();
                        // A code other than 200 or 0 falls through the switch with no message; the
                        // loading state has already been hidden above.
                        switch (bean.getCode()) {
                            case 200:
                                // ret 12 or 14 takes priority over the results, and the return
                                // skips the view callback entirely.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getUserliveinfoSearch(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // The try/catch means a failure while picking or showing a toast still
                        // ends with the generic network-error toast.
                        try {
                            // ConnectException and NetworkErrorException give the check-network
                            // toast, TimeoutException and SocketTimeoutException the timeout
                            // toast, and anything else the generic one.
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
    public void AddUserLiveRecord(String channelId, String umcId) {
        // Unlike the search call, this request shows no loading indicator, so neither of its
        // handlers calls hideLoading.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().AddUserLiveRecord(channelId, umcId, "")
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        switch (bean.getCode()) {
                            case 200:
                                // Same ret 12 or 14 logout rule as the search response; only a
                                // code-200 response without those values reaches
                                // mView.AddUserLiveRecord.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.AddUserLiveRecord(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error classification mirrors the search error handler toast for toast,
                        // minus the hideLoading call.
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
