/*
 * Sends review and practice requests for one screen and routes each reply to the view callback of
 * the same name. Each request method checks connectivity, calls the matching endpoint through
 * RetrofitHelper, and subscribes with a success consumer and an error consumer. The success
 * consumer branches on the bean's code and ret: 0 shows the server message as a toast, 200 with
 * ret 12 or 14 opens the logout dialog, any other 200 goes to the view, and any other code is
 * dropped. The error consumer logs the failure and picks one of three toasts by exception type.
 * getPractise is the one method that never shows or hides the loading indicator.
 */
package com.talririo.bg.ui.string_yati;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.StringYaTiListBean;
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
 * Declares no fields of its own; it reaches the view only through the inherited mView, and each
 * method's real work happens inside its subscribe callbacks after the reply arrives.
 */
public class StringYaTiPresenter extends BasePresenter<StringYaTiContract.View> implements StringYaTiContract.Presenter {

    /**
     * The view goes straight to BasePresenter; nothing here stores or checks it.
     */
    public StringYaTiPresenter(StringYaTiContract.View view) {
        super(view);
    }


    /**
     * umcId, courseId and cstId are passed through as given; no argument is checked
     * here. The outcome goes to the view's getreviewstatus only for code 200 with a ret other than
     * 12 or 14.
     */
    @Override
    public void getreviewstatus(String umcId, String courseId, String cstId) {
        // The connectivity check runs before showLoading, so an offline call only shows the
        // network-status toast: no indicator appears, no request is sent, and no view callback
        // runs.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Paired with hideLoading as the first step of both consumers below, so the indicator is
        // cleared whether the reply succeeds, carries an unhandled code, or fails.
        mView.showLoading();
        // The server call is composed with RxSchedulers.applySchedulers and passed through the
        // base presenter's bindToLife before subscribing; every other request method builds its
        // stream the same way, changing only the endpoint and bean type.
        RetrofitHelper.getInstance().getServer().getreviewstatus(umcId, courseId, cstId).
                compose(RxSchedulers.<BaseListBean>applySchedulers()).as(this.<BaseListBean>bindToLife()).
                subscribe(new Consumer<BaseListBean>() {
                    @Override
                    public void accept(BaseListBean baseListBean) throws Exception {
                        mView.hideLoading();
                        int code = baseListBean.getCode();
                        // Code picks the branch, and ret is read only under 200. Example: code 200
                        // with ret 12 opens the logout dialog, code 200 with ret 3 reaches the
                        // view, and code 0 toasts the server message.
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(baseListBean.getMessage());
                                break;
                            case 200:
                                // For ret 12 or 14 the server message is shown in the logout
                                // dialog and the view hears nothing from this request.
                                if (baseListBean.getRet() == 12 || baseListBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(baseListBean.getMessage());
                                } else {
                                    mView.getreviewstatus(baseListBean);
                                }
                                break;
                            // Any code other than 0 or 200, such as 500, ends here with no message
                            // and no callback; the indicator is already hidden, so the screen
                            // simply stays as it was.
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hidden first so the failure path also clears the indicator that was
                        // shown before the request.
                        mView.hideLoading();
                        // When getMessage returns null, string concatenation logs the text null
                        // rather than throwing.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            // Connection failures get the network-status toast. The concurrent
                            // TimeoutException and the socket-level SocketTimeoutException are
                            // separate types, neither extending the other, so both are listed to
                            // get the timeout toast. Any other throwable gets the generic
                            // network-error toast.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            // If showing a toast throws, the catch tries the generic message once
                            // more; a second failure here is not caught and leaves this consumer.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same connectivity check, indicator handling, reply branching and error toasts as
     * getreviewstatus; reviewExerGroupId, courseId and page are sent unchanged, and page stays a
     * String, so any paging arithmetic belongs to the caller.
     */
    @Override
    public void genreviewprac(String reviewExerGroupId, String courseId, String page) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Only the endpoint and the BasePracticeBean type differ from the stream in
        // getreviewstatus.
        RetrofitHelper.getInstance().getServer().genreviewprac(reviewExerGroupId, courseId, page).
                compose(RxSchedulers.<BasePracticeBean>applySchedulers()).as(this.<BasePracticeBean>bindToLife()).
                subscribe(new Consumer<BasePracticeBean>() {
                    @Override
                    public void accept(BasePracticeBean basePracticeBean) throws Exception {
                        mView.hideLoading();
                        int code = basePracticeBean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(basePracticeBean.getMessage());
                                break;
                            case 200:
                                if (basePracticeBean.getRet() == 12 || basePracticeBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(basePracticeBean.getMessage());
                                } else {
                                    // Reached only for code 200 with a ret other than 12 or 14;
                                    // the view receives the whole bean.
                                    mView.genreviewprac(basePracticeBean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * The map is forwarded as is, so the caller builds every key and value; an empty map is still
     * sent. A usable QuestionResultBean goes to the view's newpostexerrecbyreview.
     */
    @Override
    public void newpostexerrecbyreview(Map<String, String> stringStringMap) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().newpostexerrecbyreview(stringStringMap).
                compose(RxSchedulers.<QuestionResultBean>applySchedulers()).as(this.<QuestionResultBean>bindToLife()).
                subscribe(new Consumer<QuestionResultBean>() {
                    // The parameter below is named QuestionResultBean, like its type; Java
                    // resolves that simple name to the variable in expression context, so getCode,
                    // getRet and getMessage here are instance calls on the reply.
                    @Override
                    public void accept(QuestionResultBean QuestionResultBean) throws Exception {
                        mView.hideLoading();
                        // From here the branching matches getreviewstatus; only the bean type and
                        // the view method called differ.
                        int code = QuestionResultBean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(QuestionResultBean.getMessage());
                                break;
                            case 200:
                                if (QuestionResultBean.getRet() == 12 || QuestionResultBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(QuestionResultBean.getMessage());
                                } else {
                                    mView.newpostexerrecbyreview(QuestionResultBean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same flow as getreviewstatus. A usable result goes to the view's newsavereviewpracrec.
     */
    @Override
    public void newsavereviewpracrec(Map<String, String> stringStringMap) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Shown only after the connectivity check passes, like every method except getPractise.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().newsavereviewpracrec(stringStringMap).
                compose(RxSchedulers.<BaseBean>applySchedulers()).as(this.<BaseBean>bindToLife()).
                subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Hidden before branching, so even the silent default branch below leaves
                        // no indicator up.
                        mView.hideLoading();
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            // With code 200, a ret of 12 or 14 opens the logout dialog and the
                            // view callback is skipped. Any other ret goes to the view.
                            case 200:
                                if (baseBean.getRet() == 12 || baseBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                } else {
                                    mView.newsavereviewpracrec(baseBean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Only the umcrId is sent. A usable list bean goes to the view's getreviewexergrouplist.
     */
    @Override
    public void getreviewexergrouplist(String umcrId) {
        // Offline calls return here without touching the view, so the list on screen is left as it
        // was.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The reply type here is StringYaTiListBean; the schedulers, lifecycle binding and
        // branching match the other methods.
        RetrofitHelper.getInstance().getServer().getreviewexergrouplist(umcrId).
                compose(RxSchedulers.<StringYaTiListBean>applySchedulers()).as(this.<StringYaTiListBean>bindToLife()).
                subscribe(new Consumer<StringYaTiListBean>() {
                    @Override
                    public void accept(StringYaTiListBean bean) throws Exception {
                        mView.hideLoading();
                        int code = bean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200:
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                } else {
                                    // The whole list bean is handed over; this presenter does not
                                    // read or filter its contents.
                                    mView.getreviewexergrouplist(bean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * exerId is sent as given, without parsing or checks. A usable result goes to the view's
     * editmycollectionexer.
     */
    @Override
    public void editmycollectionexer(String umcId, String exerId) {
        // Same early return as the other methods: no request and no view callback when offline.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Only umcId and exerId are sent, and the reply is a plain BaseBean read for its code, ret
        // and message.
        RetrofitHelper.getInstance().getServer().editmycollectionexer(umcId, exerId).
                compose(RxSchedulers.<BaseBean>applySchedulers()).as(this.<BaseBean>bindToLife()).
                subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            case 200:
                                if (baseBean.getRet() == 12 || baseBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                } else {
                                    // Only code 200 with a ret other than 12 or 14 reaches this
                                    // call; a code 0 reply shows the toast instead and the view is
                                    // not called.
                                    mView.editmycollectionexer(baseBean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Unlike the other request methods, this one calls neither showLoading nor hideLoading in any
     * path; adding a showLoading here would also need hideLoading in both consumers, or the
     * indicator would stay up.
     */
    @Override
    public void getPractise(String umcId, String type) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The request starts right after the connectivity check, with no loading step in between.
        RetrofitHelper.getInstance().getServer().getPractise(umcId, type).
                compose(RxSchedulers.<PractiseBean>applySchedulers()).as(this.<PractiseBean>bindToLife()).
                subscribe(new Consumer<PractiseBean>() {
                    @Override
                    public void accept(PractiseBean PractiseBean) throws Exception {
                        // The parameter PractiseBean shares its type's name; in these calls it is
                        // the reply instance, not the class.
                        int code = PractiseBean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(PractiseBean.getMessage());
                                break;
                            case 200:
                                if (PractiseBean.getRet() == 12 || PractiseBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(PractiseBean.getMessage());
                                } else {
                                    // Reached for code 200 with ret other than 12 or 14, the same
                                    // rule as every other method here.
                                    mView.getPractise(PractiseBean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No hideLoading here, matching the success path; the error is still
                        // logged and mapped to one of the three toasts.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same flow as newsavereviewpracrec, with the caller's map forwarded unchanged to the scoring
     * endpoint; a usable BaseBean goes to the view's scoringMethod.
     */
    @Override
    public void scoringMethod(Map<String, String> stringStringMap) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().scoringMethod(stringStringMap).
                compose(RxSchedulers.<BaseBean>applySchedulers()).as(this.<BaseBean>bindToLife()).
                subscribe(new Consumer<BaseBean>() {
                    // The parameter BaseBean is named after its type; inside accept that name
                    // refers to the reply object.
                    @Override
                    public void accept(BaseBean BaseBean) throws Exception {
                        mView.hideLoading();
                        int code = BaseBean.getCode();
                        switch (code) {
                            case 0:
                                BaseUtils.showToast(BaseBean.getMessage());
                                break;
                            case 200:
                                if (BaseBean.getRet() == 12 || BaseBean.getRet() == 14) {
                                    BaseYcDialog.logOutDialog(BaseBean.getMessage());
                                } else {
                                    // Ret 12 and 14 never get here, so the view sees only scoring
                                    // replies that did not trigger the logout dialog.
                                    mView.scoringMethod(BaseBean);
                                }
                                break;
                            default:
                                //其他情况
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error consumer here matches the one in getreviewstatus step for
                        // step, hideLoading included.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        //ConnectException：网络异常
                        //TimeoutException： 请求超时
                        try {
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception ex) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
