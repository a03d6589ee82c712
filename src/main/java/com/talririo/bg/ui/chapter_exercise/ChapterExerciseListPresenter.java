/*
 * Fetches course chapters and practice data for the chapter-exercise list screen. Each method
 * checks connectivity, sends one request through the server object from RetrofitHelper, and passes
 * a successful bean to the view callback that has the same name. Responses are routed by code: 200
 * reaches the view unless ret is 12 or 14, which opens the logout dialog instead, and 0 shows the
 * server message as a toast. The only state is mView, inherited from BasePresenter and set by the
 * constructor.
 */
package com.talririo.bg.ui.chapter_exercise;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class ChapterExerciseListPresenter extends BasePresenter<ChapterExerciseListContract.View> implements ChapterExerciseListContract.Presenter {
    public ChapterExerciseListPresenter(ChapterExerciseListContract.View view) {
        super(view);
    }

    /**
     * Passes umcId and flag unchanged to the server call. Because showLoading runs before the
     * connectivity check, every exit path, including the offline return, has to hide the indicator
     * again.
     */
    @Override
    public void getcoursechapter(String umcId, String flag) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            // Needed because showLoading already ran; without it the indicator would stay on
            // screen while offline.
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The chain goes through the shared scheduler transformer and BasePresenter's bindToLife
        // converter before subscribing. The first Consumer gets each bean and the second gets any
        // error.
        RetrofitHelper.getInstance().getServer()
                .getcoursechapter(umcId, flag)
                .compose(RxSchedulers.<CourseChapterBean>applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<CourseChapterBean>() {
                    @Override
                    public void accept(CourseChapterBean bean) throws Exception {

                        mView.hideLoading();
                        int code = bean.getCode();
                        // hideLoading runs before this switch, so every response clears the
                        // indicator. Only codes 200 and 0 are handled; any other code, for example
                        // 500, leaves the switch with nothing shown.
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getcoursechapter(bean);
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
                            // Connection failures get the network-status toast and
                            // java.util.concurrent.TimeoutException gets the timeout toast.
                            // Anything else, SocketTimeoutException included since it is not
                            // matched here, gets the generic network-error toast.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof java.util.concurrent.TimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e1) {
                            // Reached if raising a toast in the try throws; the generic message is
                            // shown instead.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Fetches practice data for umcId and type. Unlike getcoursechapter, it never calls
     * showLoading or hideLoading, so this request shows no loading indicator.
     */
    @Override
    public void getPractise(String umcId, String type) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .getPractise(umcId, type)
                .compose(RxSchedulers.<PractiseBean>applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<PractiseBean>() {
                    @Override
                    public void accept(PractiseBean bean) throws Exception {
                        int code = bean.getCode();
                        switch (code) {
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getPractise(bean);
                                break;
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // This handler also sends SocketTimeoutException to the timeout toast.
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
