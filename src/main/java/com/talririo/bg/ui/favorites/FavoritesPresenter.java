/*
 * Loads and edits the user's favorites for a FavoritesContract.View by sending six kinds of server
 * requests through RetrofitHelper and passing each reply back to the view held in mView. Every
 * request follows the same path. A connectivity check stops early with a toast. Otherwise the
 * view's loading indicator is shown, the server call is wrapped by the RxSchedulers transformer
 * and bindToLife, and a success consumer and an error consumer are subscribed. The success
 * consumer branches on the reply code and ret value, and the error consumer picks one of three
 * toasts from the exception type. The major-name lookup is the only request that runs without the
 * loading indicator.
 */
package com.talririo.bg.ui.favorites;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FavoritesVideoBean;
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
 * Declares no fields of its own; all view access goes through mView, which BasePresenter sets up.
 */
public class FavoritesPresenter extends BasePresenter<FavoritesContract.View> implements FavoritesContract.Presenter {
    /**
     * Hands the view to BasePresenter, where the request methods reach it as mView.
     */
    public FavoritesPresenter(FavoritesContract.View view) {
        super(view);
    }

    //我的收藏 视频
    @Override
    public void getmycollectionpptlist(String userId, String courseId) {
        // Runs before anything else, so when offline neither the loading indicator nor the request
        // starts, and this path needs no hideLoading.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Shown before subscribing; each of the two consumers hides it as its first step, so it
        // closes on every reply code and on every error.
        mView.showLoading();
        // The Observable is composed with the RxSchedulers transformer and then bound with
        // bindToLife from BasePresenter before the two consumers are subscribed.
        RetrofitHelper.getInstance().getServer().getmycollectionpptlist(userId, courseId)
                .compose(RxSchedulers.<FavoritesVideoBean>applySchedulers())
                .as(this.<FavoritesVideoBean>bindToLife())
                .subscribe(new Consumer<FavoritesVideoBean>() {
                    @Override
                    public void accept(FavoritesVideoBean bean) throws Exception {
                        mView.hideLoading();
                        int code = bean.getCode();
                        // Only codes 0 and 200 are handled; any other code, for example 500, falls
                        // out of the switch with no toast and no view callback, so the screen just
                        // stops loading.
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // For a code 200 reply, ret 12 or 14 opens the logout dialog with
                                // the server message and returns before the view sees the bean;
                                // code 200 with ret 0 goes on to the view.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // Reached only for code 200 with a ret other than 12 or 14.
                                mView.getmycollectionpptlist(bean);
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        // Logged before the toast is chosen, so the real cause is kept even when
                        // the user only sees the generic text.
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            // Connection failures reuse the same text as the offline check at the
                            // top of the method.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                // Any other throwable gets the generic network-error text.
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e1) {
                            // Used only if the branch above throws while choosing or showing its
                            // toast.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });

    }

    //我的收藏 练习题
    @Override
    public void getmycollectionpraclist(String userId, String courseId) {
        // Same order as the video list: offline check, then loading indicator, then request; only
        // the endpoint and bean type differ.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();

        RetrofitHelper.getInstance().getServer().getmycollectionpraclist(userId, courseId)
                .compose(RxSchedulers.<BasePracticeBean>applySchedulers())
                .as(this.<BasePracticeBean>bindToLife())
                .subscribe(new Consumer<BasePracticeBean>() {
                    @Override
                    public void accept(BasePracticeBean bean) throws Exception {

                        // Hidden before the code is read, so a reply that matches neither case
                        // still closes the indicator.
                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // The view gets the whole BasePracticeBean and reads the exercise
                                // list from it.
                                mView.getmycollectionpraclist(bean);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // As in the other error handlers, hiding comes first so every error path
                        // closes the indicator.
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

    /**
     * Fetches the file path for the given pptId, with the same status handling as the list requests.
     */
    @Override
    public void getpptfilepath(String pptId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // pptId is sent as given; on success the view gets a PPTFilePathBean.
        RetrofitHelper.getInstance().getServer().getpptfilepath(pptId)
                .compose(RxSchedulers.<PPTFilePathBean>applySchedulers())
                .as(this.<PPTFilePathBean>bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean bean) throws Exception {
                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // Reached only when the session check above passes.
                                mView.getpptfilepath(bean);
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Hides the indicator before the toast, matching the other requests.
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

    /**
     * Unlike the other requests, the user id is not a parameter but is read from SPStaticUtils
     * when the call is made, so the request uses whatever id is stored at that moment.
     */
    @Override
    public void editmycollectionexernew(String courseId, String exerId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The argument order is courseId, exerId, then the stored userId, which differs from the
        // method's own parameter order.
        RetrofitHelper.getInstance().getServer().editmycollectionexernew(courseId, exerId, SPStaticUtils.getString("userId"))
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // The reply is a plain BaseBean, so the view receives only the code, ret
                        // and message fields the checks here also use.
                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // The view is told the edit went through only for code 200 with an
                                // acceptable ret; on code 0 the user sees the server message
                                // instead.
                                mView.editmycollectionexernew(bean);
                                break;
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
                        } catch (Exception e1) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }

                    }
                });
    }

    //添加或取消收藏课程
    @Override
    public void addordelmycollectionppt(String umcId, String pptId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // umcId and pptId are sent as given, and the server's result comes back as a plain
        // BaseBean.
        RetrofitHelper.getInstance().getServer().addordelmycollectionppt(umcId, pptId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Hidden first so a repeated tap cannot leave the indicator open after
                        // this reply arrives.
                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // The view gets the bean and decides from it how to update the
                                // favorite state it shows.
                                mView.addordelmycollectionppt(bean);
                                break;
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
                        } catch (Exception e1) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });

    }

    //查询学生专业名称
    @Override
    public void getcostommajor(String userId, String keywords) {
        // The offline check still runs, but with no loading indicator this path and the request
        // path have nothing to close.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // No showLoading here, and neither consumer calls hideLoading; adding one without the
        // other would leave the indicator open or hide one that another request opened.
        RetrofitHelper.getInstance().getServer().getcostommajor(userId, keywords)
                .compose(RxSchedulers.<CourseListBean>applySchedulers())
                .as(this.<CourseListBean>bindToLife())
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean bean) throws Exception {
                        // Branches on the code exactly like the other replies, just without hiding
                        // an indicator first.
                        int code = bean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // The view gets the CourseListBean for the given userId and
                                // keywords.
                                mView.getcostommajor(bean);
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Only logs and toasts; there is no loading state to reset for this
                        // request.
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
}
