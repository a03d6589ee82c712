/*
 * Sends a user's question, given as a map of string fields, to the server through the shared
 * Retrofit service and reports the outcome to the view. saveUserQuestion shows loading and stops
 * early with a toast when there is no connection. Otherwise it subscribes on the schedulers from
 * RxSchedulers, through bindToLife() from BasePresenter. A code-200 response reaches the view
 * unless ret is 12 or 14, in which case the logout dialog opens instead; a failed request is
 * turned into one of three toasts.
 */
package com.talririo.bg.ui.answer_publish;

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

public class PublishPresenter extends BasePresenter<PublishContract.View> implements PublishContract.Presenter {

    public PublishPresenter(PublishContract.View view) {
        super(view);
    }
    @Override
    public void saveUserQuestion(Map<String,String> map) {
        // Loading is shown before the connectivity check, so the offline branch must hide it again
        // before returning.
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            mView.hideLoading();
            return;
        }
        // The request is sent only when subscribed, and the subscription passes through
        // as(bindToLife()) so it follows the view's lifetime as BasePresenter defines it.
        RetrofitHelper.getInstance().getServer()
                .saveUserQuestion(map)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Loading is hidden before the switch, so every response ends the spinner;
                        // codes other than 0 and 200 do nothing more.
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // Inside code 200, ret 12 or 14 shows the logout dialog with the
                                // server message and skips the view. For example, code 200 with
                                // ret 14 never reaches mView.saveUserQuestion.
                                if(bean.getRet() == 12 || bean.getRet() == 14){
                                    //重新登录
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }
                                else {
                                    mView.saveUserQuestion(bean);
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors come here instead of to the success consumer, so loading must be
                        // hidden here as well; the message is logged before it is mapped to a
                        // toast.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // Connection-type errors get the network message, TimeoutException
                            // and SocketTimeoutException get the timeout message, and anything else gets the generic
                            // message.
                            if (throwable instanceof ConnectException
                                    ||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException
                                    || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            // Only a failure inside showToast can reach this catch, and it falls
                            // back to the generic network message.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
