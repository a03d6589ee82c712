/*
 * Fetches agency types and agency labels through RetrofitHelper's server and reports results to
 * the view. Each request checks connectivity first; when offline it only shows a toast and never
 * shows the loading indicator. Online, it shows the indicator and applies RxSchedulers' scheduling
 * and the presenter's bindToLife. Both the success and error consumers hide the indicator before
 * doing anything else. Replies are routed by status, and only status 1 reaches the view.
 */
package com.talririo.bg.ui.main.home_inner.course_sorts;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.AgencyLableBean;
import com.talririo.bg.model.AgencyTypeBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class CourseSortsPresenter extends BasePresenter<CourseSortsContract.View> implements CourseSortsContract.Presenter {

    public CourseSortsPresenter(CourseSortsContract.View view) {
        super(view);
    }

    @Override
    public void getAgencyType(String agencyId) {
        // Checked up front so an offline call gives immediate feedback without sending a request.
        if (NetworkUtils.isConnected()) {
            mView.showLoading();
            RetrofitHelper.getInstance()
                    .getServer()
                    .getAgencyType(agencyId)
                    .compose(RxSchedulers.<AgencyTypeBean>applySchedulers())
                    .as(this.<AgencyTypeBean>bindToLife())
                    .subscribe(new Consumer<AgencyTypeBean>() {
                        @Override
                        public void accept(AgencyTypeBean model) throws Exception {
                            //隐藏正在加载的框
                            mView.hideLoading();

                            // Status routing: null opens the logout dialog with the server
                            // message, 0 shows the message as a toast, 1 passes the bean to the
                            // view, and any other value is dropped with no feedback.
                            if (model.getStatus() == null) {
                                BaseYcDialog.logOutDialog(model.getMessage());
                            } else {
                                switch (model.getStatus()) {
                                    case 0:
                                        BaseUtils.showToast(model.getMessage());
                                        break;

                                    case 1:
                                        // The view then requests labels for the first type, which
                                        // starts a second loading cycle.
                                        mView.getAgencyType(model);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //隐藏正在加载的框
                            mView.hideLoading();
                            //返回错误信息
                            LogUtils.e("请求出错：" + throwable.getMessage());
                            // ConnectException and NetworkErrorException get the network-check
                            // toast, and TimeoutException or SocketTimeoutException gets the timeout
                            // toast. Everything else
                            // falls through to the generic retry toast. The catch still shows a
                            // toast if this mapping itself throws.
                            try {
                                // Example: a SocketTimeoutException fails this test and matches
                                // the next one, so it gets the timeout toast; an
                                // IllegalStateException matches neither and gets the generic retry
                                // toast.
                                if ((throwable instanceof ConnectException) || (throwable instanceof NetworkErrorException)) {
                                    BaseUtils.showToast("请检查您的网络状态！");
                                } else {
                                    if ((throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) || (throwable instanceof SocketTimeoutException)) {
                                        BaseUtils.showToast("请求超时！");
                                    } else {
                                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                                    }
                                }
                            } catch (Exception e) {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }
                    });

        } else {
            // Offline path: showLoading was not called, so there is nothing to hide.
            BaseUtils.showToast("请检查您的网络状态！");
        }
    }

    @Override
    public void getAgencyLable(String agencyId, String typeId) {
        // The view calls this for the first type once types arrive, and again on each type tap;
        // each call is a separate request with its own loading cycle.
        if (NetworkUtils.isConnected()) {
            mView.showLoading();
            RetrofitHelper.getInstance()
                    .getServer()
                    .getAgencyLable(agencyId,typeId)
                    .compose(RxSchedulers.<AgencyLableBean>applySchedulers())
                    .as(this.<AgencyLableBean>bindToLife())
                    .subscribe(new Consumer<AgencyLableBean>() {
                        @Override
                        public void accept(AgencyLableBean model) throws Exception {
                            //隐藏正在加载的框
                            mView.hideLoading();

                            // Same status routing as getAgencyType.
                            if (model.getStatus() == null) {
                                BaseYcDialog.logOutDialog(model.getMessage());
                            } else {
                                switch (model.getStatus()) {
                                    case 0:
                                        BaseUtils.showToast(model.getMessage());
                                        break;

                                    case 1:
                                        // A status-1 reply replaces the whole right list with this
                                        // bean's data.
                                        mView.getAgencyLable(model);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //隐藏正在加载的框
                            mView.hideLoading();
                            //返回错误信息
                            LogUtils.e("请求出错：" + throwable.getMessage());
                            // Same exception-to-toast mapping as getAgencyType, with the same
                            // fallback toast if the mapping itself throws.
                            try {
                                if ((throwable instanceof ConnectException) || (throwable instanceof NetworkErrorException)) {
                                    BaseUtils.showToast("请检查您的网络状态！");
                                } else {
                                    if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                        BaseUtils.showToast("请求超时！");
                                    } else {
                                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                                    }
                                }
                            } catch (Exception e) {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        }
                    });

        } else {
            BaseUtils.showToast("请检查您的网络状态！");
        }
    }
}
