package com.talririo.bg.ui.live_search;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.UserliveinfoSearchBean;
import com.talririo.bg.model.base.BaseBean;

/**
 * 直播列表检索
 */
public interface LiveSearchContract {
    /**
     * In LiveSearchActivity the statistics callback only logs, and the search callback replaces
     * the pager adapter.
     */
    interface View extends BaseContract.IView {
        //获取直播列表
        void getUserliveinfoSearch(UserliveinfoSearchBean userliveinfoSearchBean);

        //直播统计
        void AddUserLiveRecord(BaseBean baseBean);
    }

    /**
     * type is "1", "2" or "3" as chosen in LiveSearchActivity. keywords arrives trimmed
     * and may be empty.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        //获取直播列表
        void getUserliveinfoSearch(String userId, String type, String keywords);

        //直播统计
        void AddUserLiveRecord(String channelId, String umcId);
    }
}
