/*
 * Loads one question's details for the title-details screen. getexerpptinfo checks connectivity,
 * shows loading, calls the server's getexerpptinfo and routes the returned bean by its code: to a
 * toast, a logout dialog, or the view's callback. The request is composed with
 * RxSchedulers.applySchedulers and passed through BasePresenter's bindToLife. Both the success and
 * error consumers hide the loading indicator first.
 */
package com.talririo.bg.ui.title_details;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.TitleDetailsBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class TitleDetailsPresenter extends BasePresenter<TitleDetailsContract.View> implements TitleDetailsContract.Presenter {

    public TitleDetailsPresenter(TitleDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getexerpptinfo(String userId, String exerId,String pptId,String qid) {
        // When offline, the method returns early with a toast before showLoading, so no loading
        // indicator is left showing.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getexerpptinfo(userId, exerId,pptId,qid)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TitleDetailsBean>() {
                    @Override
                    public void accept(TitleDetailsBean titleDetailsBean) throws Exception {
                        mView.hideLoading();
                        // Only codes 0 and 200 are handled; for any other code the consumer just
                        // hides loading, with no toast and no view callback.
                        switch (titleDetailsBean.getCode()) {
                            case 0:
                                BaseUtils.showToast(titleDetailsBean.getMessage());
                                break;
                            case 200:
                                // ret 12 / 14: the session is no longer valid
                                if (titleDetailsBean.getRet()==12||titleDetailsBean.getRet()==14) {
                                    BaseYcDialog.logOutDialog(titleDetailsBean.getMessage());
                                } else {
                                    // Any ret other than 12 or 14 counts as success; for example,
                                    // ret 13 hands the whole bean to the view.
                                    mView.getexerpptinfo(titleDetailsBean);
                                }
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
                            // Connection failures get the network-check toast, timeouts get the
                            // timeout toast, and any other throwable gets the generic retry toast.
                            if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e1) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

}
