/*
 * Sends a review-status update request and routes the response to the view. updatereviewstatus
 * first checks connectivity, then shows loading and calls the server through RetrofitHelper. The
 * call uses the schedulers from RxSchedulers and is tied to the view's lifecycle by bindToLife.
 * The success consumer and the error consumer each hide loading first. The success consumer then
 * passes the bean to mView, opens a logout dialog, or shows a toast, depending on the response
 * fields. The error consumer turns the failure type into a toast message.
 */
package com.talririo.bg.ui.play_video_polyv;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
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

public class PlayVideoPolyvPresenter extends BasePresenter<PlayVideoPolyvContract.View>
        implements PlayVideoPolyvContract.Presenter {
    public PlayVideoPolyvPresenter(PlayVideoPolyvContract.View view) {
        super(view);
    }

    @Override
    public void updatereviewstatus(Map<String, String> map) {
        // When offline, the method shows a toast and returns before showLoading, so it sends no
        // request and never shows a loading indicator.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Each path after this point calls hideLoading in one of the two consumers, so the
        // indicator does not stay visible on failure.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().updatereviewstatus(map)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        // The branch depends on code, then on ret. With code 200 and ret 12 or 14,
                        // the server message goes to the logout dialog instead of the view. Any
                        // other ret reaches mView.updatereviewstatus. Code 0 only shows the server
                        // message. Any other code ends here, with loading hidden and nothing else
                        // shown.
                        switch (bean.getCode()) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    mView.updatereviewstatus(bean);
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
                        // The raw error text goes only to the log. The user sees one of three
                        // fixed toast messages chosen by the exception type.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // Connection failures get the same network-status message as the
                            // offline check. Both timeout types get the timeout message, and every
                            // other throwable gets the generic retry message.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // If the classification itself throws, the generic retry message is
                            // still shown, so the error consumer does not fail silently.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }

                    }
                });
    }
}
