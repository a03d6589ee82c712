/*
 * Sends an error report with the caller's token, user id, class id and form fields to the server,
 * then turns the reply into view callbacks or toasts. A connectivity check runs first. The loading
 * indicator is then shown and the request goes through the shared Retrofit service. One of two
 * consumers handles the outcome, and each hides the indicator before doing anything else.
 */
package com.talririo.bg.ui.report_error;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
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

public class ReportErrorPresenter extends BasePresenter<ReportErrorContract.View> implements ReportErrorContract.Presenter {

    public ReportErrorPresenter(ReportErrorContract.View view) {
        super(view);
    }

    @Override
    public void postMyErrReport(String token, String userId,String classId, Map<String, String> maps) {
        // With no connection it shows a toast and returns before showLoading, so there is no
        // indicator left to hide.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        mView.showLoading();

        RetrofitHelper.getInstance().getServer().postMyErrReport(token, userId, classId, maps)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {

                        mView.hideLoading();

                        // Only code 200 can reach the view. Code 0 shows the server message as a
                        // toast, and any other code is dropped with nothing shown.
                        switch (bean.getCode()) {
                            case 200:
                                // Within code 200, a ret of 12 or 14 opens the logout dialog with
                                // the server message instead of handing the bean to the view.
                                if (bean.getRet() == 12||bean.getRet() == 14){
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }else {
                                    mView.postMyErrReport(bean);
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
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            // Connection failures and timeouts each get their own toast; any other
                            // throwable gets the generic network message.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception mE) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
