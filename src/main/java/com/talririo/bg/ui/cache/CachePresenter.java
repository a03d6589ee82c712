/*
 * Fetches the user's active course list and passes it to the view. getactivemajorcoursenew returns
 * early with a toast when offline. Otherwise it sends the request through the helper's server
 * interface with the shared schedulers, and the response code decides whether the view, a logout
 * dialog or a toast gets the result. Request errors are mapped to one of three toast messages by
 * exception type.
 */
package com.talririo.bg.ui.cache;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class CachePresenter extends BasePresenter<CacheContract.View> implements
        CacheContract.Presenter {
    public CachePresenter(CacheContract.View view) {
        super(view);
    }

    @Override
    public void getactivemajorcoursenew(String userId) {
        // Without a connection no request is made and the view gets no callback.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance()
                .getServer()
                .getactivemajorcoursenew(userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean model) throws Exception {
                        // Code 200 with ret 12 or 14 opens the logout dialog with the server
                        // message instead of delivering data; for example, code 200 with ret 0
                        // reaches mView.getactivemajorcoursenew.
                        switch (model.getCode()) {
                            case 200:
                                if (model.getRet() == 12 || model.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(model.getMessage());
                                } else {
                                    mView.getactivemajorcoursenew(model);
                                }
                                break;
                            // Code 301 is dropped silently: no toast and no view call.
                            case 301:
                                break;
                            // Any other code shows the server's message as a toast.
                            default:
                                BaseUtils.showToast(model.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // If choosing the message throws, the general network-error toast is still
                        // shown.
                        try {
                            // ConnectException and NetworkErrorException get the network-status
                            // toast, both timeout types get the timeout toast, and anything else
                            // gets the general one.
                            if (throwable instanceof ConnectException || throwable instanceof
                                    NetworkErrorException) {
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
