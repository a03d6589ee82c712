/*
 * Loads one teacher's details for the view and maps the response to UI actions. getteacherinfo
 * first checks connectivity, then shows loading and issues the request through the shared Retrofit
 * server. The schedulers from RxSchedulers are applied to the request. The success consumer
 * dispatches on the response code and ret value. The error consumer picks a toast from the
 * exception type. Both consumers hide the loading indicator first, so it is dismissed whichever
 * path runs.
 */
package com.talririo.bg.ui.teacher;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.TeacherInfoBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class TeacherInfoPresenter extends BasePresenter<TeacherInfoContract.View> implements TeacherInfoContract.Presenter {

    public TeacherInfoPresenter(TeacherInfoContract.View mView) {
        super(mView);
    }

    @Override
    public void getteacherinfo(String teacherId) {
        // Checked before showLoading, so an offline call only toasts and never leaves a loading
        // indicator showing.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .getteacherinfo(teacherId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherInfoBean>() {
                    @Override
                    public void accept(TeacherInfoBean teacherInfoBean) throws Exception {
                        mView.hideLoading();
                        // Code 0 shows the server message; any code other than 0 or 200 is
                        // ignored, and the view gets no callback.
                        switch (teacherInfoBean.getCode()) {
                            case 0:
                                BaseUtils.showToast(teacherInfoBean.getMessage());
                                break;
                            case 200:
                                // Under code 200, ret 12 or 14 opens the logout dialog with the
                                // server message and the view receives nothing; every other ret
                                // passes the bean to the view.
                                if (teacherInfoBean.getRet() == 12 || teacherInfoBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(teacherInfoBean.getMessage());
                                } else {
                                    mView.getteacherinfo(teacherInfoBean);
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
                            // ConnectException and NetworkErrorException map to the connectivity
                            // toast, timeout types to the timeout toast, and anything else to a
                            // generic network error.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // If building the message throws, the generic network error toast is
                            // still shown.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });


    }

}
