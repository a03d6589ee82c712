package com.talririo.bg.ui.notice;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.NoticeListBean;
import com.talririo.bg.model.NotifyShowBean;

public interface NoticeListContract {
    interface View extends BaseContract.IView {
        /**
         * 获取通知列表
         * @param noticeListBean 响应结果
         */
        void getnotifylist(NoticeListBean noticeListBean);

        /**
         * 获取通知详情页
         * @param notifyShowBean 响应结果
         */
        void getnotifyshow(NotifyShowBean notifyShowBean);
    }

    interface Presenter extends BaseContract.IPresenter<NoticeListContract.View> {
        /**
         * 获取通知列表
         * @param userId 用户id
         */
        void getnotifylist(String userId);

        /**
         * 获取通知详情页
         * @param noticeId 通知消息id
         * @param unId 探课id
         * @param userId 用户id
         */
        void getnotifyshow(String noticeId, String unId, String userId);
    }
}
