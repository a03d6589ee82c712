/*
 * Sends the screen's five server requests, each through the same steps, and turns their results
 * into view callbacks, toasts or a logout dialog. Every public method returns early with a toast
 * when NetworkUtils reports no connection. Otherwise it shows loading, calls the matching
 * RetrofitHelper service method with its arguments unchanged, and subscribes with a success
 * consumer and an error consumer. Both consumers hide loading first, so a showLoading is followed
 * by a hideLoading whichever way the request ends.
 */
package com.talririo.bg.ui.teacher;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class TeacherAnswerDetailsPresenter extends BasePresenter<TeacherAnswerDetailsContract.View>
        implements TeacherAnswerDetailsContract.Presenter {

    /**
     * Hands the view to BasePresenter; the callbacks below reach it as mView.
     */
    public TeacherAnswerDetailsPresenter(TeacherAnswerDetailsContract.View view) {
        super(view);
    }

    /**
     * Passes all eleven arguments on unchanged, in the same order, to the service's
     * saveusercomment; a successful result reaches the view's saveusercomment.
     */
    @Override
    public void saveusercomment(String qId, String userId, String umcId,
                                String pId,
                                String pName, String fromPosition, String qPic1Url,
                                String qPic2Url, String qPic3Url,
                                String content, String type) {
        // The offline check comes before showLoading, so nothing is shown that would need hiding
        // and no request is made; the view gets no callback in this case, only the toast.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().saveusercomment(qId, userId, umcId,
                pId, pName, fromPosition, qPic1Url, qPic2Url, qPic3Url, content, type)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Hiding comes before any branch, so the loading indicator closes even
                        // when the response is dropped or leads to the logout dialog.
                        mView.hideLoading();
                        // Routing by code, then ret: code 0 toasts the server's message; code 200
                        // with ret 12 or 14 opens the logout dialog with that message and skips
                        // the view; code 200 with, say, ret 0 goes to mView.saveusercomment; any
                        // other code, such as 500, ends silently after hiding loading.
                        if (baseBean.getCode() == 0) {
                            BaseUtils.showToast(baseBean.getMessage());
                        } else if (baseBean.getCode() == 200) {
                            if (baseBean.getRet() == 12 || baseBean.getRet() == 14) {
                                BaseYcDialog.logOutDialog(baseBean.getMessage());
                            } else {
                                mView.saveusercomment(baseBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also close loading first, then log the message and pick one of
                        // three toasts by the exception's class.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // If showing the chosen toast throws, the catch falls back to the generic
                        // network-error toast.
                        try {
                            // Connection failures reuse the offline text from the pre-check;
                            // java.util.concurrent TimeoutException and SocketTimeoutException
                            // give the timeout text; every other Throwable gets the generic text.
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
     * Same flow as saveusercomment with two arguments; the bean reaches mView.saveusergoodnum only
     * on code 200 with a ret other than 12 or 14.
     */
    @Override
    public void saveusergoodnum(String qId, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().saveusergoodnum(qId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        // Same routing as in saveusercomment: code 0 toasts, code 200 with ret 12
                        // or 14 opens the logout dialog, other 200 results go to the view, other
                        // codes are dropped.
                        if (baseBean.getCode() == 0) {
                            BaseUtils.showToast(baseBean.getMessage());
                        } else if (baseBean.getCode() == 200) {
                            if (baseBean.getRet() == 12 || baseBean.getRet() == 14) {
                                BaseYcDialog.logOutDialog(baseBean.getMessage());
                            } else {
                                mView.saveusergoodnum(baseBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same three-way error classification; unlike a success, an error never
                        // reaches the view, so the screen learns of it only through the toast.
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
     * Differs from saveusergoodnum only in the service method it calls and in taking a comment id
     * where that method takes a question id; commentId and userId are forwarded in that order, and
     * results reach mView.savecommentgoodnum.
     */
    @Override
    public void savecommentgoodnum(String commentId, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().savecommentgoodnum(commentId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        if (baseBean.getCode() == 0) {
                            BaseUtils.showToast(baseBean.getMessage());
                        } else if (baseBean.getCode() == 200) {
                            if (baseBean.getRet() == 12 || baseBean.getRet() == 14) {
                                BaseYcDialog.logOutDialog(baseBean.getMessage());
                            } else {
                                mView.savecommentgoodnum(baseBean);
                            }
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

    /**
     * Forwards userId, qid, page and isTeacher in that order as strings, with no parsing or
     * checks, so the page value and the teacher flag are whatever the caller sends; a successful
     * QuestionDetailBean goes to mView.getquestiondetail.
     */
    @Override
    public void getquestiondetail(String userId, String qid, String page, String isTeacher) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getquestiondetail(userId, qid, page,
                isTeacher)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<QuestionDetailBean>() {
                    @Override
                    public void accept(QuestionDetailBean questionDetailBean) throws Exception {
                        mView.hideLoading();
                        // QuestionDetailBean is checked with the same getCode and getRet values as
                        // BaseBean; for example, code 200 with ret 14 opens the logout dialog
                        // instead of delivering the details.
                        if (questionDetailBean.getCode() == 0) {
                            BaseUtils.showToast(questionDetailBean.getMessage());
                        } else if (questionDetailBean.getCode() == 200) {
                            if (questionDetailBean.getRet() == 12 || questionDetailBean.getRet() == 14) {
                                BaseYcDialog.logOutDialog(questionDetailBean.getMessage());
                            } else {
                                mView.getquestiondetail(questionDetailBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the other requests, the view is told nothing on failure beyond
                        // hideLoading; only the toast reports the error.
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
     * Requests a file path for pptId, with the same connectivity check, loading and routing as the
     * other requests, and delivers the PPTFilePathBean to mView.getpptfilepath.
     */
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
                    public void accept(PPTFilePathBean pptFilePathBean) throws Exception {
                        mView.hideLoading();
                        // With code 0 the server message is toasted and no path is delivered, so
                        // the view must not wait for a callback.
                        if (pptFilePathBean.getCode() == 0) {
                            BaseUtils.showToast(pptFilePathBean.getMessage());
                        } else if (pptFilePathBean.getCode() == 200) {
                            if (pptFilePathBean.getRet() == 12 || pptFilePathBean.getRet() == 14) {
                                BaseYcDialog.logOutDialog(pptFilePathBean.getMessage());
                            } else {
                                mView.getpptfilepath(pptFilePathBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error handling repeats the other four requests exactly; a change to the
                        // messages or to the exception classes has to be made in all five copies.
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
