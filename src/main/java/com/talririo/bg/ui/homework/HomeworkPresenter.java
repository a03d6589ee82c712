/*
 * Sends the homework screen's three server requests and passes the results to the view. Each
 * method follows the same path: stop with a toast if the device is offline, show loading, issue
 * the Retrofit call, and pass the stream through the shared schedulers and bindToLife. On a
 * response it hides loading and branches on the response code; on an error it hides loading and
 * picks a toast by exception type. Only a code of 200 whose ret is neither 12 nor 14 reaches the
 * view's matching method. mView, inherited from the base presenter, is the state all three share.
 */
package com.talririo.bg.ui.homework;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class HomeworkPresenter extends BasePresenter<HomeworkContract.View> implements HomeworkContract.Presenter {

    /**
     * The view is handed to BasePresenter, which supplies the mView used by every callback below.
     */
    public HomeworkPresenter(HomeworkContract.View view) {
        super(view);
    }

    @Override
    public void editmycollectionexer(String umcId, String exerId) {
        // The offline check comes before showLoading, so no loading indicator is left on screen
        // when the request is never sent.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Nothing runs until subscribe. The first consumer handles a parsed response, and the
        // second handles any error the stream reports.
        RetrofitHelper.getInstance()
                .getServer()
                .editmycollectionexer(umcId, exerId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Loading is hidden before any branch, including the logout return, so
                        // every response ends the indicator.
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            // For code 0, the server's message is shown as a toast and the view is
                            // not called.
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // A 200 response with ret 12 or 14 shows the logout dialog with
                                // the message and returns, so the view's editmycollectionexer
                                // never runs for it. Any other ret, for example 0, falls through
                                // and is delivered.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.editmycollectionexer(bean);
                                break;
                            // Any code other than 0 or 200 is dropped without a message after
                            // loading is hidden.
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // This hideLoading pairs with the showLoading above, so a failed request
                        // does not leave loading visible.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        // If showing the toast itself throws, the catch falls back to the generic
                        // message instead of letting the exception leave the error consumer.
                        try {
                            // java.util.concurrent.TimeoutException and OkHttp's
                            // java.net.SocketTimeoutException reach the timeout branch.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                // Anything else, for example an UnknownHostException, gets the
                                // generic message.
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e1) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    @Override
    public void getpptfilepath(String pptId) {
        if(!NetworkUtils.isConnected()){
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance()
                .getServer()
                .getpptfilepath(pptId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean bean) throws Exception {
                        mView.hideLoading();
                        // The branching matches editmycollectionexer: only code 200 with a ret
                        // other than 12 and 14 reaches mView.getpptfilepath, and code 0 shows the
                        // message.
                        switch (bean.getCode()){
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getpptfilepath(bean);
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Error handling here is the same as in the first method, including how
                        // timeouts are classified.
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
                        } catch (Exception e1) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    @Override
    public void getpracallbycatidafterppt(String umcId, String catId) {
        if(!NetworkUtils.isConnected()){
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The arguments are passed in the order umcId, then catId, which matches the
        // contract's parameter order.
        RetrofitHelper.getInstance()
                .getServer()
                .getpracallbycatidafterppt(umcId,catId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BasePracticeBean>() {
                    @Override
                    public void accept(BasePracticeBean bean) throws Exception {
                        mView.hideLoading();
                        // A BasePracticeBean goes to mView.getpracallbycatidafterppt only on code
                        // 200 with a ret of neither 12 nor 14. The logout-dialog case returns
                        // before that call.
                        switch (bean.getCode()){
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getpracallbycatidafterppt(bean);
                                break;
                            // Other codes reach no view method.
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            // ConnectException and NetworkErrorException get the same offline
                            // message used by the check before the request.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e1) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
