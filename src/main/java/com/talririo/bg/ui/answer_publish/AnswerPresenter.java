/*
 * Each of the eight request methods shows the view's loading state, returns early with a toast
 * when the device is offline, and otherwise sends one server call whose reply goes to the view
 * method of the same name. Replies pass through RxSchedulers and the base class's bindToLife
 * before reaching two consumers, one for a parsed reply and one for a thrown error, and both begin
 * with hideLoading. A parsed reply reaches the view only when its code is 200 and its ret is
 * neither 12 nor 14. Code 0 shows the server's message, and ret 12 or 14 opens the logout dialog
 * instead. Errors map to one of three toasts by exception type, and this class declares no fields
 * of its own, reaching the view only through mView.
 */
package com.talririo.bg.ui.answer_publish;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.MyQuestionBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionDetailBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class AnswerPresenter extends BasePresenter<AnswerContract.View> implements AnswerContract.Presenter {

    /**
     * Passes the view up to BasePresenter. Every request method below calls mView.showLoading() as
     * its first step, so the view has to be in place before any of them runs.
     */
    public AnswerPresenter(AnswerContract.View view) {
        super(view);
    }

    /**
     * Loads the exercise question list. The three String arguments go to the server in the order
     * userId, exerId, rowNum. Because they share one type, the compiler will not catch a
     * swapped pair.
     */
    @Override
    public void getexerquestions(String userId, String exerId, String rowNum) {
        mView.showLoading();
        // When offline, only a toast is shown and no request is made, so neither consumer runs and
        // the loading state is cleared here instead.
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Arguments reach the server in the order they arrive. Thread choice and disposal are
        // decided by applySchedulers and bindToLife rather than here, and if the subscription is
        // disposed before a reply arrives, neither consumer runs and hideLoading is not reached
        // from this method.
        RetrofitHelper.getInstance().getServer().getexerquestions(userId, exerId, rowNum)
                .compose(RxSchedulers.<MyQuestionBean>applySchedulers())
                .as(this.<MyQuestionBean>bindToLife())
                .subscribe(new Consumer<MyQuestionBean>() {
                    @Override
                    public void accept(MyQuestionBean myQuestionBean) throws Exception {
                        // hideLoading runs before the code is read, so a reply with any code
                        // clears the loading state, including codes the switch has no case for.
                        mView.hideLoading();
                        int code = myQuestionBean.getCode();
                        // Only 0 and 200 have cases. Any other code matches nothing, so that reply
                        // shows no toast and never reaches the view.
                        switch (code) {
                            case 0: { // 操作失败
                                // The server's message is shown as it comes. The view callback is
                                // skipped, so the screen is left as it was before the request.
                                BaseUtils.showToast(myQuestionBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                // ret is read only inside the 200 case, so a code 0 reply with ret
                                // 12 still gets just the toast above. For example, code 200 with
                                // ret 14 opens the logout dialog and stops, while code 200 with
                                // ret 0 goes on to the view.
                                if (myQuestionBean.getRet() == 12||myQuestionBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(myQuestionBean.getMessage());
                                    // Nothing follows the switch, so returning here ends accept
                                    // the same way break would, with the bean not passed on.
                                    return;
                                }

                                // This is the only path that hands the list bean to the view.
                                mView.getexerquestions(myQuestionBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // getMessage may return null. String concatenation then logs the word null
                        // rather than throwing, so the toast below still runs.
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // The checks run in order. A connect failure or the android.accounts
                            // NetworkErrorException gives the network toast, either timeout type
                            // gives the timeout toast, and any other throwable gets the generic
                            // message. For example, a SocketTimeoutException from a slow reply
                            // shows the timeout toast, not the network one.
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }

    /**
     * Follows the same flow as getexerquestions but sends a PPT ID in the middle slot, in the
     * order userId, pptId, rowNum. The result is parsed into the same MyQuestionBean and handed to
     * the view's getpptquestions.
     */
    @Override
    public void getpptquestions(String userId, String pptId, String rowNum) {
        mView.showLoading();
        // Connectivity is checked once, before sending. A connection lost after this point comes
        // back through the error consumer instead.
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        RetrofitHelper.getInstance().getServer().getpptquestions(userId, pptId, rowNum)
                .compose(RxSchedulers.<MyQuestionBean>applySchedulers())
                .as(this.<MyQuestionBean>bindToLife())
                .subscribe(new Consumer<MyQuestionBean>() {
                    @Override
                    public void accept(MyQuestionBean myQuestionBean) throws Exception {
                        mView.hideLoading();
                        int code = myQuestionBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(myQuestionBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                // The same ret rule applies: 12 or 14 opens the logout dialog, and
                                // the view's getpptquestions is not called.
                                if (myQuestionBean.getRet() == 12||myQuestionBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(myQuestionBean.getMessage());
                                    return;
                                }

                                mView.getpptquestions(myQuestionBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // NetworkErrorException here is the android.accounts type imported
                            // above, not a java.net one. It is grouped with ConnectException under
                            // the network toast.
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }




    /**
     * Posts a comment with eleven String arguments in a fixed order: qId, userId, umcId, pId,
     * pName, fromPosition, the three picture URLs, content and type. Because all share one type, a
     * value placed in the wrong slot still compiles and is passed on in that wrong position.
     */
    @Override
    public void saveusercomment(String qId, String userId, String umcId, String pId, String pName,
                                String fromPosition, String qPic1Url, String qPic2Url, String qPic3Url, String content, String type) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // The arguments go to the server in exactly the parameter order. The three picture URLs
        // are forwarded unchanged, and this method does not check whether any are empty or null.
        RetrofitHelper.getInstance().getServer().saveusercomment(qId, userId, umcId, pId, pName,
                fromPosition, qPic1Url, qPic2Url, qPic3Url, content, type)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        // The reply is a plain BaseBean, so only code, ret and message are read
                        // here before the whole bean goes to the view.
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                if (baseBean.getRet() == 12||baseBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                    return;
                                }

                                // The view hears about the save only after code 200 with a ret
                                // other than 12 or 14. A code 0 reply shows the toast, and the
                                // view's saveusercomment is never called.
                                mView.saveusercomment(baseBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }

    /**
     * Records a like on the question identified by qId. Only qId and userId are sent.
     */
    @Override
    public void saveusergoodnum(String qId, String userId) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Each call runs the full flow on its own. Nothing here blocks a second like for the same
        // qId while the first is still pending, so a repeated tap sends a repeated request.
        RetrofitHelper.getInstance().getServer().saveusergoodnum(qId, userId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                if (baseBean.getRet() == 12||baseBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                    return;
                                }

                                // The view gets the BaseBean status from this like request, and no
                                // other data comes back from this call.
                                mView.saveusergoodnum(baseBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }

    /**
     * Likes a comment rather than a question. The first argument is a comment ID, and the pair is
     * sent as commentId, userId, in the same order delmycomment uses.
     */
    @Override
    public void savecommentgoodnum(String commentId, String userId) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // Like the other calls, showLoading above is paired with hideLoading on the offline return
        // and in both consumers.
        RetrofitHelper.getInstance().getServer().savecommentgoodnum(commentId, userId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                if (baseBean.getRet() == 12||baseBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                    return;
                                }

                                // Only a 200 reply with a ret other than 12 or 14 reaches the
                                // view's savecommentgoodnum. Any other outcome leaves the view
                                // uncalled.
                                mView.savecommentgoodnum(baseBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }

    /**
     * Sends only qId, the ID of the question to delete.
     */
    @Override
    public void delmyquestion(String qId) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // This is the only request here that carries a single question ID and nothing else.
        RetrofitHelper.getInstance().getServer().delmyquestion(qId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                if (baseBean.getRet() == 12||baseBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                    return;
                                }

                                // The view's delmyquestion is called only on success. After a code
                                // 0 reply it is not called, and the server's message is shown as a
                                // toast instead.
                                mView.delmyquestion(baseBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }

    /**
     * Deletes the comment identified by commentId for the given userId.
     */
    @Override
    public void delmycomment(String commentId, String userId) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // The argument order is commentId then userId, which mirrors savecommentgoodnum, so the
        // two calls can share the same pair of values.
        RetrofitHelper.getInstance().getServer().delmycomment(commentId, userId)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        mView.hideLoading();
                        int code = baseBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(baseBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                if (baseBean.getRet() == 12||baseBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(baseBean.getMessage());
                                    return;
                                }

                                // The view is told of the deletion only after code 200 with a ret
                                // other than 12 or 14.
                                mView.delmycomment(baseBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }

    /**
     * Loads one question's detail. Arguments go in the order userId, qid, page, which differs
     * from the list calls where the second argument is an exercise or PPT ID and the third rowNum.
     */
    @Override
    public void getquestiondetail(String userId, String qid, String page) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // page is forwarded as given, with no check here. An empty or non-numeric value reaches
        // the server unchanged.
        RetrofitHelper.getInstance().getServer().getquestiondetail(userId, qid, page)
                .compose(RxSchedulers.<QuestionDetailBean>applySchedulers())
                .as(this.<QuestionDetailBean>bindToLife())
                .subscribe(new Consumer<QuestionDetailBean>() {
                    @Override
                    public void accept(QuestionDetailBean questionDetailBean) throws Exception {
                        mView.hideLoading();
                        int code = questionDetailBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(questionDetailBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                // Even a detail request can come back with ret 12 or 14, and it
                                // then opens the logout dialog instead of showing the detail.
                                if (questionDetailBean.getRet() == 12||questionDetailBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(questionDetailBean.getMessage());
                                    return;
                                }

                                // The whole QuestionDetailBean goes to the view. No field beyond
                                // code, ret and message is read by this presenter.
                                mView.getquestiondetail(questionDetailBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });

    }

    /**
     * The only method here that sends neither a user ID nor a question ID, just pptId. A logout
     * ret can still come back, and it is handled like everywhere else.
     */
    @Override
    public void getpptfilepath(String pptId) {
                mView.showLoading();
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }

        // pptId is the only argument and is forwarded unchanged. The reply is parsed into
        // PPTFilePathBean rather than the list or base bean types.
        RetrofitHelper.getInstance().getServer().getpptfilepath(pptId)
                .compose(RxSchedulers.<PPTFilePathBean>applySchedulers())
                .as(this.<PPTFilePathBean>bindToLife())
                .subscribe(new Consumer<PPTFilePathBean>() {
                    @Override
                    public void accept(PPTFilePathBean pptFilePathBean) throws Exception {
                        mView.hideLoading();
                        int code = pptFilePathBean.getCode();
                        switch (code) {
                            case 0: { // 操作失败
                                BaseUtils.showToast(pptFilePathBean.getMessage());
                                break;
                            }
                            case 200: { // 获取数据成功

                                if (pptFilePathBean.getRet() == 12||pptFilePathBean.getRet() ==14) {
                                    BaseYcDialog.logOutDialog(pptFilePathBean.getMessage());
                                    return;
                                }

                                // The view receives the PPTFilePathBean as is. Whatever path it
                                // carries is read by the view, not here.
                                mView.getpptfilepath(pptFilePathBean);
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        try {
                            // The error mapping is the same as in the other seven methods, so
                            // changing one toast text means changing all eight copies.
                            if (throwable instanceof ConnectException||throwable instanceof NetworkErrorException) {
                                BaseUtils.showToast("请检查您的网络状态！");
                            } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException){
                                BaseUtils.showToast("请求超时！");
                            }else {
                                BaseUtils.showToast("网络错误，请检查网络后重试！");
                            }
                        } catch (Exception c) {
                            BaseUtils.showToast("网络错误，请检查网络后重试！");
                        }


                    }
                });
    }
}
