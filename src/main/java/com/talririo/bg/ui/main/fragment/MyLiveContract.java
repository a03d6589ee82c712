package com.talririo.bg.ui.main.fragment;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * Pairs each presenter request with the view callback of the same name, which receives that
 * request's parsed response.
 */
public interface MyLiveContract {
    interface View extends BaseContract.IView{
        void getUserlivelist(UserLiveListBean bean);
        void getUserlivenewlist(UserLiveNewListBean bean);
        void AddUserLiveRecord(BaseBean bean);
        void AddUserBackLiveRecord(BaseBean bean);
    }
    interface Presenter extends BaseContract.IPresenter<View>{
        void getUserlivelist(String token,String surveyRecordId,String SurveyId);
        /**
         * Takes nine positional strings. Swapping any two still compiles, so callers must keep
         * this order.
         */
        void getUserlivenewlist(String token,String liveType,String liveRecordId,String liveId,String keyword,String guestName,String startTime,String endTime,String orderBy);
        void AddUserLiveRecord(String token,String liveId,String liveSessionId);
        void AddUserBackLiveRecord(String token,String userId,String liveId,String liveSessionId);
    }
}
