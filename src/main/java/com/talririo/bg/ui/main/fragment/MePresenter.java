/*
 * Sends one request per public method through RetrofitHelper's server, runs it through
 * RxSchedulers.applySchedulers and bindToLife, and hands each reply to the MeContract.View method
 * of the same name. Each reply is branched on its code: 0 toasts the server message, 200 either
 * opens the logout dialog when ret is 12 or 14 or passes the bean to the view, and any other code
 * reaches no view callback. Failures are logged and mapped to one of three toasts by exception
 * type. The only state used is mView, so every showLoading must be matched by a hideLoading in
 * both consumers.
 */
package com.talririo.bg.ui.main.fragment;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.MineBean;
import com.talririo.bg.model.MineHeadBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class MePresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {
    public MePresenter(MeContract.View view) {
        super(view);
    }

    @Override
    public void getMine(String agencyId) {
        // Connectivity is checked before showLoading, so an offline call returns with only a toast
        // and never leaves a loading indicator that no consumer would hide.
        if(!NetworkUtils.isConnected()){
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getMine(agencyId)
                .compose(RxSchedulers.<MineBean>applySchedulers())
                .as(this.<MineBean>bindToLife())
                .subscribe(new Consumer<MineBean>() {
                    @Override
                    public void accept(MineBean result) throws Exception {
                        // hideLoading runs before the switch, so the indicator clears for every
                        // reply code, including codes that match neither case.
                        mView.hideLoading();
                        // 0: error, 200: success
                        switch (result.getCode()) {
                            // Code 0 toasts the server's message and then calls getMineError, so
                            // the view can leave its loading or empty state.
                            case 0:
                                BaseUtils.showToast(result.getMessage());
                                mView.getMineError();
                                break;
                            case 200:
                                // A 200 reply with ret 12 or 14 returns here, so getMine is not
                                // called; the logout dialog is the only response and no error
                                // callback fires.
                                if (result.getRet() == 12||result.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(result.getMessage());
                                    return;
                                }
                                mView.getMine(result);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path hides loading, calls getMineError and logs, so the view
                        // is released whatever the exception type is.
                        mView.hideLoading();
                        mView.getMineError();
                        LogUtils.e("请求出错："+throwable.getMessage());
                        // The try covers only the type checks and toasts; if showToast itself
                        // throws, the catch shows the generic retry toast once more.
                        try {
                            // TimeoutException here is the java.util.concurrent type; OkHttp's
                            // java.net.SocketTimeoutException is matched beside it.
                            if(throwable instanceof ConnectException||throwable instanceof NetworkErrorException){
                                // For example, a ConnectException while the device is offline ends
                                // here with the check-your-network toast.
                                BaseUtils.showToast("请检查您的网络状态！");
                            }else if(throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                // A SocketTimeoutException from a slow response lands here and
                                // shows the request-timed-out toast.
                                BaseUtils.showToast("请求超时！");
                            }else {
                                // Any other throwable gets the generic "network error, check and
                                // retry" toast.
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Follows the same path as getMine, but carries a MineHeadBean and reports failures through
     * getMineHeadError.
     */
    @Override
    public void getMineHead(String agencyId) {
        if(!NetworkUtils.isConnected()){
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getMineHead(agencyId)
                .compose(RxSchedulers.<MineHeadBean>applySchedulers())
                .as(this.<MineHeadBean>bindToLife())
                .subscribe(new Consumer<MineHeadBean>() {
                    @Override
                    public void accept(MineHeadBean result) throws Exception {
                        mView.hideLoading();
                        switch (result.getCode()) {
                            case 0:
                                BaseUtils.showToast(result.getMessage());
                                mView.getMineHeadError();
                                break;
                            case 200:
                                // As in getMine, ret 12 or 14 ends in the logout dialog alone and
                                // skips getMineHead on the view.
                                if (result.getRet() == 12||result.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(result.getMessage());
                                    return;
                                }
                                mView.getMineHead(result);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Here the error callback runs before hideLoading, the reverse of
                        // getMine's order; both still run on every failure.
                        mView.getMineHeadError();
                        mView.hideLoading();
                        LogUtils.e("请求出错："+throwable.getMessage());
                        try {
                            if(throwable instanceof ConnectException||throwable instanceof NetworkErrorException){
                                BaseUtils.showToast("请检查您的网络状态！");
                            }else if(throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * No connectivity check is made, so an offline call shows loading and then reaches the error
     * consumer, which hides it and shows one of the three toasts.
     */
    @Override
    public void userinfo(String userId) {
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().userinfo(userId)
                .compose(RxSchedulers.<UserInfoBean>applySchedulers())
                .as(this.<UserInfoBean>bindToLife())
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean result) throws Exception {
                        mView.hideLoading();
                        switch (result.getCode()) {
                            // Code 0 only toasts; the view has no error callback for this request,
                            // so it gets nothing beyond hideLoading.
                            case 0:
                                BaseUtils.showToast(result.getMessage());
                                break;
                            case 200:
                                if (result.getRet() == 12||result.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(result.getMessage());
                                    return;
                                }
                                mView.userinfo(result);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // There is no view error callback on this path, so on failure the view
                        // sees only hideLoading and a toast.
                        mView.hideLoading();
                        LogUtils.e("请求出错："+throwable.getMessage());
                        try {
                            if(throwable instanceof ConnectException||throwable instanceof NetworkErrorException){
                                BaseUtils.showToast("请检查您的网络状态！");
                            }else if(throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Takes the same path as userinfo: no connectivity check, and fileName and userId go to the
     * server in that order.
     */
    @Override
    public void saveuserheaderpic(String fileName, String userId) {
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().saveuserheaderpic(fileName,userId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean result) throws Exception {
                        mView.hideLoading();
                        switch (result.getCode()) {
                            case 0:
                                BaseUtils.showToast(result.getMessage());
                                break;
                            case 200:
                                // As elsewhere, ret 12 or 14 shows the logout dialog and
                                // saveuserheaderpic is not called on the view.
                                if (result.getRet() == 12||result.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(result.getMessage());
                                    return;
                                }
                                mView.saveuserheaderpic(result);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错："+throwable.getMessage());
                        try {
                            if(throwable instanceof ConnectException||throwable instanceof NetworkErrorException){
                                BaseUtils.showToast("请检查您的网络状态！");
                            }else if(throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * This request neither shows nor hides loading, so it runs without a visible indicator, though
     * the connectivity check still guards it.
     */
    @Override
    public void getsysteminfo(String agencyId) {
        if(!NetworkUtils.isConnected()){
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getsysteminfo(agencyId)
                .compose(RxSchedulers.<AboutBean>applySchedulers())
                .as(this.<AboutBean>bindToLife())
                .subscribe(new Consumer<AboutBean>() {
                    @Override
                    public void accept(AboutBean result) throws Exception {
                        // With no loading to clear, the switch acts on the code at once; code 0
                        // only toasts and the view gets no callback.
                        switch (result.getCode()) {
                            case 0:
                                BaseUtils.showToast(result.getMessage());
                                break;
                            case 200:
                                if (result.getRet() == 12||result.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(result.getMessage());
                                    return;
                                }
                                mView.getsysteminfo(result);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure only logs and toasts, because no loading was shown and the view
                        // has no error callback for this request.
                        LogUtils.e("请求出错："+throwable.getMessage());
                        try {
                            if(throwable instanceof ConnectException||throwable instanceof NetworkErrorException){
                                BaseUtils.showToast("请检查您的网络状态！");
                            }else if(throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }catch (Exception e){
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
