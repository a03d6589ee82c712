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
 * Presenter for the teacher answer screen. Every method follows one pattern: check connectivity,
 * show the spinner, send the request, then pass the bean to the view method of the same name. The
 * methods differ only in endpoint, arguments and bean type, so a change to the shared response or
 * error rules has to be repeated in each one.
 */
public class TeacherAnswerPresenter extends BasePresenter<TeacherAnswerContract.View> implements TeacherAnswerContract.Presenter {
    public TeacherAnswerPresenter(TeacherAnswerContract.View view) {
        super(view);
    }

    @Override
    public void getexerquestions(String _token,String token,String exerciseID) {
        // This check comes before showLoading, so when offline the method returns without a
        // request and without a spinner that would need dismissing.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getexerquestions(_token,token,exerciseID)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<MyQuestionBean>() {
                    @Override
                    public void accept(MyQuestionBean resultsBean) throws Exception {
                        // This runs before any branch, so the spinner is gone on every outcome,
                        // including the logout dialog and unrecognised codes.
                        mView.hideLoading();
                        // Response rule shared by every request here: code 0 shows the server's
                        // message. Code 200 with ret 12 or 14 opens the logout dialog and does not
                        // deliver data. Only code 200 with any other ret reaches the view. Any
                        // code other than 0 or 200 ends with the spinner hidden and nothing shown.
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.getexerquestions(resultsBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the spinner is also hidden first, so it never outlives a
                        // failed request, whichever toast follows.
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // getMessage() can return null. In that case the equals call in the
                        // hostname branch throws NullPointerException, and this catch turns it
                        // into the same generic toast, so the error callback never throws.
                        try {
                            // ConnectException and NetworkErrorException share the offline
                            // message. TimeoutException has its own message, and everything else
                            // gets the generic one.
                            if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                                BaseUtils.showToast("请求超时！");
                            } else if (throwable.getMessage().equals("Unable to resolve host \"api.learning.example\": No address associated with hostname")){
                                BaseUtils.showToast("请检查您的网络状态！");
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
     * Same flow as getexerquestions, except the error handler has no hostname branch. Here a host
     * lookup failure shows the generic network-error toast.
     */
    @Override
    public void getpptquestions(String _token,String token,String pptID) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getpptquestions(_token,token,pptID)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<MyQuestionBean>() {
                    @Override
                    public void accept(MyQuestionBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.getpptquestions(resultsBean);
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
     * All eleven arguments are Strings and are passed through unchanged, in this order. A swapped
     * pair would still compile, so the order must be kept in line with the server call's parameter
     * list.
     */
    @Override
    public void saveusercomment(String _token, String token, String studentID, String teacherID, String questionID, String content, String questionType, String studentAnswerID, String exerciseID, String pptID, String commentID) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The tokens come first, in the same order as in every other request in this class.
        RetrofitHelper.getInstance().getServer().saveusercomment(_token,token,studentID,teacherID,questionID,content,questionType,studentAnswerID,exerciseID,pptID,commentID)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.saveusercomment(resultsBean);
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
     * This and the two methods after it take the same token pair and use the same bean type. Each
     * delivers its result to its own view method, so their callbacks must stay paired with the
     * matching endpoint.
     */
    @Override
    public void getteacherdjdcomment(String _token, String token) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getteacherdjdcomment(_token,token)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherCommentListBean>() {
                    @Override
                    public void accept(TeacherCommentListBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.getteacherdjdcomment(resultsBean);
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

    @Override
    public void getteacherzwdcomment(String _token, String token) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getteacherzwdcomment(_token,token)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherCommentListBean>() {
                    @Override
                    public void accept(TeacherCommentListBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.getteacherzwdcomment(resultsBean);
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

    @Override
    public void getteacheryjdcomment(String _token, String token) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getteacheryjdcomment(_token,token)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<TeacherCommentListBean>() {
                    @Override
                    public void accept(TeacherCommentListBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.getteacheryjdcomment(resultsBean);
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
     * The result arrives as a plain BaseBean. The view gets only the code, ret and message checks
     * applied here, not a typed payload.
     */
    @Override
    public void saveusergoodnum(String _token, String token) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().saveusergoodnum(_token,token)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.saveusergoodnum(resultsBean);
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
     * This request takes only _token, unlike the others, which send both tokens.
     */
    @Override
    public void getpptfilepath(String _token) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        RetrofitHelper.getInstance().getServer().getpptfilepath(_token)
                .compose(RxSchedulers.applySchedulers())
                .as(bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean resultsBean) throws Exception {
                        mView.hideLoading();
                        if (resultsBean.getCode()==0){
                            BaseUtils.showToast(resultsBean.getMessage());
                        }else if (resultsBean.getCode()==200){
                            if(resultsBean.getRet() == 12 || resultsBean.getRet() == 14){
                                BaseYcDialog.logOutDialog(resultsBean.getMessage());
                            } else {
                                mView.getpptfilepath(resultsBean);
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
}
