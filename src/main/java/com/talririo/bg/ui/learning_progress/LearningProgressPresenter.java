/*
 * Loads one user's progress in one course from the server and routes the outcome to the view. It
 * first checks connectivity, then shows loading and runs the Retrofit call through the shared
 * schedulers and bindToLife. The result is dispatched on the response's code and ret. Success goes
 * to the view, ret 12 or 14 opens a logout dialog, and code 0 shows the server's message. Request
 * failures become one of three toasts chosen by exception type.
 */
package com.talririo.bg.ui.learning_progress;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.PracprogressbyNewBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class LearningProgressPresenter extends BasePresenter<LearningProgressContract.View> implements LearningProgressContract.Presenter {

    public LearningProgressPresenter(LearningProgressContract.View mView) {
        super(mView);
    }

    @Override
    public void learningprogress(String userId, final String courseId) {
        // With no connection the method toasts and returns before showLoading, so no loading
        // indicator is left open.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Both consumers below call hideLoading first, so each request that reaches this point
        // closes the indicator whether it succeeds or fails.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().learningprogress(userId,courseId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PracprogressbyNewBean>() {
                    @Override
                    public void accept(PracprogressbyNewBean pracprogressbyNewBean) throws Exception {
                        mView.hideLoading();
                        // Example: code 200 with ret 14 opens the logout dialog and leaves the
                        // view untouched. Code 200 with any other ret fills the lists. Code 0 only
                        // toasts the message. Any other code is ignored without feedback.
                        switch (pracprogressbyNewBean.getCode()) {
                            case 200:
                                switch (pracprogressbyNewBean.getRet()) {
                                    case 12:
                                    case 14:
                                        BaseYcDialog.logOutDialog(pracprogressbyNewBean.getMessage());
                                        // Leaves accept at once, so the view callback is skipped
                                        // for session-ending responses.
                                        return;
                                    default:
                                        mView.learningprogress(pracprogressbyNewBean);
                                        break;
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(pracprogressbyNewBean.getMessage());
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
                            // Connection failures are tested before timeouts; anything else falls
                            // to the generic network-error toast.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception exception) {
                            // Shows the same generic toast if classifying the error throws.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
