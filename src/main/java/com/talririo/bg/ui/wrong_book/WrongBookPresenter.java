/*
 * Runs the wrong-book screen's four server requests and reports the results back to the view. Each
 * method checks connectivity, starts the Retrofit call and subscribes with two consumers. The
 * success consumer switches on code. For 200 it either calls BaseYcDialog.logOutDialog when ret is
 * 12 or 14, or forwards the bean to the View method of the same name. For 0 it toasts the server
 * message. The error consumer maps the exception type to a toast. Three requests wrap the call in
 * showLoading and hideLoading; getcostommajor does not.
 */
package com.talririo.bg.ui.wrong_book;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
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

/**
 * 描述：错题本
 */

public class WrongBookPresenter extends BasePresenter<WrongBookContract.View> implements
        WrongBookContract.Presenter {
    /**
     * Hands the view to BasePresenter; the mView used in every consumer is not declared in this
     * class.
     */
    public WrongBookPresenter(WrongBookContract.View mView) {
        super(mView);
    }

    /**
     * 生成练习
     */
    @Override
    public void genwrongrecall(String userId, String courseId) {
        // The offline check comes before showLoading, so an early return never leaves a loading
        // indicator waiting for a hideLoading.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Shown before subscribing. Both consumers call hideLoading first, so every request that
        // completes or fails clears the indicator.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().genwrongrecall(userId, courseId)
                .compose(RxSchedulers.<BasePracticeBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BasePracticeBean>() {
                    @Override
                    public void accept(BasePracticeBean basePracticeBean) throws Exception {
                        mView.hideLoading();
                        // Only codes 200 and 0 have a branch. Any other code, for example 500, is
                        // ignored after hideLoading, so the view gets neither a callback nor a
                        // toast.
                        switch (basePracticeBean.getCode()) {
                            case 200://成功
                                // ret is checked only inside code 200. A bean with code 200 and
                                // ret 12 goes to logOutDialog with its message and never reaches
                                // mView.genwrongrecall.
                                if (basePracticeBean.getRet() == 12 || basePracticeBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(basePracticeBean.getMessage());
                                } else {
                                    //成功后返回数据在这里处理
                                    mView.genwrongrecall(basePracticeBean);
                                }
                                break;
                            case 0://失败
                                BaseUtils.showToast(basePracticeBean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The indicator is hidden before the toasts so that it clears even if the
                        // toast code throws.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // The try/catch means that a failure while choosing or showing a toast
                        // still ends in the generic message.
                        try {
                            // ConnectException and NetworkErrorException share the offline-check
                            // message, and TimeoutException and SocketTimeoutException share the
                            // timeout message. Anything else gets the generic message.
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
     * 删除错题
     */
    @Override
    public void delwrongexer(String wrongId) {
        // Uses the same offline guard as genwrongrecall; wrongId is passed to the server call
        // unchanged.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().delwrongexer(wrongId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        // Uses the same dispatch as genwrongrecall: only code 200 with a ret other
                        // than 12 or 14 reaches mView.delwrongexer, while code 0 shows the
                        // message.
                        switch (baseBean.getCode()) {
                            case 200://成功
                                if (baseBean.getRet() == 12 || baseBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                } else {
                                    //成功后返回数据在这里处理
                                    mView.delwrongexer(baseBean);
                                }
                                break;
                            case 0://失败
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path mirrors genwrongrecall, and the loading indicator is
                        // cleared first.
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

    /**
     * 获取课件路径
     */
    @Override
    public void getpptfilepath(String pptId) {
        // The guard runs before showLoading, as in the other requests, so an offline call needs no
        // hideLoading.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Same code and ret handling as the other requests. pptId is passed through
        // unchanged.
        RetrofitHelper.getInstance()
                .getServer()
                .getpptfilepath(pptId)
                .compose(RxSchedulers.<PPTFilePathBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean bean) throws Exception {
                        mView.hideLoading();
                        // A bean with code 0 only shows its message. mView.getpptfilepath is
                        // called only for code 200 with a ret other than 12 or 14.
                        switch (bean.getCode()) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    mView.getpptfilepath(bean);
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
                        // Hidden before any toast, so a failed request never leaves the indicator
                        // showing.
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

    /**
     * 获取课程列表
     */
    @Override
    public void getcostommajor(String userId, String keywords) {
        // An offline call returns here after a toast, and the view gets no getcostommajor
        // callback.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Runs without showLoading, so neither consumer calls hideLoading. keywords is passed
        // through unchanged alongside userId.
        RetrofitHelper.getInstance()
                .getServer()
                .getcostommajor(userId, keywords)
                .compose(RxSchedulers.<CourseListBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean bean) throws Exception {
                        // Uses the same code and ret dispatch as the other requests. For example,
                        // code 200 with ret 3 reaches mView.getcostommajor, code 200 with ret 14
                        // opens logOutDialog, and code 0 shows a toast.
                        switch (bean.getCode()) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    mView.getcostommajor(bean);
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
                        // Failures only log and show a toast; the view receives no callback for a
                        // failed course-list request.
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
