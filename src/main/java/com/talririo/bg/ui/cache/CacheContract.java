/*
 * Pairs the cache screen's view, which receives the course list, with a presenter that loads it by
 * user id.
 */
package com.talririo.bg.ui.cache;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.CourseListBean;

public interface CacheContract {
    interface View extends BaseContract.IView {
        void getactivemajorcoursenew(CourseListBean courseListBean);
    }

    interface Presenter extends BaseContract.IPresenter<CacheContract.View> {
        void getactivemajorcoursenew(String userId);
    }
}
