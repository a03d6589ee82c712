/*
 * Loads three paged lists for HomeInnerContract.View, each with the same steps. It checks
 * connectivity and stops with a toast when offline, shows loading, then sends the Retrofit request
 * through the shared RxSchedulers transformer and bindToLife. Whichever consumer runs hides
 * loading first. Replies are judged by a boxed status: null opens the logout dialog, 0 shows the
 * server message, and 1 hands the bean to the view method of the same name. Errors are mapped to
 * one of three toasts by exception type.
 */
package com.talririo.bg.ui.main.home_inner;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.MoreNewsBean;
import com.talririo.bg.model.MoreProductBean;
import com.talririo.bg.model.MoreTeacherBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class HomeInnerPresenter extends BasePresenter<HomeInnerContract.View> implements HomeInnerContract.Presenter{


    /**
     * The view goes to BasePresenter, which supplies the mView field read throughout.
     */
    public HomeInnerPresenter(HomeInnerContract.View view) {
        super(view);
    }

    /**
     * Forwards agencyId, CateName and pageNow unchanged to the server's getMoreProduct. None of
     * them is checked here, so a null or empty page string reaches the request as it is.
     */
    @Override
    public void getMoreProduct(String agencyId, final String CateName, String pageNow) {
        // Checked before showLoading, so an offline call never leaves the loading indicator
        // showing.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getMoreProduct(agencyId, CateName, pageNow)
                .compose(RxSchedulers.<MoreProductBean>applySchedulers())
                .as(this.<MoreProductBean>bindToLife())
                .subscribe(new Consumer<MoreProductBean>() {
                    @Override
                    public void accept(MoreProductBean bean) throws Exception {
                        mView.hideLoading();
                        // A null status has to be handled before the switch, which would otherwise
                        // unbox null and throw NullPointerException.
                        if (bean.getStatus() == null) {//登录异常或重复登录
                            BaseYcDialog.logOutDialog(bean.getMessage());
                        } else {
                            // Only 0 and 1 have any effect; status 3, for instance, just hides the
                            // loading indicator and nothing else happens.
                            switch (bean.getStatus()) {
                                case 0:
                                    BaseUtils.showToast(bean.getMessage());
                                    break;
                                case 1:
                                    mView.getMoreProduct(bean);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The loading indicator is hidden first, so a failed page request never
                        // leaves it showing.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        // ConnectException or NetworkErrorException gives the connectivity toast,
                        // TimeoutException or SocketTimeoutException gives the timeout toast, and
                        // anything else gives the generic one. The catch shows the generic toast
                        // if the first toast call throws.
                        try {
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

    /**
     * Same flow as getMoreProduct against the server's getMoreTeacher, with Type as the filter
     * string; a status-1 reply goes to mView.getMoreTeacher.
     */
    @Override
    public void getMoreTeacher(String agencyId, final String Type, String pageNow) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getMoreTeacher(agencyId, Type, pageNow)
                .compose(RxSchedulers.<MoreTeacherBean>applySchedulers())
                .as(this.<MoreTeacherBean>bindToLife())
                .subscribe(new Consumer<MoreTeacherBean>() {
                    @Override
                    public void accept(MoreTeacherBean bean) throws Exception {
                        mView.hideLoading();
                        if (bean.getStatus() == null) {//登录异常或重复登录
                            BaseYcDialog.logOutDialog(bean.getMessage());
                        } else {
                            // Statuses other than 0 and 1 are ignored, as in getMoreProduct.
                            switch (bean.getStatus()) {
                                case 0:
                                    BaseUtils.showToast(bean.getMessage());
                                    break;
                                case 1:
                                    mView.getMoreTeacher(bean);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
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

    /**
     * Same flow again for getMoreNews; only the server method and the view callback differ.
     */
    @Override
    public void getMoreNews(String agencyId, final String Type, String pageNow) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getMoreNews(agencyId, Type, pageNow)
                .compose(RxSchedulers.<MoreNewsBean>applySchedulers())
                .as(this.<MoreNewsBean>bindToLife())
                .subscribe(new Consumer<MoreNewsBean>() {
                    @Override
                    public void accept(MoreNewsBean bean) throws Exception {
                        mView.hideLoading();
                        if (bean.getStatus() == null) {//登录异常或重复登录
                            BaseYcDialog.logOutDialog(bean.getMessage());
                        } else {
                            switch (bean.getStatus()) {
                                case 0:
                                    BaseUtils.showToast(bean.getMessage());
                                    break;
                                case 1:
                                    // Only status 1 delivers data, so the view sees a page only
                                    // after the server has marked it successful.
                                    mView.getMoreNews(bean);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Same three-way exception classification as the other two requests, after
                        // the indicator is cleared.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + e.getMessage());
                        try {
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
