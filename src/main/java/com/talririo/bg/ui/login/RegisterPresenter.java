package com.talririo.bg.ui.login;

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

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * 构造Presenter
     * 注意：不能单独使用，如果没有视图的引用会造成空指针异常
     */
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void userregister(String userMobile, String password, String userName, String verifyCode, String userCode, String checkImgCode, String checkImgId, String agencyId, String spreadCode, String androidId, String imeiNo) {

        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance()
                .getServer().userregister(userMobile, password, userName, verifyCode, userCode, checkImgCode, checkImgId, agencyId, spreadCode, androidId, imeiNo)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean responseBody) throws Exception {
                        mView.hideLoading();
                        switch (responseBody.getCode()) {
                            case 0:
                                BaseUtils.showToast(responseBody.getMessage());
                                break;
                            case 200:
                                if (responseBody.getRet() == 12 || responseBody.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(responseBody.getMessage());
                                    return;
                                }
                                mView.userregister(responseBody);

                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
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

    @Override
    public void sendverifycode(String userMobile, String verifyCodeType, String function, String checkImgCode, String checkImgId) {

        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance()
                .getServer().sendverifycode(userMobile, verifyCodeType, function, checkImgCode, checkImgId)
                .compose(RxSchedulers.<SendVerifyCodeBean>applySchedulers())
                .as(this.<SendVerifyCodeBean>bindToLife())
                .subscribe(new Consumer<SendVerifyCodeBean>() {
                    @Override
                    public void accept(SendVerifyCodeBean responseBody) throws Exception {
                        mView.hideLoading();
                        switch (responseBody.getCode()) {
                            case 0:
                                BaseUtils.showToast(responseBody.getMessage());
                                break;
                            case 200:
                                if (responseBody.getRet() == 12 || responseBody.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(responseBody.getMessage());
                                    return;
                                }
                                mView.sendverifycode(responseBody);

                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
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
