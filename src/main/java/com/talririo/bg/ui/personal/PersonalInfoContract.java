/*
 * Pairs the personal-info view and presenter: each presenter request hands its BaseBean reply to
 * the view method of the same name.
 */
package com.talririo.bg.ui.personal;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface PersonalInfoContract {
    interface View extends BaseContract.IView {
        void modifyuserinfo(BaseBean response);

        void saveuserheaderpic(BaseBean response);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void modifyuserinfo(Map<String, String> params);

        void saveuserheaderpic(String fileName,String userId);
    }
}
