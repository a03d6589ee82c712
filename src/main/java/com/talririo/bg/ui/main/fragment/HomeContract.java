/*
 * Home page contract. The presenter records a live-stream viewing and loads home page data for an
 * agency and a user. The view receives each result bean, and only the home data request has an
 * error callback carrying a message.
 */
package com.talririo.bg.ui.main.fragment;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.HomePageDataBean;
import com.talririo.bg.model.base.BaseBean;

public interface HomeContract {
    interface View extends BaseContract.IView {
        /**
         * app首页，添加用户观看直播记录
         */
        void AddUserLiveRecord(BaseBean result);

        /**
         * 获取首页信息
         */
        void getHomePageData(HomePageDataBean homePageDataBean);
        /**
         * Error counterpart of getHomePageData, given a message string.
         */
        void getHomePageDataError(String msg);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * app首页，添加用户观看直播记录
         */
        void AddUserLiveRecord(String channelId, String umcId, String liveId);

        /**
         * 获取首页信息
         */
        void getHomePageData(String agencyId, String userId);
    }
}
