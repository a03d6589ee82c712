/*
 * Fetches notice data for a NoticeListContract.View. Each public method checks connectivity, shows
 * the view's loader and calls the matching server endpoint through RetrofitHelper. It then
 * converts the call with bindToLife and routes the reply. Both methods route replies the same way:
 * code 200 with ret 12 or 14 opens the logout dialog, any other code-200 reply goes to the view
 * method of the same name, and code 0 shows the server message as a toast. On failure the loader
 * is hidden, the message is logged, and a toast is picked by exception type.
 */
package com.talririo.bg.ui.notice;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.NoticeListBean;
import com.talririo.bg.model.NotifyShowBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * mView is inherited from BasePresenter, and every callback below uses it after the request
 * returns.
 */
public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter{

    public NoticeListPresenter(NoticeListContract.View view) {
        super(view);
    }

    @Override
    public void getnotifylist(String userId) {
        // The offline check runs before showLoading, so an offline call makes no request, shows
        // only a toast and never needs a matching hideLoading.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // From here each outcome calls hideLoading first, in the success consumer and the error
        // consumer alike, so every shown loader is hidden once.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .getnotifylist(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<NoticeListBean>() {
                    @Override
                    public void accept(NoticeListBean response) throws Exception {
                        mView.hideLoading();
                        // Only codes 200 and 0 are handled. Any other code, for example 500, just
                        // hides the loader and shows nothing, with no toast and no view call.
                        switch (response.getCode()) {
                            case 200:
                                // A ret of 12 or 14 sends the server message to
                                // BaseYcDialog.logOutDialog and the view is not called. For
                                // example, code 200 with ret 13 reaches mView.getnotifylist.
                                if (response.getRet() == 12 || response.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(response.getMessage());
                                } else {
                                    mView.getnotifylist(response);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // Logging comes before the toast choice, so the failure message is
                        // recorded even if a toast call below throws.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // ConnectException and NetworkErrorException get the same connectivity
                            // toast as the offline check. TimeoutException and
                            // SocketTimeoutException get a timeout toast. Every other throwable
                            // gets the generic retry toast.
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

    /**
     * Same flow as getnotifylist. noticeId, unId and userId are passed to the server unchanged.
     */
    @Override
    public void getnotifyshow(String noticeId,String unId,String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .getnotifyshow(noticeId, unId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<NotifyShowBean>() {
                    @Override
                    public void accept(NotifyShowBean response) throws Exception {
                        mView.hideLoading();
                        // The code and ret routing is identical to the list request, but a normal
                        // reply goes to the view as a NotifyShowBean through getnotifyshow.
                        switch (response.getCode()) {
                            case 200:
                                if (response.getRet() == 12 || response.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(response.getMessage());
                                } else {
                                    mView.getnotifyshow(response);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(response.getMessage());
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
