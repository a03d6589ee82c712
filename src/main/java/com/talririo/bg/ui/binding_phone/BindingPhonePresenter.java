/*
 * Issues the three phone-binding requests (send verification code, verify mobile, save mobile)
 * through the shared Retrofit service and hands results to the bound view. Each method follows the
 * same order: show loading, return with a toast if offline, subscribe on RxSchedulers' schedulers
 * through bindToLife(), then hide loading in both the success and error consumers. Code 0 shows
 * the server message, and code 200 with ret 12 or 14 opens the logout dialog. Any other code-200
 * response reaches the view callback of the same name, while other codes only hide loading.
 */
package com.talririo.bg.ui.binding_phone;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class BindingPhonePresenter extends BasePresenter<BindingPhoneContract.View> implements BindingPhoneContract.Presenter {
    public BindingPhonePresenter(BindingPhoneContract.View view) {
        super(view);
    }

    /**
     * Forwards all five arguments unchanged; the activity has already encrypted the mobile, so no
     * encryption happens here.
     */
    @Override
    public void sendverifycode(String userId, String mobile, String imgCode, String randomCode, String agencyId) {
        mView.showLoading();
        // Offline means no request is sent; loading is hidden and a toast is shown.
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .sendverifycode(userId,mobile,imgCode,randomCode,agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<SendVerifyCodeBean>() {
                    @Override
                    public void accept(SendVerifyCodeBean bean) throws Exception {
                        // Hidden before the switch so every response, matched or not, ends the
                        // spinner.
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // A re-login result never reaches the view. For example, code 200
                                // with ret 12 shows the logout dialog and skips
                                // mView.sendverifycode, so no countdown starts.
                                if(bean.getRet() == 12 || bean.getRet() == 14){
                                    //重新登录
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }
                                else {
                                    mView.sendverifycode(bean);
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors arrive here instead of at the success consumer, so loading is hidden
                    // here too, and the message is logged before it is mapped to a toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // ConnectException and NetworkErrorException give the network message,
                            // and TimeoutException or SocketTimeoutException give the timeout
                            // message. Any other type, such as UnknownHostException, falls to the
                            // generic message.
                            if (throwable instanceof ConnectException
                                    ||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same flow as sendverifycode, but sends mobile and code exactly as given, and a normal result
     * goes to mView.verifyMobile.
     */
    @Override
    public void verifyMobile(String mobile, String code) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .verifyMobile(mobile,code)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if(bean.getRet() == 12 || bean.getRet() == 14){
                                    //重新登录
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }
                                else {
                                    mView.verifyMobile(bean);
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException
                                    ||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Sends the mobile, code and userId exactly as the activity passed them. A normal code-200
     * result goes to mView.saveMobile, which checks results itself before storing anything.
     */
    @Override
    public void saveMobile(String mobile, String code, String userId) {
        mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer()
                .saveMobile(mobile,code,userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        switch (bean.getCode()) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                // As in the other methods, ret 12 or 14 takes priority over the
                                // normal result, so the view's saveMobile is not called and the
                                // number is not stored locally.
                                if(bean.getRet() == 12 || bean.getRet() == 14){
                                    //重新登录
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                }
                                else {
                                    mView.saveMobile(bean);
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only a toast appears: nothing is stored and the screen stays
                        // open, so the user can submit again.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException
                                    ||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
