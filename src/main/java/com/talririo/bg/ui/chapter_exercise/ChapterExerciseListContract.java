/*
 * Pairs the chapter list screen's presenter requests with view callbacks. getPractise delivers a
 * PractiseBean and getcoursechapter a CourseChapterBean, each to the View method of the same name.
 */
package com.talririo.bg.ui.chapter_exercise;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.PractiseBean;

/**
 * 章节联系
 */
public interface ChapterExerciseListContract {
    interface Presenter extends BaseContract.IPresenter<View> {

        void getPractise(String umcId,String type);

        void getcoursechapter(String umcId,String flag);

    }

    interface View extends BaseContract.IView {
        void getcoursechapter(CourseChapterBean courseChapterBean);
        void getPractise(PractiseBean practiseBean);
    }
}
