/*
 * Sends review-related requests to the server and hands each parsed response to the bound view.
 * Every public method runs the same pipeline. It checks connectivity, sometimes shows a loading
 * indicator, builds the request from RetrofitHelper's server, applies the RxSchedulers transformer
 * and bindToLife scoping, and subscribes with a success consumer and an error consumer. The
 * success consumer branches on the response code and then on ret, either opening a logout dialog,
 * forwarding the bean to the matching mView callback, or showing the server message. The only
 * state shared by all methods is mView, inherited from BasePresenter.
 */
package com.talririo.bg.ui.string_video;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.StringLiveListBean;
import com.talririo.bg.model.StringPptListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * Implements each StringVideoContract.Presenter operation as one request followed by one view
 * callback, so every result reaches the caller only through mView and no method returns data.
 */
public class StringVideoPresenter extends BasePresenter<StringVideoContract.View> implements StringVideoContract.Presenter {
    /**
     * The view is passed to BasePresenter, and every consumer below reaches it through the
     * inherited mView field.
     */
    public StringVideoPresenter(StringVideoContract.View mView) {
        super(mView);
    }

    /**
     * Requests the live list for umcrId and delivers a StringLiveListBean to
     * mView.getreviewLivelist when the response is code 200 and ret is neither 12 nor 14.
     */
    @Override
    public void getreviewLivelist(String umcrId) {
        // With no connection the method toasts and returns before showLoading, so no indicator is
        // left waiting for a hideLoading that would never come.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Shown before the request is built; both consumers call hideLoading first, so success,
        // any response code and any error all clear it.
        mView.showLoading();

        // The call is made lazily: nothing is sent until subscribe runs at the end of this chain,
        // and bindToLife ties the subscription to BasePresenter's lifetime handling.
        RetrofitHelper.getInstance().getServer().getreviewLivelist(umcrId)
                .compose(RxSchedulers.<StringLiveListBean>applySchedulers())
                .as(this.<StringLiveListBean>bindToLife())
                .subscribe(new Consumer<StringLiveListBean>() {
                    @Override
                    public void accept(StringLiveListBean entity) throws Exception {
                        // Hidden before the switch so that response codes matching no case still
                        // clear the indicator.
                        mView.hideLoading();
                        // Only codes 200 and 0 are handled; any other code, for example 500, ends
                        // here silently with the indicator hidden and no toast or callback.
                        switch (entity.getCode()) {
                            case 200:
                                // Code 200 alone does not mean success: ret 12 or 14 opens the
                                // logout dialog with the server message, and the view callback is
                                // then skipped.
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    mView.getreviewLivelist(entity);
                                }
                                break;
                            // Code 0 surfaces the server's own message as a toast, and the view
                            // receives nothing.
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Runs for transport or parsing failures from the chain, never for a code-0
                    // response, which arrives through the success consumer.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // The message of the throwable may be null, in which case string
                        // concatenation logs the literal text null after the prefix.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // The connection failures, ConnectException and NetworkErrorException,
                            // share the same toast as the offline check at the start of the
                            // method.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // Reached only if a showToast call inside the try throws, in which
                            // case the generic network-error message is tried once more.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same pipeline as getreviewLivelist, but the response is parsed as StringPptListBean and
     * forwarded to mView.getreviewpptlist.
     */
    @Override
    public void getreviewpptlist(String umcrId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Paired with hideLoading as the first statement of both consumers below.
        mView.showLoading();

        RetrofitHelper.getInstance().getServer().getreviewpptlist(umcrId)
                .compose(RxSchedulers.<StringPptListBean>applySchedulers())
                .as(this.<StringPptListBean>bindToLife())
                .subscribe(new Consumer<StringPptListBean>() {
                    @Override
                    public void accept(StringPptListBean entity) throws Exception {
                        mView.hideLoading();
                        // Codes other than 200 and 0 are dropped after the indicator is hidden.
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    mView.getreviewpptlist(entity);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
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

    /**
     * Two-argument form: shows loading and, unlike the list requests, also accepts code 1.
     */
    @Override
    public void setreviewpptfinishflag(String umcrId, String pptId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // This overload shows the indicator, and the three-argument overload below does not; both
        // consumers here hide it.
        mView.showLoading();

        RetrofitHelper.getInstance().getServer().setreviewpptfinishflag(umcrId, pptId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean entity) throws Exception {
                        mView.hideLoading();
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    mView.setreviewpptfinishflag(entity);
                                }
                                break;
                            // Code 1 forwards the bean to the same view callback without the ret
                            // check, so ret 12 or 14 under code 1 never opens the logout dialog.
                            case 1:
                                mView.setreviewpptfinishflag(entity);
                                break;
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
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

    /**
     * Three-argument overload sending isStart as well; it runs silently, with no showLoading or
     * hideLoading anywhere in its path.
     */
    @Override
    public void setreviewpptfinishflag(String umcrId, String pptId, String isStart) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // The server overload is chosen by arity, so isStart goes to the three-argument
        // setreviewpptfinishflag endpoint.
        RetrofitHelper.getInstance().getServer().setreviewpptfinishflag(umcrId, pptId, isStart)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean entity) throws Exception {
                        // Same three-way branching as the two-argument form: 200 with the ret
                        // check, 1 forwarded directly, and 0 as a toast.
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    mView.setreviewpptfinishflag(entity);
                                }
                                break;
                            // Both overloads report to the single mView.setreviewpptfinishflag
                            // callback, so the view cannot tell which request produced the bean.
                            case 1:
                                mView.setreviewpptfinishflag(entity);
                                break;
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error handling matches the other methods except that there is no
                        // indicator to hide.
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
     * Shows loading and accepts only codes 200 and 0. courseId and cstId are forwarded unchanged.
     */
    @Override
    public void getreviewstatus(String umcId, String courseId, String cstId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // The indicator is hidden again at the start of both consumers.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getreviewstatus(umcId, courseId, cstId)
                .compose(RxSchedulers.<BaseListBean>applySchedulers())
                .as(this.<BaseListBean>bindToLife())
                .subscribe(new Consumer<BaseListBean>() {
                    @Override
                    public void accept(BaseListBean entity) throws Exception {
                        mView.hideLoading();
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    // The bean is forwarded as a BaseListBean, so the view
                                    // receives it with no element type.
                                    mView.getreviewstatus(entity);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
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

    /**
     * Posts the caller's map as the request body and forwards a code-200 BaseBean to
     * mView.postCache; no loading indicator is used.
     */
    @Override
    public void postCache(Map<String, String> map) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The map is handed to the server call as is, with no checks here on whether it is empty
        // or null.
        RetrofitHelper.getInstance().getServer().postCache(map)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean entity) throws Exception {
                        // Same handling as the other BaseBean requests, except that code 1 has no
                        // case here, so it is dropped silently.
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    // Reached only for code 200 with a ret other than 12 and 14.
                                    mView.postCache(entity);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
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
     * Reports a live record without a loading indicator; only a code-200 response with an
     * acceptable ret reaches mView.AddUserLiveRecord.
     */
    @Override
    public void AddUserLiveRecord(String channelId, String umcId, String liveId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Arguments are forwarded in the order channelId, umcId, liveId; reordering them here changes
        // what the server receives.
        RetrofitHelper.getInstance().getServer().AddUserLiveRecord(channelId, umcId, liveId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean entity) throws Exception {
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    // The callback receives the raw BaseBean, so the view must
                                    // read any result fields itself.
                                    mView.AddUserLiveRecord(entity);
                                }
                                break;
                            // Code 0 toasts the server message; codes other than 200 and 0 produce
                            // no feedback, because this method never showed an indicator.
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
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
     * Like AddUserLiveRecord with a fourth argument, forwarded in the order userId, channelId,
     * platform, liveId. No loading indicator.
     */
    @Override
    public void AddUserBackLiveRecord(String userId, String channelId, String platform, String liveId) {
        // The offline check returns before any request, so the view is never told the record was
        // not sent.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Each of the four string arguments goes to the server unchanged; no null or empty check
        // is made here.
        RetrofitHelper.getInstance().getServer().AddUserBackLiveRecord(userId, channelId, platform, liveId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean entity) throws Exception {
                        switch (entity.getCode()) {
                            case 200:
                                if (entity.getRet() == 12 || entity.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(entity.getMessage());
                                } else {
                                    // Forwarded only for code 200 with a ret other than 12 and 14;
                                    // ret 12 or 14 shows the logout dialog instead.
                                    mView.AddUserBackLiveRecord(entity);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(entity.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged and toasted; since no loading was shown,
                        // nothing else needs undoing.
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
