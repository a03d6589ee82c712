/*
 * Declares the two sides of the favorites screen. Each presenter method sends one request, and the
 * view method of the same name receives its result. FavoritesActivity is the view and builds the
 * presenter in initPresenter.
 */
package com.talririo.bg.ui.favorites;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FavoritesVideoBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;

public interface FavoritesContract {
    /**
     * Each callback receives the reply bean for the presenter request of the same name.
     */
    interface View extends BaseContract.IView {
        void getcostommajor(CourseListBean courseListBean);

        void getmycollectionpptlist(FavoritesVideoBean favoritesVideoBean);

        void addordelmycollectionppt(BaseBean addordelmycollectionpptBean);

        void getpptfilepath(PPTFilePathBean pptFilePathBean);

        void getmycollectionpraclist(BasePracticeBean basePracticeBean);

        void editmycollectionexernew(BaseBean editmycollectionexernewBean);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * An empty keywords requests the unfiltered list. Search passes the trimmed text typed in
         * the popup.
         */
        void getcostommajor(String userId, String keywords);

        void getmycollectionpptlist(String userId, String courseId);

        void addordelmycollectionppt(String umcId, String pptId);

        void getpptfilepath(String pptId);

        void getmycollectionpraclist(String userId, String courseId);

        void editmycollectionexernew(String courseId, String exerId);
    }
}
