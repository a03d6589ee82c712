/*
 * Sends the main screen's requests to the server obtained from RetrofitHelper and hands parsed
 * replies to the MainContract.View. Each method checks connectivity first and returns without a
 * request when offline, then applies RxSchedulers' schedulers and bindToLife before subscribing a
 * success consumer and an error consumer. In most success consumers, code 0 toasts the server
 * message, code 200 with ret 12 or 14 opens the logout dialog and stops, and any other code 200
 * reply reaches the view callback of the same name. Error consumers log the throwable and, in all
 * but getLatestSign, turn its type into a toast.
 */
package com.talririo.bg.ui.main;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.FootMenuDateBean;
import com.talririo.bg.model.UserCourseBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.WaterMarkNewBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Hands the view to BasePresenter; the consumers below reach it through the inherited mView
     * field.
     */
    public MainPresenter(MainContract.View view) {
        super(view);
    }

    /**
     * Offline, this method only writes a log entry where the other methods show a toast, so the
     * user sees nothing. The argument is passed unchanged as the request's only parameter.
     */
    @Override
    public void getLatestSign(String userId) {
        if (!NetworkUtils.isConnected()) {
            LogUtils.e("请检查您的网络状态！");
            return;
        }
        // The schedulers are composed in before as(bindToLife()), so the stream that is subscribed
        // carries both; the two consumers then receive either the bean or the throwable.
        RetrofitHelper.getInstance().getServer().getLatestSign(userId).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {
                // Only codes 0 and 200 are handled; any other code, say 500, matches no case and
                // the reply is dropped without a toast or a view call.
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        // A code 200 reply with ret 12 or 14 opens the logout dialog with the
                        // server message, and the return keeps that bean from reaching the view; a
                        // ret of 13 would fall through to the view.
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.getLatestSign(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures here are only logged, with no toast and no view callback, so nothing on
                // screen changes from this request.
                LogUtils.e("请求出错：" + throwable.getMessage());

            }
        });
    }
    /**
     * 检测用户是否失效
     */
    @Override
    public void isuserexpired(String userName, String password, String platform, String userType, String mobileAgencyId, String agencyId) {
        // Sends all six arguments unchanged in one request; offline, it toasts and returns without
        // calling the view.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().isuserexpired(userName,password,platform,userType,mobileAgencyId,agencyId).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<AppUpgradeBean>() {
            @Override
            public void accept(AppUpgradeBean bean) throws Exception {
                // Unlike the other methods, code 0 shows no toast and still reaches the view: both
                // case 0 and a non-logout case 200 break to the view call below, while the default
                // return drops any other code. Example: code 0 gives the view the bean, code 200
                // with ret 14 shows only the logout dialog, and code 404 does nothing.
                switch (bean.getCode()) {
                    case 0:
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        break;
                    default:
                        return;
                }
                // Reached only for code 0 and for code 200 with a ret other than 12 or 14.
                mView.isuserexpired(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("请求出错：" + throwable.getMessage());
                // The type checks pick the toast: ConnectException or NetworkErrorException asks
                // the user to check the network, TimeoutException or SocketTimeoutException
                // reports a timeout, and anything else gets the generic network error.
                // SocketTimeoutException is an IOException, not a TimeoutException, so it needs
                // its own check. The catch falls back to the generic toast if the first attempt
                // throws.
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
    /**
     * 获取代理信息
     */
    @Override
    public void getAgency(String agency_id) {
        // Requests agency data by the given id; the success path follows the shared code and ret
        // rules.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getAgency(agency_id).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<AgencyBean>() {
            @Override
            public void accept(AgencyBean bean) throws Exception {
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.getAgency(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed agency request also runs the view's foot-menu error callback before the
                // toast, so the view's foot-menu failure handling runs for this request as well.
                mView.getFootMenuDateError();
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

    /**
     * Fetches the user's course data; a code 200 reply without ret 12 or 14 is delivered through
     * getusercourse on the view.
     */
    @Override
    public void getusercourse(String user_id) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getusercourse(user_id).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<UserCourseBean>() {
            @Override
            public void accept(UserCourseBean bean) throws Exception {
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.getusercourse(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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

    /**
     * Sends one ucId to update a single user course; the result reaches the view only on a code
     * 200 reply without ret 12 or 14, and the error consumer maps failures to toasts like the
     * others.
     */
    @Override
    public void updateusercourse(String ucId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().updateusercourse(ucId).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.updateusercourse(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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

    /**
     * Same flow as updateusercourse, but sends both ucId and userId in one request and reports
     * through updateusercourseAll on the view.
     */
    @Override
    public void updateusercourseAll(String ucId,String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().updateusercourseAll(ucId,userId).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.updateusercourseAll(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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

    /**
     * 获取用户信息
     */
    @Override
    public void userinfo(String user_id) {
        // Loads the user's information by id; code 0 only toasts the server message and leaves the
        // view untouched.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().userinfo(user_id)
                .compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean bean) throws Exception {
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.userinfo(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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

    /**
     * 获取水印信息
     */
    @Override
    public void getwatermarknew(String agencyId) {
        // Loads watermark data for the given agency id; as in getLatestSign, a reply code other
        // than 0 or 200 is dropped without any message.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getwatermarknew(agencyId).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<WaterMarkNewBean>() {
            @Override
            public void accept(WaterMarkNewBean bean) throws Exception {
                switch (bean.getCode()) {
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        mView.getwatermarknew(bean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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

    /**
     * 获取底部筛选数据
     */
    @Override
    public void getFootMenuDate(String agencyId) {
        // The only method that shows a loading indicator: showLoading runs after the connectivity
        // check, so an offline call returns before it and neither shows a loader nor calls
        // getFootMenuDateError.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getFootMenuDate(agencyId).compose(RxSchedulers.applySchedulers()).
                as(bindToLife()).subscribe(new Consumer<FootMenuDateBean>() {
            @Override
            public void accept(FootMenuDateBean bean) throws Exception {
                // hideLoading runs first on both the success and the error path, so the indicator
                // is cleared whatever the outcome.
                mView.hideLoading();
                // Success is judged by status rather than code and ret, so no logout dialog is
                // shown here. Example: status 1 gives the view the bean; status 0 runs
                // getFootMenuDateError and then toasts the server message.
                if (bean.getStatus() == 1)
                    mView.getFootMenuDate(bean);
                else {
                    mView.getFootMenuDateError();
                    BaseUtils.showToast(bean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                // The view is told of the failure before the log and the toast, and the toast
                // choice then follows the same type checks as the other methods.
                mView.getFootMenuDateError();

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
