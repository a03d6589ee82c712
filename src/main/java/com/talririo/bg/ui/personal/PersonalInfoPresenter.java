/*
 * Sends personal-info edits to the server for a PersonalInfoContract.View. modifyuserinfo posts a
 * map of fields and saveuserheaderpic posts a file name with a user id. Both check connectivity,
 * show the loader, call the endpoint through RetrofitHelper and hide the loader on any result. A
 * code-200 reply with ret 12 or 14 opens the logout dialog, any other code-200 reply goes to the
 * view method of the same name, code 0 shows the server message, and failures show a toast chosen
 * by exception type.
 */
package com.talririo.bg.ui.personal;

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

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {

    public PersonalInfoPresenter(PersonalInfoContract.View view) {
        super(view);
    }

    @Override
    public void modifyuserinfo(Map<String, String> params) {
        // The offline check comes before showLoading, so an offline call only shows the
        // connectivity toast and never sends the request.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // From here each outcome calls hideLoading before anything else, in both the success
        // consumer and the error consumer.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .modifyuserinfo(params)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean response) throws Exception {
                        mView.hideLoading();
                        // A code other than 200 or 0, for example 401, only hides the loader, with
                        // no toast and no view call.
                        switch (response.getCode()) {
                            case 200:
                                // A ret of 12 or 14 diverts even a code-200 reply to the logout
                                // dialog, so the view never sees it. For example, code 200 with
                                // ret 0 reaches mView.modifyuserinfo.
                                if (response.getRet() == 12 || response.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(response.getMessage());
                                } else {
                                    mView.modifyuserinfo(response);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // Connection failures reuse the offline toast, both timeout types
                            // share a timeout toast, and any other throwable gets the generic
                            // retry toast.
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

    /**
     * fileName and userId are passed to the server unchanged.
     */
    @Override
    public void saveuserheaderpic(String fileName, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // The upload request follows the same order as modifyuserinfo: connectivity check, then
        // loader, then the call.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer()
                .saveuserheaderpic(fileName,userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean response) throws Exception {
                        mView.hideLoading();
                        // The routing matches modifyuserinfo. Only the view callback differs, and
                        // it receives the reply through saveuserheaderpic.
                        switch (response.getCode()) {
                            case 200:
                                if (response.getRet() == 12 || response.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(response.getMessage());
                                } else {
                                    mView.saveuserheaderpic(response);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(response.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // The error handling is the same as in modifyuserinfo: log first, then a
                        // toast chosen by exception type, falling back to the generic toast.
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
