/*
 * Sends one server request per public method for a TeacherAnswerContract view and hands each reply
 * to the view method of the same name. Every method follows the same order. It checks connectivity
 * and returns with a toast when offline. Otherwise it calls showLoading, gets the call from
 * RetrofitHelper, applies the scheduler transformer and bindToLife, and subscribes two consumers.
 * The success consumer hides the loading indicator and branches on the reply's code and ret. The
 * error consumer hides the indicator, logs the message, and picks a toast by exception type. The
 * only shared state is the inherited mView.
 */
package com.talririo.bg.ui.teacher;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.TeacherCommentListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * Each contract method is forwarded to the server endpoint of the same name, and its success path
 * calls the view method of that name. Adding an endpoint therefore needs a server method and a
 * view callback that accepts the bean type it returns.
 */
public class TeacherAnswerPresenter extends BasePresenter<TeacherAnswerContract.View> implements TeacherAnswerContract.Presenter {
    /**
     * The view goes to BasePresenter, and the callbacks below reach it through the inherited mView
     * field.
     */
    public TeacherAnswerPresenter(TeacherAnswerContract.View view) {
        super(view);
    }

    /**
     * Sends userId, exerId and rowNum to the server call as given; none of them is parsed or
     * checked here.
     */
    @Override
    public void getexerquestions(String userId,String exerId,String rowNum) {
        // The offline check returns before showLoading, so this path owes no hideLoading; moving
        // showLoading above it would leave the indicator up with nothing to close it.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Each of the two consumers calls hideLoading as its first step, so every showLoading that
        // reaches a consumer is matched by one hideLoading.
        mView.showLoading();
        // compose applies the transformer from RxSchedulers, and as(bindToLife()) converts the
        // stream with what BasePresenter supplies before the two consumers subscribe.
        RetrofitHelper.getInstance().getServer().getexerquestions(userId,exerId,rowNum)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<MyQuestionBean>() {
                    @Override
                    public void accept(MyQuestionBean bean) throws Exception {
                        // Hiding comes before the code check, so a reply whose code is neither 0
                        // nor 200 still closes the indicator; such a reply then does nothing else,
                        // with no toast and no view call.
                        mView.hideLoading();
                        // Code 0 shows the server's message text, and only code 200 goes on to the
                        // ret check.
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            // Within a 200 reply, ret 12 or 14 opens BaseYcDialog.logOutDialog
                            // with the message and skips the view. For example, code 200 with ret
                            // 14 opens the dialog and the view's getexerquestions never runs,
                            // while code 200 with ret 0 delivers the bean.
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                mView.getexerquestions(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Because this error consumer is supplied to subscribe, errors the stream
                    // emits come here instead of going to RxJava's global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // The raw message is logged before it is classified, so the log keeps
                        // detail that the toast drops.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // The try covers the message comparison below. getMessage() can return
                        // null, and calling equals on null throws NullPointerException, which the
                        // catch turns into the generic network-error toast.
                        try {
                            // Both of these exception types show the same toast text as the
                            // offline check at the top of the method.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else if (throwable.getMessage().equals("Unable to resolve host \"api.learning.example\": No address associated with hostname")){
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else {
                                // Any throwable that matched none of the checks above ends with
                                // the generic retry toast.
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // Reached when evaluating the branches throws, for example on a null
                            // message in the comparison above, so the user still sees a toast.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * Same sequence as getexerquestions, with pptId in place of exerId and the reply going to the
     * view's getpptquestions. Its error handler has no host-lookup branch, so that failure shows
     * the generic toast here.
     */
    @Override
    public void getpptquestions(String userId,String pptId,String rowNum) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Reached only when connected, so every request that gets here shows the indicator before
        // the call is built.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getpptquestions(userId,pptId,rowNum)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<MyQuestionBean>() {
                    @Override
                    public void accept(MyQuestionBean bean) throws Exception {
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                // Only a code 200 reply whose ret is neither 12 nor 14 gets here.
                                mView.getpptquestions(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // Here the try wraps only instanceof checks and toast calls; if anything
                        // inside throws, the catch still shows the generic toast.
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
     * Sends eleven string fields, among them three picture URL slots, content and type, to the
     * server call unchanged; none of them is checked here.
     */
    @Override
    public void saveusercomment(String qId, String userId, String umcId, String pId, String pName, String fromPosition, String qPic1Url, String qPic2Url, String qPic3Url, String content, String type) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // qId and userId come first, in the order of the server call's parameter list.
        RetrofitHelper.getInstance().getServer().saveusercomment(qId,userId,umcId,pId,pName,fromPosition,qPic1Url,qPic2Url,qPic3Url,content,type)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // The reply is a plain BaseBean. The same checks work for every bean type
                        // in this class because they read only getCode, getRet and getMessage.
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                // The view's saveusercomment runs only for code 200 with ret
                                // neither 12 nor 14. A code 0 reply shows its message and leaves
                                // the view uncalled.
                                mView.saveusercomment(bean);
                            }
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
     * This and the two methods after it take the same userId and rowNum and use the same bean type. Each
     * delivers its result to its own view method, so their callbacks must stay paired with the
     * matching endpoint.
     */
    @Override
    public void getteacherdjdcomment(String userId, String rowNum) {
        // userId and rowNum are forwarded as strings; rowNum gets no range or format check here.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getteacherdjdcomment(userId,rowNum)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherCommentListBean>() {
                    @Override
                    public void accept(TeacherCommentListBean bean) throws Exception {
                        // The reply handling from here to the end of this method is repeated line
                        // for line in the next two methods.
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                mView.getteacherdjdcomment(bean);
                            }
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
     * Only the server endpoint and the view callback differ from the method above. A change to the
     * shared handling must be made in every copy, because none of it is factored out.
     */
    @Override
    public void getteacherzwdcomment(String userId, String rowNum) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Each call shows its own loading state, so starting several of these requests at once
        // gives one showLoading per request and one hideLoading per consumer that runs.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getteacherzwdcomment(userId,rowNum)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherCommentListBean>() {
                    @Override
                    public void accept(TeacherCommentListBean bean) throws Exception {
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                mView.getteacherzwdcomment(bean);
                            }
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
     * The third comment-list request. A reply reaches only the view's getteacheryjdcomment, even
     * though the previous two methods deliver the same bean type.
     */
    @Override
    public void getteacheryjdcomment(String userId, String rowNum) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getteacheryjdcomment(userId,rowNum)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherCommentListBean>() {
                    @Override
                    public void accept(TeacherCommentListBean bean) throws Exception {
                        // If the stream is disposed before either consumer runs, this hideLoading
                        // is not reached.
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                mView.getteacheryjdcomment(bean);
                            }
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
     * Sends qId and userId in that order, matching the server method's parameters; swapping them
     * would still compile, since both are strings.
     */
    @Override
    public void saveusergoodnum(String qId, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Even this two-field request shows the indicator, which stays up until one of the
        // consumers runs.
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().saveusergoodnum(qId,userId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                // The code here reads no field beyond code, ret and message; any
                                // other content of the bean is left for the view.
                                mView.saveusergoodnum(bean);
                            }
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
     * This request takes only the pptId, unlike the others, which send two or more values.
     */
    @Override
    public void getpptfilepath(String pptId) {
        // As in every method here, the offline check shows its toast and returns without calling
        // the view, so no callback arrives for this pptId.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getpptfilepath(pptId)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean bean) throws Exception {
                        // PPTFilePathBean goes through the same code and ret checks as the other
                        // bean types.
                        mView.hideLoading();
                        if (bean.getCode()==0){
                            BaseUtils.showToast(bean.getMessage());
                        }else if (bean.getCode()==200){
                            if(bean.getRet() == 12 || bean.getRet() == 14){
                                BaseYcDialog.logOutDialog(bean.getMessage());
                            } else {
                                // The bean is handed over whole; this method does not open or
                                // check any path itself.
                                mView.getpptfilepath(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // This error handling is the same three-way split used in every method
                            // except getexerquestions.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception e) {
                            // As in every other method here, a failure inside the checks still
                            // ends with the generic retry toast.
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }
                    }
                });
    }
}
