/*
 * Turns view requests on the question screens into server calls and each reply into one view
 * reaction. The eight request methods share one shape: check connectivity, show loading, call the
 * matching endpoint through RetrofitHelper, then hide loading and branch on the reply's code and
 * ret in the success consumer, or pick a toast from the exception type in the error consumer. The
 * only shared state is mView, inherited from BasePresenter and supplied by the constructor. The
 * eight bodies repeat the same handling, so a change to reply or error handling has to be made in
 * each.
 */
package com.talririo.bg.ui.my_question;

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

/**
 * Each method calls the view method of the same name only for a code 200 reply whose ret is
 * neither 12 nor 14. Every other outcome ends in a toast, the log-out dialog or nothing visible.
 */
public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.View> implements MyQuestionContract.Presenter {

    /**
     * Passes the view to BasePresenter, which is where the mView used by every request method
     * comes from. This class declares no fields of its own.
     */
    public MyQuestionPresenter(MyQuestionContract.View view) {
        super(view);
    }

    /**
     * 我的提问
     *
     * @param userId
     */
    @Override
    public void getmyquestion(String userId, String page) {
        // The offline check runs before showLoading. With no connection the user gets only a
        // toast, no request is made, and the loading indicator is never shown, so there is nothing
        // to hide.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Shown here and hidden as the first step of both consumers below, so any reply or error
        // that reaches a consumer clears it.
        mView.showLoading();
        // The chain is composed with applySchedulers() and converted with bindToLife() before
        // subscribing, as in every other method here. Both consumers below touch mView, so keep
        // those two steps when editing the chain.
        RetrofitHelper.getInstance().getServer().getmyquestion(userId, page).compose(RxSchedulers.<MyQuestionBean>applySchedulers())
                .as(this.<MyQuestionBean>bindToLife()).subscribe(new Consumer<MyQuestionBean>() {

            @Override
            public void accept(MyQuestionBean bean) throws Exception {
                mView.hideLoading();

                // Code 200 goes on to the ret check, and code 0 shows the server's message as a
                // toast. Any other code falls out of the switch with only the loading indicator
                // hidden, so the user sees nothing.
                switch (bean.getCode()) {
                    case 200:
                        // Inside a 200 reply, ret 12 or 14 means logging in again, as the inline
                        // note says. The log-out dialog shows the server message, and the return
                        // skips the view callback. For example, code 200 with ret 14 opens the
                        // dialog and never calls getmyquestion(bean), while code 200 with ret 0
                        // reaches it.
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // The whole bean goes to the view. Beyond code, ret and message, the
                        // presenter reads nothing inside it.
                        mView.getmyquestion(bean);
                        break;

                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                // Hidden before anything else, so nothing that follows in this consumer can leave
                // the indicator showing.
                mView.hideLoading();
                // Only the message text is logged, not the stack trace. A throwable whose message
                // is null logs the literal text null.
                LogUtils.e("请求出错：" + throwable.getMessage());
                try {
                    // The tests check only the top-level throwable, in order: connection failures
                    // give the network toast, and timeouts give the timeout toast. Anything else
                    // gives the generic network-error toast. For example, a SocketTimeoutException
                    // fails this test and matches the next one. An exception that merely wraps a
                    // ConnectException as its cause still gets the generic toast.
                    if (throwable instanceof ConnectException || throwable instanceof NetworkErrorException) {
                        BaseUtils.showToast("请检查您的网络状态！");
                    } else if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
                        BaseUtils.showToast("请求超时！");
                    } else {
                        BaseUtils.showToast("网络错误，请检查网络后重试！");
                    }
                } catch (Exception e) {
                    // The instanceof tests cannot throw. This fallback therefore runs only if
                    // showing one of the toasts above throws, and it then tries the generic toast
                    // once more.
                    BaseUtils.showToast("网络错误，请检查网络后重试！");
                }

            }
        });
    }

    /**
     * 提问详情
     *
     * @param userId
     * @param qid
     * @param page
     * @param isTeacher
     */
    @Override
    public void getquestiondetail(String userId, String qid, String page, String isTeacher) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Sends userId, qid, page and isTeacher in that order. All four are Strings, so swapping
        // two of them still compiles and shows up only as a wrong reply.
        RetrofitHelper.getInstance().getServer().getquestiondetail(userId, qid, page, isTeacher).compose(RxSchedulers.<QuestionDetailBean>applySchedulers())
                .as(this.<QuestionDetailBean>bindToLife()).subscribe(new Consumer<QuestionDetailBean>() {

            @Override
            public void accept(QuestionDetailBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // Reached under the same condition as in getmyquestion: code 200 with a
                        // ret other than 12 or 14.
                        mView.getquestiondetail(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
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
     * 提交评论
     *
     * @param qId
     * @param userId
     * @param umcId
     * @param pId
     * @param pName
     * @param fromPosition
     * @param qPic1Url
     * @param qPic2Url
     * @param qPic3Url
     * @param content
     * @param type
     */
    @Override
    public void saveusercomment(String qId, String userId,
                                String umcId,
                                String pId,
                                String pName,
                                String fromPosition,
                                String qPic1Url,
                                String qPic2Url,
                                String qPic3Url,
                                String content,
                                String type) {

        // The same offline guard as the other methods. A comment submitted while offline is not
        // queued or retried here, so only the toast tells the user it was not sent.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // The eleven String arguments are passed by position in this method's parameter order, so
        // the server method's parameter order must match exactly. The compiler cannot catch a swap
        // such as content and type. The three picture URLs are forwarded as received, and empty
        // values are not filtered out.
        RetrofitHelper.getInstance().getServer().saveusercomment(qId,
                userId,
                umcId,
                pId,
                pName,
                fromPosition,
                qPic1Url,
                qPic2Url,
                qPic3Url,
                content,
                type).compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife()).subscribe(new Consumer<BaseBean>() {

            @Override
            public void accept(BaseBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // The view receives the bare BaseBean. Only code, ret and message are read
                        // here.
                        mView.saveusercomment(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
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
     * 提问点赞
     *
     * @param qId
     * @param userId
     */
    @Override
    public void saveusergoodnum(String qId, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Liking a question shows the loading indicator like every other call, and each call sends
        // a new request. Nothing in this method stops repeated calls from sending duplicates.
        RetrofitHelper.getInstance().getServer().saveusergoodnum(qId, userId).compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife()).subscribe(new Consumer<BaseBean>() {

            @Override
            public void accept(BaseBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // On code 0, any other code or an error, this callback is skipped. The
                        // view therefore gets no failure callback for the like.
                        mView.saveusergoodnum(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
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
     * 评论点赞
     *
     * @param commentId
     * @param userId
     */
    @Override
    public void savecommentgoodnum(String commentId, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Follows the same pattern as saveusergoodnum but is keyed by commentId instead of qId.
        // commentId and userId are sent in that order.
        RetrofitHelper.getInstance().getServer().savecommentgoodnum(commentId, userId).compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife()).subscribe(new Consumer<BaseBean>() {

            @Override
            public void accept(BaseBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // Reached only for code 200 with a ret other than 12 or 14.
                        mView.savecommentgoodnum(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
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
     * 删除提问
     *
     * @param qId
     */
    @Override
    public void delmyquestion(String qId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Only the question id is sent. Unlike delmycomment, no userId goes with the request.
        RetrofitHelper.getInstance().getServer().delmyquestion(qId).compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife()).subscribe(new Consumer<BaseBean>() {

            @Override
            public void accept(BaseBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // The view learns of the deletion only through this callback. On code 0
                        // only a toast appears and the callback is skipped.
                        mView.delmyquestion(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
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
     * 删除评论
     *
     * @param commentId
     * @param userId
     */
    @Override
    public void delmycomment(String commentId, String userId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // Sends commentId and userId in that order. Both are Strings, so their order must match
        // the server method's parameters.
        RetrofitHelper.getInstance().getServer().delmycomment(commentId, userId).compose(RxSchedulers.<BaseBean>applySchedulers())
                .as(this.<BaseBean>bindToLife()).subscribe(new Consumer<BaseBean>() {

            @Override
            public void accept(BaseBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // Called only when the deletion reply has code 200 and a ret other than 12
                        // or 14.
                        mView.delmycomment(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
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
     * 获取课程课件
     *
     * @param pptId
     */
    @Override
    public void getpptfilepath(String pptId) {
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        mView.showLoading();
        // This is the only method whose reply type is PPTFilePathBean. Its code and ret handling
        // is the same as in the other methods.
        RetrofitHelper.getInstance().getServer().getpptfilepath(pptId).compose(RxSchedulers.<PPTFilePathBean>applySchedulers())
                .as(this.<PPTFilePathBean>bindToLife()).subscribe(new Consumer<PPTFilePathBean>() {

            @Override
            public void accept(PPTFilePathBean bean) throws Exception {
                mView.hideLoading();

                switch (bean.getCode()) {
                    case 200:
                        if (bean.getRet() == 12 || bean.getRet() == 14) {// 请重新登陆
                            BaseYcDialog.logOutDialog(bean.getMessage());
                            return;
                        }
                        // The bean is handed to the view as is. The presenter does not check
                        // anything in it beyond code, ret and message.
                        mView.getpptfilepath(bean);

                        break;
                    case 0:
                        BaseUtils.showToast(bean.getMessage());
                        break;
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.hideLoading();
                LogUtils.e("请求出错：" + throwable.getMessage());
                // Uses the same three-way classification as getmyquestion, in the same order.
                // Connection types are tested before timeout types, and anything unmatched falls
                // to the generic toast.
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
