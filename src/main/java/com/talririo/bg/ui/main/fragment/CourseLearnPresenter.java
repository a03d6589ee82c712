/*
 * Turns each CourseLearnContract request into a network call and sends the reply back to the view.
 * Every method first checks connectivity, then subscribes to the matching server observable,
 * passed through the shared scheduler transformer and bindToLife(). Replies are switched on code.
 * Code 200 either opens the logout dialog when ret is 12 or 14, or hands the bean to the view.
 * Other codes are handled per method. Failures are logged and mapped to a toast by exception type,
 * except in getSigningStatus, which only tells the view. mView is inherited from BasePresenter.
 */
package com.talririo.bg.ui.main.fragment;

import android.accounts.NetworkErrorException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.CourseChapterListBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.GetCacheBean;
import com.talririo.bg.model.SigningStatusBean;
import com.talririo.bg.model.UserCourseInfoBean;
import com.talririo.bg.net.RetrofitHelper;
import com.talririo.bg.net.RxSchedulers;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

/**
 * 课程学习P层
 */

public class CourseLearnPresenter extends BasePresenter<CourseLearnContract.View> implements CourseLearnContract.Presenter {

    /**
     * Hands the view to BasePresenter, whose mView field every callback below uses.
     */
    public CourseLearnPresenter(CourseLearnContract.View view) {
        super(view);
    }

