/*
 * Sends three question-details requests to the server and reports each result back to the view.
 * Every public method runs the same sequence: stop with a toast when there is no connection, show
 * loading, build the call from the RetrofitHelper singleton, apply RxSchedulers and
 * BasePresenter's bindToLife(), and subscribe with a success consumer and an error consumer. Both
 * consumers hide loading before anything else, so each reply or failure closes the indicator the
 * call opened. Only a code 200 reply whose ret is neither 12 nor 14 reaches the view's matching
 * callback.
 */
package com.talririo.bg.ui.question_details;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.PPTFilePathBean;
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

public class QuestionDetailsPresenter extends BasePresenter<QuestionDetailsContract.View> implements QuestionDetailsContract.Presenter {

    /**
     * The view is handed to BasePresenter; the callbacks below reach it through mView.
     */
    public QuestionDetailsPresenter(QuestionDetailsContract.View view) {
        super(view);
    }

    @Override
    public void newsavechapterpracrec(Map<String, String> map) {
        // The offline check runs before showLoading, so the early return leaves no indicator to
        // hide.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();

        RetrofitHelper.getInstance().getServer().newsavechapterpracrec(map)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        // Dispatch on code: 200 goes on to read ret, 0 shows the server message as
                        // a toast, and any other code does nothing beyond the loading already
                        // hidden. Example: code 200 with ret 14 opens BaseYcDialog.logOutDialog
                        // with the message and never calls mView.newsavechapterpracrec, while code
                        // 200 with ret 1 forwards the bean.
                        switch (bean.getCode()) {
                            case 200:
                                if (bean.getRet()==12 ||bean.getRet()==14){
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }else {
                                    mView.newsavechapterpracrec(bean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors skip the code switch entirely: the view callback is not called
                        // and the user sees only a toast.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // Classifies by exception type: ConnectException or
                            // NetworkErrorException gives the network-state toast,
                            // TimeoutException or SocketTimeoutException gives the timeout toast,
                            // and anything else gives the generic network-error toast.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else {
                                if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                    BaseUtils.showToast("请求超时！");
                                } else {
                                    BaseUtils.showToast("网络错误，请检查网络后重试！");
                                }
                            }
                        } catch (Exception e) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");

                        }
                    }
                });
    }


    @Override
    public void editmycollectionexer(String umcId,String exerId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();

        RetrofitHelper.getInstance().getServer().editmycollectionexer(umcId,exerId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 200:
                                // A ret of 12 or 14 diverts to the logout dialog even though the
                                // code is 200.
                                if (bean.getRet()==12 ||bean.getRet()==14){
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }else {
                                    mView.editmycollectionexer(bean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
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
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else {
                                if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                    BaseUtils.showToast("请求超时！");
                                } else {
                                    BaseUtils.showToast("网络错误，请检查网络后重试！");
                                }
                            }
                        } catch (Exception e) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");

                        }
                    }
                });

    }


    @Override
    public void getpptfilepath(String pptId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();

        RetrofitHelper.getInstance().getServer().getpptfilepath(pptId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 200:
                                if (bean.getRet()==12 ||bean.getRet()==14){
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }else {
                                    mView.getpptfilepath(bean);

                                }
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hidden first, so a failed request does not leave the indicator showing.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else {
                                if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                    BaseUtils.showToast("请求超时！");
                                } else {
                                    BaseUtils.showToast("网络错误，请检查网络后重试！");
                                }
                            }
                        } catch (Exception e) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");

                        }
                    }
                });
    }




}
