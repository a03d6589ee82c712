/*
 * Sends a face-recognition request for a user and routes the reply to the view. faceRecognition
 * checks connectivity and shows loading, then subscribes on the schedulers from RxSchedulers, with
 * the subscription bound to the view's lifetime. The success and error consumers both hide loading
 * first, so the indicator ends on every reply. Replies are split by code and ret, and failures by
 * exception type.
 */
package com.talririo.bg.ui.mock_test.fragment;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.FaceRecognitionBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * 功能描述：模考列表模块代理类
 */

public class MockTestPresenter extends BasePresenter<MockTestContract.View> implements MockTestContract.Presenter {

    public MockTestPresenter(MockTestContract.View view) {
        super(view);
    }

    @Override
    public void faceRecognition(String userId,String faceData) {
        // Without a connection nothing is requested and showLoading is never called, so no
        // hideLoading is needed.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().faceRecognition(userId,faceData).compose(RxSchedulers.applySchedulers()).as(bindToLife()).subscribe(new Consumer<FaceRecognitionBean>() {
            @Override
            public void accept(FaceRecognitionBean bean) throws Exception {
                mView.hideLoading();
                // Codes other than 0 and 200 fall through with only the loading hidden.
                switch (bean.getCode()){
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        // A 200 reply with ret 12 or 14 opens the logout dialog instead of
                        // reaching the view; any other ret goes to mView.faceRecognition.
                        if (bean.getRet() == 12 || bean.getRet() == 14){
                            BaseYcDialog.logOutDialog(bean.getMessage());
                        }else {
                            mView.faceRecognition(bean);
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
                    // Connection errors get the network message, both timeout types get the
                    // timeout message, and anything else gets the generic one, which the catch
                    // also shows if a toast throws.
                    if (e instanceof ConnectException || e instanceof NetworkErrorException) {
                        BaseUtils.showToast("请检查您的网络状态！");
                    } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                        BaseUtils.showToast("请求超时！");
                    } else {
                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                    }
                } catch (Exception e2) {
                    BaseUtils.showToast("网络错误，请检查网络后重试！");
                }
            }
        });
    }
}
