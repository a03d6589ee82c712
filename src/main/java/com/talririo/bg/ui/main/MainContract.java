/*
 * Pairs a presenter that starts the main screen's requests with a view that receives the results:
 * each Presenter method has a View callback of the same name that takes the reply bean. Presenter
 * extends BaseContract.IPresenter typed to this View, and getFootMenuDateError is the one callback
 * with no matching request.
 */
package com.talririo.bg.ui.main;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.FootMenuDateBean;
import com.talririo.bg.model.UserCourseBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.WaterMarkNewBean;
import com.talririo.bg.model.base.BaseBean;

public interface MainContract {

    interface Presenter extends BaseContract.IPresenter<MainContract.View>{
        void getLatestSign(String version);

        /**
         * 检测用户是否失效
         */
        void isuserexpired(String userName, String password, String platform, String userType, String mobileAgencyId, String agencyId);


        /**
         * 获取代理信息
         */
        void getAgency(String id);
        //获取底部筛选数据
        void getFootMenuDate(String agencyId);

        void getusercourse(String id);

        void updateusercourseAll(String ucId,String userId);

        void updateusercourse(String ucId);

        /**
         * 获取用户信息
         */
        void userinfo(String id);

        /**
         * 获取水印信息
         */
        void getwatermarknew(String agencyId);
    }

    interface View extends BaseContract.IView{
        void getLatestSign(BaseBean bean);

        void isuserexpired(AppUpgradeBean bean);

        void getAgency(AgencyBean bean);

        void getusercourse(UserCourseBean bean);

        void updateusercourseAll(BaseBean bean);

        void updateusercourse(BaseBean bean);

        void userinfo(UserInfoBean bean);

        void getFootMenuDate(FootMenuDateBean bean);
        /**
         * MainPresenter calls this when the foot menu reply's status is not 1, when the foot menu
         * request fails, and when the agency request fails.
         */
        void getFootMenuDateError();


        void getwatermarknew(WaterMarkNewBean bean);
    }
}
