/*
 * Loads one course's detail for the introduction screen and turns the reply into a view update, a
 * toast or a logout dialog. A request is sent only when the device reports a connection. The
 * loading indicator shown before the request is hidden in both the success and the error handler.
 */
package com.talririo.bg.ui.course_introduction;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.CourseDetailBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class CourseIntroductionPresenter extends BasePresenter<CourseIntroductionContract.View> implements CourseIntroductionContract.Presenter {

    public CourseIntroductionPresenter(CourseIntroductionContract.View view) {
        super(view);
    }

    /**
     * 课程介绍界面
     * @param courseId
     * @param userId
     */
    @Override
    public void getusercoursepresentation(String courseId, String userId) {
        // Returns before showLoading, so an offline call never leaves a spinner up.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getusercoursepresentation(courseId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<CourseDetailBean>() {
                    @Override
                    public void accept(CourseDetailBean courseDetailBean) throws Exception {
                        mView.hideLoading();
                        // Code 0 carries an error message to show, and code 200 means a usable
                        // reply unless ret is 12 or 14. Any other code is dropped after hiding the
                        // loader, leaving the view unchanged.
                        switch (courseDetailBean.getCode()) {
                            case 0:
                                BaseUtils.showToast(courseDetailBean.getMessage());
                                break;
                            case 200:
                                // ret为12或14时弹出退出登录对话框
                                if (courseDetailBean.getRet() == 12 ||
                                        courseDetailBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(courseDetailBean.getMessage());
                                } else {
                                    // Only here does the view get the bean, so the activity's
                                    // stored detail stays null after code 0 or a logout reply.
                                    mView.getusercoursepresentation(courseDetailBean);
                                }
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
                            // ConnectException or NetworkErrorException maps to the network
                            // message, either timeout type to the timeout message, and anything
                            // else to a generic network error.
                            if (throwable instanceof ConnectException ||
                                    throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // If building or showing the toast throws, the generic message is
                            // tried once more.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

}
