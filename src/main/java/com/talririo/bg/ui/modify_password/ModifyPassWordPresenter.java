/*
 * Sends the two password-change requests, one asking for a verification code and one submitting
 * the new password, and hands usable results back to the view. Both methods follow one path: stop
 * with a toast when offline, otherwise show loading. They then call the server through
 * RetrofitHelper, apply RxSchedulers.applySchedulers and pass the stream through bindToLife. Each
 * result and error callback hides loading first, then reacts. Results are routed by code and ret,
 * and errors are turned into a toast chosen by exception type. mView comes from BasePresenter,
 * which receives the view in the constructor.
 */
package com.talririo.bg.ui.modify_password;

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

/**
 * Package : com.talririo.bg.ui.modify_password
 */

public class ModifyPassWordPresenter extends BasePresenter<ModifyPassWordContract.View> implements ModifyPassWordContract.Presenter {


    public ModifyPassWordPresenter(ModifyPassWordContract.View view) {
        super(view);
    }

    @Override
    public void sendverifycode(String userId, String mobile, String imgCode, String randomCode, String agencyId) {
        // The connectivity check comes before showLoading, so when offline no indicator appears,
        // no request is sent and the view gets no callback.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Paired with the hideLoading call at the start of both subscriber callbacks, so any
        // response or error dismisses it.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .sendverifycode(userId, mobile, imgCode, randomCode, agencyId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<SendVerifyCodeBean>() {
                    @Override
                    public void accept(SendVerifyCodeBean entity) throws Exception {
                        mView.hideLoading();
                        // Only codes 0 and 200 are handled. Any other code just hides loading. For
                        // example, code 200 with ret 12 or 14 opens the logout dialog with the
                        // server message and skips the view. Code 200 with ret 3 reaches
                        // mView.sendverifycode(entity). Code 0 shows the server message as a
                        // toast.
                        switch (entity.getCode()) {
                            case 0://失败
                                BaseUtils.showToast(entity.getMessage());
                                break;
                            case 200://成功
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());

                                } else {
                                    mView.sendverifycode(entity);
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
                        // The exception message is logged as-is and may be null, which is then
                        // concatenated as the text "null".
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // If picking or showing the specific toast throws, the catch still shows
                        // the generic network-error message.
                        try {
                            // ConnectException or NetworkErrorException gives the check-network
                            // toast. TimeoutException or SocketTimeoutException gives the timeout
                            // toast. Every other throwable type gives the generic network-error
                            // toast.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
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

    @Override
    public void modifypassword(String userId, String oldPassword, String newPassword, String verifyCode) {
        // Same offline short-circuit as sendverifycode: no loading indicator and no request.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The four arguments go to the server unchanged. Comparing the new password with its
        // confirmation is not done here.
        RetrofitHelper.getInstance().getServer()
                .modifypassword(userId, oldPassword, newPassword, verifyCode)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean entity) throws Exception {
                        mView.hideLoading();
                        // Same routing as sendverifycode. Only code 200 with a ret other than 12
                        // or 14 calls mView.modifypassword with the whole BaseBean. Codes other
                        // than 0 and 200 are silently dropped.
                        switch (entity.getCode()) {
                            case 0://失败
                                BaseUtils.showToast(entity.getMessage());
                                break;
                            case 200://成功
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());

                                } else {
                                    mView.modifypassword(entity);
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
                        // Errors are handled the same way as in sendverifycode: log, then one
                        // toast chosen by exception type.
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
