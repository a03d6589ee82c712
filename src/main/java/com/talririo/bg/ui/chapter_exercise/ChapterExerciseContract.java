/*
 * Pairs the chapter exercise screen's presenter requests with view callbacks. Each of the six
 * Presenter methods has a same-named View method that receives the parsed result bean for that
 * request.
 */
package com.talririo.bg.ui.chapter_exercise;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface ChapterExerciseContract {

    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * Asks for a category's practice questions. The BasePracticeBean result comes back through
         * View.genpracallbycatidbychapter.
         */
        void genpracallbycatidbychapter(String umcId, String catId, String random);

        /**
         * 提交章节试题试题答案
         */
        void newpostexerrecbychapter(Map<String, String> map);

        /**
         * 保存章节联系提交的数据
         * @param map
         */
        void newsavechapterpracrec(Map<String, String> map);

        /**
         * 设置我的收藏夹题目类型
         */
        void editmycollectionexer(String umcId,String exerId);
        //获取评分及方法
        void scoringMethod(Map<String,String> map);

        //获取PPTfilapath
        void getpptfilepath(String pptId);
    }

    /**
     * Each callback here matches the Presenter request of the same name and carries that request's
     * response bean.
     */
    interface View extends BaseContract.IView {

        void genpracallbycatidbychapter(BasePracticeBean basePracticeBean);

        void newpostexerrecbychapter(QuestionResultBean questionResultBean);

        void newsavechapterpracrec(BaseBean baseBean);

        void editmycollectionexer(BaseBean baseBean);

        void scoringMethod(BaseBean baseBean);

        void getpptfilepath(PPTFilePathBean pptFilePathBean);
    }
}
