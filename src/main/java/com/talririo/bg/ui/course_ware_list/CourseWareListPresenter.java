/*
 * Fetches the courseware list for a user and course, then either hands it to the view or reports
 * why it could not. The request goes through the shared Retrofit server, composed with
 * RxSchedulers.applySchedulers and bindToLife. A reply is sorted by its code and ret values; a
 * failure is sorted by exception type into one of three toasts.
 */
package com.talririo.bg.ui.course_ware_list;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.CourseDataListBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class CourseWareListPresenter extends BasePresenter<CourseWareListContract.View> implements CourseWareListContract.Presenter {

    public CourseWareListPresenter(CourseWareListContract.View view) {
        super(view);
    }

    @Override
    public void getusercoursedata(String userid, String courseid) {

        //判断网络
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        RetrofitHelper.getInstance()
                .getServer()
                .getusercoursedata(userid, courseid)
                .compose(RxSchedulers.<CourseDataListBean>applySchedulers())
                .as(this.<CourseDataListBean>bindToLife())
                .subscribe(new Consumer<CourseDataListBean>() {
                    @Override
                    public void accept(CourseDataListBean result) throws Exception {
                        switch (result.getCode()) {
                            case 200://请求成功
                                // A ret of 12 or 14 inside a 200 reply is not passed to the view;
                                // the logout dialog opens with the server's message instead.
                                if (result.getRet() == 12 || result.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(result.getMessage());
                                } else {
                                    ((CourseWareListContract.View) mView).getusercoursedata(result);
                                }
                                break;
                            // Codes other than 200 and 0 fall through with no message.
                            case 0://请求失败
                                BaseUtils.showToast(result.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // Connection and timeout failures get their own toasts, and any other
                        // throwable gets the general one. If showing a toast throws, the catch
                        // falls back to the general toast.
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
