/*
 * Links the mock-test screens to the remote server. Each of the seven public methods checks
 * connectivity, sends one Retrofit request built from its arguments, and passes the reply back to
 * the view. A successful reply is sorted by its code, and a failed request has its exception type
 * turned into a toast. A code-200 reply whose ret is 12 or 14 opens the logout dialog instead of
 * reaching the view. The only state these methods touch is the view reference mView inherited from
 * BasePresenter.
 */
package com.talririo.bg.ui.mock_test;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.MockTestHistoryBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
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

/**
 * Declares no fields of its own, so requests are independent. Several can be in flight at once,
 * and their replies may reach the view in any order.
 */
public class MockTestListPresenter extends BasePresenter<MockTestListContract.View> implements MockTestListContract.Presenter {
    /**
     * The view goes to BasePresenter, which exposes it as mView for every consumer below.
     */
    public MockTestListPresenter(MockTestListContract.View view) {
        super(view);
    }


    /**
     * Fetches the mock-exam list for a user and course, filtered by practice type. The three
     * strings go to the server interface unchanged, and the MockTestListBean reply is delivered to
     * the view's getsimexamlist.
     */
    @Override
    public void getsimexamlist(String umcId, String courseId, String practiceType) {
        // The connectivity check runs before showLoading. An offline call therefore returns with
        // only a toast and never leaves a spinner that no consumer would hide.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Every request in this class uses the same chain: the RxSchedulers transformer first,
        // then the lifecycle binding from bindToLife. Keeping that order here keeps this call in
        // step with the others.
        RetrofitHelper.getInstance().getServer().getsimexamlist(umcId, courseId, practiceType)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<MockTestListBean>() {
                    @Override
                    public void accept(MockTestListBean mockTestBean) throws Exception {
                        // The spinner is hidden before the code is read, so it goes away even for
                        // codes the switch does not handle.
                        mView.hideLoading();
                        // Dispatch is on getCode alone. Any code other than 200 or 0 falls through
                        // with no toast and no view callback.
                        switch (mockTestBean.getCode()) {
                            case 200:
                                // ret is only checked inside code 200. For example, code 200 with
                                // ret 14 opens logOutDialog with the server message and the view
                                // never receives the bean, while code 200 with ret 1 goes straight
                                // to the view.
                                if(mockTestBean.getRet()==12||mockTestBean.getRet()==14){
                                    BaseYcDialog.logOutDialog(mockTestBean.getMessage());
                                }else {
                                    mView.getsimexamlist(mockTestBean);
                                }

                                break;
                            // On code 0 the server's message is shown as a toast and the view is
                            // not called.
                            case 0:
                                BaseUtils.showToast(mockTestBean.getMessage());

                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error consumer also hides the spinner, so each showLoading is
                        // matched by one hideLoading whichever consumer fires.
                        mView.hideLoading();
                        // getMessage can be null, which the string concatenation writes out as the
                        // text null.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // A refused connection or Android's NetworkErrorException gets the
                            // same network-check text as the offline guard at the top.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // If showing a toast throws, this catch shows the generic text
                            // instead, so the error consumer does not rethrow.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });

    }

    /**
     * Loads one page of the user's mock-exam history. page is sent as the string the caller
     * formatted, and the reply reaches the view's getsimexamhistorylist.
     */
    @Override
    public void getsimexamhistorylist(String umcId, String page, String practiceType) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // As in the list request, the spinner is shown only after the connectivity guard has
        // passed.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getsimexamhistorylist(umcId, page, practiceType)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<MockTestHistoryBean>() {
                    @Override
                    public void accept(MockTestHistoryBean mockTestHistoryBean) throws Exception {
                        mView.hideLoading();
                        switch (mockTestHistoryBean.getCode()) {
                            case 200:
                                // ret 12 or 14 diverts to the logout dialog, so the history view
                                // only ever receives beans from other 200 replies.
                                if(mockTestHistoryBean.getRet()==12||mockTestHistoryBean.getRet()==14){
                                    BaseYcDialog.logOutDialog(mockTestHistoryBean.getMessage());
                                }else {
                                    mView.getsimexamhistorylist(mockTestHistoryBean);
                                }

                                break;
                            case 0:
                                BaseUtils.showToast(mockTestHistoryBean.getMessage());

                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the spinner on failure too; without it a failed history load would
                        // leave the indicator showing.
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
     * Shows the spinner like the list calls. On code 200 it uses the same logout branch as the
     * other handlers.
     */
    @Override
    public void gensimexamrecall(String umcId, String srId, String page) {
        // Same offline guard; it returns before showLoading, as in the other methods.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Sends umcId, srId and page to the server's gensimexamrecall endpoint and expects a
        // BasePracticeBean.
        RetrofitHelper.getInstance().getServer().gensimexamrecall(umcId, srId, page)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BasePracticeBean>() {
                    @Override
                    public void accept(BasePracticeBean basePracticeBean) throws Exception {
                        mView.hideLoading();

                        // Like the others, a 200 response with ret 12 or 14 opens the logout
                        // dialog; any other 200 response goes to gensimexamrecall on the view.
                        switch (basePracticeBean.getCode()) {
                            case 200:
                                if(basePracticeBean.getRet()==12||basePracticeBean.getRet()==14){
                                    BaseYcDialog.logOutDialog(basePracticeBean.getMessage());
                                }else {
                                    mView.gensimexamrecall(basePracticeBean);
                                }
                                break;
                            case 0:
                                // A code-0 reply is shown as a toast; the view's gensimexamrecall
                                // is not called for it.
                                BaseUtils.showToast(basePracticeBean.getMessage());

                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Pairs with the showLoading above for the failure case.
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
     * No loading indicator here, so neither consumer calls hideLoading. Adding showLoading would
     * need a matching hideLoading in both consumers.
     */
    @Override
    public void gensimexamrecid(String umcId, String simId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The reply is a plain BaseBean. This presenter reads only its code, ret and message
        // before passing it on.
        RetrofitHelper.getInstance().getServer().gensimexamrecid(umcId, simId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        switch (baseBean.getCode()) {
                            case 200:
                                if(baseBean.getRet()==12||baseBean.getRet()==14){
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                }else {
                                    // Only a 200 reply with ret other than 12 or 14 reaches the
                                    // view's gensimexamrecid.
                                    mView.gensimexamrecid(baseBean);
                                }

                                break;
                            case 0:
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Without a spinner, the failure path only logs and shows a toast.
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
     * Posts a caller-built map of fields, passed as-is to the server interface. The
     * QuestionResultBean reply goes to the view's newpostexerrecbysimexam.
     */
    @Override
    public void newpostexerrecbysimexam(Map<String, String> map) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The spinner is shown only after the guard, so it is hidden by whichever consumer runs.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().newpostexerrecbysimexam(map)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<QuestionResultBean>() {
                    @Override
                    public void accept(QuestionResultBean questionResultBean) throws Exception {
                        mView.hideLoading();
                        switch (questionResultBean.getCode()) {
                            // Code 200 is split on ret exactly as in the other handlers before the
                            // result reaches the view.
                            case 200:

                                if(questionResultBean.getRet()==12||questionResultBean.getRet()==14){
                                    BaseYcDialog.logOutDialog(questionResultBean.getMessage());
                                }else {
                                    mView.newpostexerrecbysimexam(questionResultBean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(questionResultBean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure also hides the spinner before the exception is sorted into a
                        // toast.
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
     * Saves an exam record from a caller-built map. The view learns of success only through a
     * code-200 reply whose ret is neither 12 nor 14.
     */
    @Override
    public void newsavesimexamrec(Map<String, String> map) {

        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().newsavesimexamrec(map)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        // Codes other than 200 and 0 neither toast nor call newsavesimexamrec, so
                        // the view gets no signal for them beyond the hidden spinner.
                        switch (baseBean.getCode()) {
                            case 200:
                                if(baseBean.getRet()==12||baseBean.getRet()==14){
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                }else {
                                    mView.newsavesimexamrec(baseBean);
                                }
                                break;
                            case 0:
                                BaseUtils.showToast(baseBean.getMessage());

                                break;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Matches the showLoading above, so a failed save never leaves the spinner
                        // up.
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
     * Like gensimexamrecid, it runs without a loading indicator, so neither consumer touches one.
     */
    @Override
    public void getPractise(String umcId, String practiceType) {
        // The offline guard is the only early exit; nothing else is checked before the request
        // goes out.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // The PractiseBean reply is delivered to the view's getPractise.
        RetrofitHelper.getInstance().getServer().getPractise(umcId, practiceType)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PractiseBean>() {
                    @Override
                    public void accept(PractiseBean practiceBean) throws Exception {
                        // The same code-then-ret dispatch as the other handlers, with no spinner
                        // to hide first.
                        switch (practiceBean.getCode()) {
                            case 200:
                                    if(practiceBean.getRet()==12||practiceBean.getRet()==14){
                                        BaseYcDialog.logOutDialog(practiceBean.getMessage());
                                    }else {
                                        mView.getPractise(practiceBean);
                                    }
                                break;
                            case 0:
                                BaseUtils.showToast(practiceBean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logging and the toast below happen on failure, since no loading
                        // indicator was shown.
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
