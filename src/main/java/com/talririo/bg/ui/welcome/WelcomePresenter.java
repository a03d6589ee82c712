/*
 * Fetches the startup-page picture for an agency and passes a successful response to the bound
 * view. getStartoverPic first checks connectivity and then subscribes to the server call with two
 * consumers. The success consumer forwards the bean when its status is 1 and otherwise toasts the
 * server's message. The error consumer maps the throwable's type to one of three toasts. No
 * loading indicator is shown or hidden at any point.
 */
package com.talririo.bg.ui.welcome;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.base.NewBaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * 描述：欢迎互动
 */

public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements
        WelcomeContract.Presenter {
    /**
     * Hands the view to BasePresenter; the mView used by both consumers below is not declared in
     * this class.
     */
    public WelcomePresenter(WelcomeContract.View mView) {
        super(mView);
    }

    /**
     * 获取启动页图片
     */
    @Override
    public void getStartoverPic(String agencyId) {
        // When offline, the method returns after a toast, so no request is made and neither
        // consumer runs.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getStartoverPic(agencyId)
                .compose(RxSchedulers.<NewBaseBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<NewBaseBean>() {
                    @Override
                    public void accept(NewBaseBean newBaseBean) throws Exception {
                        // Success is decided by status, not by a code field: only status 1 reaches
                        // the view, and any other value (for example 0) shows the server's message
                        // instead.
                        if (newBaseBean.getStatus() == 1) {
                            mView.getStartoverPic(newBaseBean);
                        } else {
                            BaseUtils.showToast(newBaseBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs first, so the failure is recorded even if showing a toast fails.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // Connection failures reuse the message from the offline check above,
                            // timeout types get their own message, and every other throwable falls
                            // through to the generic message.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // If showing the chosen toast throws, the generic message is tried
                            // once more.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
