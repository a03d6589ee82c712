/*
 * Pairs the view and presenter interfaces for user live lists: each presenter request takes String
 * arguments, and its reply comes back through the view method of the same name, carrying a list
 * bean or a BaseBean.
 */
package com.talririo.bg.ui.main.fragment;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.base.BaseBean;

public interface MyLiveContract {
    interface View extends BaseContract.IView{
        void getUserlivelist(UserLiveListBean bean);
        void getUserlivenewlist(UserLiveNewListBean bean);
        void AddUserLiveRecord(BaseBean bean);
        void AddUserBackLiveRecord(BaseBean bean);
    }
    interface Presenter extends BaseContract.IPresenter<View>{
        void getUserlivelist(String userId,String startTime,String endTime);
        /**
         * All nine arguments, page included, are Strings, so callers must keep this exact order.
         */
        void getUserlivenewlist(String userId,String page,String isOpen,String isTry,String keywords,String liveStatus,String chargeStatus,String startTime,String endTime);
        void AddUserLiveRecord(String channelId,String umcId,String liveId);
        void AddUserBackLiveRecord(String userId,String channelId,String platform,String liveId);
    }
}
