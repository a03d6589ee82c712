/*
 * Turns each of six view requests into one server call for the chapter-exercise screen. Each
 * method shows the loading indicator, returns early with a toast when offline, and subscribes to
 * one call on the server object from RetrofitHelper. It hides the indicator again on every
 * response or error. A 200 response whose ret is neither 12 nor 14 goes to the view callback with
 * the same name as the method; code 0 shows the server message as a toast; errors get a toast
 * chosen by exception type after being logged. The methods are independent of one another and
 * share only mView from BasePresenter.
 */
package com.talririo.bg.ui.chapter_exercise;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionResultBean;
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

public class ChapterExercisePresenter extends BasePresenter<ChapterExerciseContract.View> implements ChapterExerciseContract.Presenter {
    /**
     * Stores the view as mView through BasePresenter; every callback below calls it without a null
     * check.
     */
    public ChapterExercisePresenter(ChapterExerciseContract.View view) {
        super(view);
    }

    /**
     * Asks the server for a practice set using umcId and catId, with random passed through exactly
     * as the caller gives it. The resulting BasePracticeBean goes to
     * mView.genpracallbycatidbychapter.
     */
    @Override
    public void genpracallbycatidbychapter(String umcId, String catId, String random) {
        // Shown before the connectivity check, which is why the offline branch must hide it again
        // before returning.
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Built on the singleton's server object, then typed through the scheduler transformer for
        // BasePracticeBean and BasePresenter's bindToLife converter before subscribing.
        RetrofitHelper.getInstance().getServer()
                .genpracallbycatidbychapter(umcId, catId, random)
                .compose(RxSchedulers.<BasePracticeBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BasePracticeBean>() {
                    @Override
                    public void accept(BasePracticeBean bean) throws Exception {

                        // Hidden first so that responses with codes other than 200 and 0, which
                        // the switch ignores, still clear the indicator.
                        mView.hideLoading();
                        int code = bean.getCode();
                        // As in the other requests here, a 200 response with ret 12 or 14 opens
                        // the logout dialog instead of reaching the view.
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.genpracallbycatidbychapter(bean);
                                break;
                            // A code-0 response shows the server's message as a toast and never
                            // reaches the view.
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            // ConnectException and NetworkErrorException give the network-status
                            // toast, TimeoutException and SocketTimeoutException give the timeout
                            // toast, and anything else gives the generic one.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e1) {
                            // Shown if raising a toast inside the try throws.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Saves a chapter practice record. The map goes to the server call unchanged as the request
     * parameters, so the caller supplies every key and value; the reply is a plain BaseBean.
     */
    @Override
    public void newsavechapterpracrec(Map<String, String> map) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .newsavechapterpracrec(map)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {

                        mView.hideLoading();
                        int code = bean.getCode();
                        // Only a 200 response with ret other than 12 or 14 reaches
                        // mView.newsavechapterpracrec. For example, ret 14 opens the logout
                        // dialog, and the view is never told that the request finished.
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.newsavechapterpracrec(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Hiding on error as well as on success means each showLoading call here
                        // is paired with exactly one hideLoading.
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
     * Sends umcId and exerId to the server's editmycollectionexer call. The BaseBean reply reaches
     * mView.editmycollectionexer under the same code and ret rules as the other methods.
     */
    @Override
    public void editmycollectionexer(final String umcId, String exerId) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .editmycollectionexer(umcId, exerId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {

                    @Override
                    public void accept(BaseBean bean) throws Exception {

                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.editmycollectionexer(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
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


    /**
     * Looks up the file path for one pptId. The whole PPTFilePathBean is forwarded, so the view
     * reads the path from the bean itself.
     */
    @Override
    public void getpptfilepath(String pptId) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .getpptfilepath(pptId)
                .compose(RxSchedulers.<PPTFilePathBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean bean) throws Exception {

                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getpptfilepath(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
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


    /**
     * Sends the caller's map to the server and hands the QuestionResultBean reply to
     * mView.newpostexerrecbychapter. Nothing here resubmits after an error, so any retry has to
     * start from the view.
     */
    @Override
    public void newpostexerrecbychapter(Map<String, String> map) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The reply type here is QuestionResultBean, so the scheduler transformer is typed to
        // match; the other map-taking methods use BaseBean.
        RetrofitHelper.getInstance().getServer()
                .newpostexerrecbychapter(map)
                .compose(RxSchedulers.<QuestionResultBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<QuestionResultBean>() {
                    @Override
                    public void accept(QuestionResultBean bean) throws Exception {

                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    // Returning here skips the view callback; the loading
                                    // indicator was already hidden above.
                                    return;
                                }
                                mView.newpostexerrecbychapter(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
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


    /**
     * Sends the caller's map to the server's scoringMethod call and reports the BaseBean reply
     * through mView.scoringMethod.
     */
    @Override
    public void scoringMethod(Map<String, String> map) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .scoringMethod(map)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {

                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                // Reached only on code 200 with ret not 12 or 14. With code 0 the
                                // user sees the server message instead, and the view callback is
                                // not made.
                                mView.scoringMethod(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Hidden on error too, so a failed scoring request does not leave the
                        // indicator showing.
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
}
