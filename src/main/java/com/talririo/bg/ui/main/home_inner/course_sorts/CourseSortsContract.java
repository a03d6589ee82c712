/*
 * Pairs the course category view with its presenter. The presenter's methods start the type and
 * label requests, and the view's methods of the same names receive the successful replies; typeId
 * is the id of an item from a type reply.
 */
package com.talririo.bg.ui.main.home_inner.course_sorts;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.AgencyLableBean;
import com.talririo.bg.model.AgencyTypeBean;

public interface CourseSortsContract {
    interface View extends BaseContract.IView {

        void getAgencyType(AgencyTypeBean bean);

        void getAgencyLable(AgencyLableBean bean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        void getAgencyType(String agencyId);

        void getAgencyLable(String agencyId, String typeId);
    }
}