    /**
     * 获取学生的课程列表信息
     * @param userId
     */
    @Override
    public void getactivemajorcoursenew(String userId) {
        // Offline hides the loading the fragment showed and returns with a toast.
        if (!NetworkUtils.isConnected()) {
            mView.hideLoading();
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // Connectivity is checked only once, before subscribing. A connection lost after that
        // shows up in the Throwable consumer instead.
        RetrofitHelper.getInstance().getServer().getactivemajorcoursenew(userId)
                .compose(RxSchedulers.applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean bean) throws Exception {
                        // Example: code 200 with ret 12 shows the logout dialog and the view gets
                        // nothing. Code 200 with ret 0 delivers the bean. Code 301 is dropped. Any
                        // other code, 0 included, reaches the default branch.
                        switch (bean.getCode()) {
                            case 200: // 成功
                                // The return skips mView.getactivemajorcoursenew, so the view gets
                                // neither data nor an error for this reply.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    // token,用户签名失效
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }
                                mView.getactivemajorcoursenew(bean);
                                break;
                            // Code 301 triggers no view callback and no toast, so the view is left
                            // in whatever state it was in.
                            case 301:
                                break;
                            // Code 0 lands here too, unlike in the other methods, so the view is
                            // told of the failure as well as the server message being toasted.
                            default:
                                mView.getactivemajorcourseError(bean.getMessage());
                                BaseUtils.showToast(bean.getMessage());
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view hears of the failure before the log and the toast.
                        // throwable.getMessage() may be null, and that null is what the view
                        // receives.
                        mView.getactivemajorcourseError(throwable.getMessage());
                        LogUtils.e("请求出错：" + throwable.getMessage());
                        // ConnectException and NetworkErrorException give the network-check toast,
                        // TimeoutException and SocketTimeoutException give the timeout toast, and
                        // anything else gives the generic one. The catch falls back to the generic
                        // toast if showing a toast throws.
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
     * 获取学生课程列表
     */
    @Override
    public void getactivemajorcourseofsearch(String userId, String keyword) {
        // Offline returns with only a toast. The view is not called, whereas
        // getactivemajorcoursenew also hides loading.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getactivemajorcourseofsearch(userId, keyword)
                .compose(RxSchedulers.applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<CourseListBean>() {
                    @Override
                    public void accept(CourseListBean bean) throws Exception {
                        // Code 0 only toasts the server message. Any code other than 0 or 200 is
                        // dropped, so for example code 500 gives no toast and no view callback.
                        switch (bean.getCode()) {
                            case 0:  // 错误
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200: // 成功
                                // Only a 200 reply whose ret is neither 12 nor 14 reaches the
                                // view.
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    // token,用户签名失效
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }

                                mView.getactivemajorcourseofsearch(bean);
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures here only log and toast; no view method is called, since the
                    // contract has no error callback for this request.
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
     * 获取学生的类感情课程列表信息
     */
    @Override
    public void getusercourseinfo(String umcId) {
        // Same offline behavior as the search request: a toast and an early return without any
        // view call.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // umcId goes to the server as given; nothing here checks it for null or empty.
        RetrofitHelper.getInstance().getServer().getusercourseinfo(umcId)
                .compose(RxSchedulers.applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<UserCourseInfoBean>() {
                    @Override
                    public void accept(UserCourseInfoBean bean) throws Exception {
                        // Example: code 0 toasts the message, code 200 with ret 0 calls
                        // mView.getusercourseinfo, and code 200 with ret 12 opens the logout
                        // dialog. Any other code does nothing.
                        switch (bean.getCode()) {
                            case 0:  // 错误
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200: // 成功
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    // token,用户签名失效
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }

                                mView.getusercourseinfo(bean);
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path matches the search request's: a log line and a toast
                        // chosen by exception type.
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
     * 获取学生课程章节列表及要点信息
     */
    @Override
    public void getcoursepraclist(String majorId, String itemId) {
        // No network means a toast and no request. The view is not called.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        // majorId and itemId are both passed through unchanged.
        RetrofitHelper.getInstance().getServer().getcoursepraclist(majorId, itemId)
                .compose(RxSchedulers.applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<CourseChapterListBean>() {
                    @Override
                    public void accept(CourseChapterListBean bean) throws Exception {
                        // Only code 200 with a ret other than 12 or 14 delivers the chapter list.
                        // Code 0 toasts, and other codes are ignored.
                        switch (bean.getCode()) {
                            case 0:  // 错误
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200: // 成功
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    // token,用户签名失效
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }

                                mView.getcoursepraclist(bean);
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure gives the view no callback, so any chapter list it already
                        // shows stays in place.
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
     * 获取学生陪陪考角标
     */
    @Override
    public void getCache(String umcId, String umcrId) {
        // Same connectivity gate as the other requests: a toast, then an early return.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getCache(umcId, umcrId)
                .compose(RxSchedulers.applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<GetCacheBean>() {
                    @Override
                    public void accept(GetCacheBean bean) throws Exception {
                        // Code 0 toasts the server message. Code 200 passes the bean on unless ret
                        // is 12 or 14. Any other code is dropped.
                        switch (bean.getCode()) {
                            case 0:  // 错误
                                BaseUtils.showToast(bean.getMessage());
                                break;
                            case 200: // 成功
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    // token,用户签名失效
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }

                                mView.getCache(bean);
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logged, then a toast picked by exception type; the view is not told.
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
     * 获取当前签到状态
     */
    @Override
    public void getSigningStatus(String umcId) {
        // Offline gives a toast but no getSigningStatusError, so the view sees no error in that
        // case.
        if (!NetworkUtils.isConnected()) {
            BaseUtils.showToast("请检查您的网络状态！");
            return;
        }
        RetrofitHelper.getInstance().getServer().getSigningStatus(umcId)
                .compose(RxSchedulers.applySchedulers()).as(bindToLife())
                .subscribe(new Consumer<SigningStatusBean>() {
                    @Override
                    public void accept(SigningStatusBean bean) throws Exception {
                        // Example: code 0 calls getSigningStatusError without a toast. Code 200
                        // with ret 14 opens the logout dialog with no callback. Code 200 with ret
                        // 0 delivers the bean. Other codes do nothing.
                        switch (bean.getCode()) {
                            case 0:  // 错误
                                mView.getSigningStatusError();
                                break;
                            case 200: // 成功
                                if (bean.getRet() == 12 || bean.getRet() == 14) {
                                    // token,用户签名失效
                                    BaseYcDialog.logOutDialog(bean.getMessage());
                                    return;
                                }

                                mView.getSigningStatus(bean);
                                break;
                            default:
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any failure only calls getSigningStatusError. Nothing is logged and no toast
                    // is shown, unlike in the other requests.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getSigningStatusError();
                    }
                });
    }
}
