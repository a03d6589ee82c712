/*
 * Declares the two sides of the homework screen's view–presenter pair: the presenter takes request
 * parameters, and the view receives each parsed response through a method of the same name.
 */
package com.talririo.bg.ui.homework;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;

public interface HomeworkContract {

    interface View extends BaseContract.IView {
        void editmycollectionexer(BaseBean baseBean);

        void getpptfilepath(PPTFilePathBean baseBean);

        void getpracallbycatidafterppt(BasePracticeBean basePracticeBean);

    }

    /**
     * IPresenter is parameterised with this View, which ties every presenter of this contract to
     * this view type.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        void editmycollectionexer(String umcId, String exerId);

        void getpptfilepath(String pptId);

        void getpracallbycatidafterppt(String umcId, String catId);
    }

}
