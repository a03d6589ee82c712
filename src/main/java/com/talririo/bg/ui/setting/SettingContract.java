/*
 * Pairs the requests the settings presenter issues with the callbacks its view receives. Each
 * Presenter method starts one server call, and the View method of the same name receives that
 * call's parsed bean.
 */
package com.talririo.bg.ui.setting;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FeedBackBean;

import java.util.Map;

/**
 * @Description: 设置契约
 */
public interface SettingContract {

    interface View extends BaseContract.IView {
        void getsysteminfo(AboutBean getsysteminfoBean);

        void postfeedback(FeedBackBean feedBackBean);

        void isuserexpired(AppUpgradeBean appUpgradeBean);

        void getactivemajorcoursenew(CourseListBean getactivemajorcoursenewBean);
    }

    /**
     * SettingPresenter forwards these arguments to the server unchanged and does no checks on
     * them.
     */
    interface Presenter extends BaseContract.IPresenter<SettingContract.View> {
        void getsysteminfo(String agencyId);

        void postfeedback(String accesstoken, String content, Map<String, String> devinfo);

        void isuserexpired(String userName, String password, String platform, String userType, String mobileAgencyId, String agencyId);

        void getactivemajorcoursenew(String userId);
    }
}
