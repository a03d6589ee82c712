/*
 * Pairs a view that receives the startup-page picture response with a presenter that requests that
 * picture for an agency id.
 */
package com.talririo.bg.ui.welcome;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.base.NewBaseBean;

/**
 * 描述：欢迎互动
 */

public interface WelcomeContract {
    interface View extends BaseContract.IView {
        void getStartoverPic(NewBaseBean newBaseBean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void getStartoverPic(String agencyId);
    }
}
