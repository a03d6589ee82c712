/*
 * Pairs three presenter requests with view callbacks of the same names. Each request takes an
 * agency id, one filter string and a page string, and its result bean comes back through the
 * matching view method.
 */
package com.talririo.bg.ui.main.home_inner;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.MoreNewsBean;
import com.talririo.bg.model.MoreProductBean;
import com.talririo.bg.model.MoreTeacherBean;

public interface HomeInnerContract {


    interface View extends BaseContract.IView{
        void getMoreProduct(MoreProductBean bean);
        void getMoreTeacher(MoreTeacherBean bean);
        void getMoreNews(MoreNewsBean bean);
    }

    interface Presenter extends BaseContract.IPresenter<View>{
        void getMoreProduct(String agencyId,String CateName, String pageNow);
        void getMoreTeacher(String agencyId, String Type, String pageNow);
        void getMoreNews(String agencyId, String Type, String pageNow);
    }
}
