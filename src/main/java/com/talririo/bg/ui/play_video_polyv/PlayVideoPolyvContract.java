/*
 * Declares the review-status update roles: the presenter receives request parameters, and the view
 * receives the server's response bean.
 */
package com.talririo.bg.ui.play_video_polyv;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface PlayVideoPolyvContract {

    interface View extends BaseContract.IView {

        void updatereviewstatus(BaseBean bean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        void updatereviewstatus(Map<String, String> map);
    }
}
