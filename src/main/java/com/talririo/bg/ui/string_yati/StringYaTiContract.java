/*
 * Declares the view and presenter pair for the review exercise screens. Each presenter request has
 * a view callback of the same name that receives its response bean. The list screen chains
 * getreviewstatus into getreviewexergrouplist through its callback. It uses only getPractise,
 * getreviewstatus and getreviewexergrouplist and leaves the other callbacks empty.
 */
package com.talririo.bg.ui.string_yati;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.StringYaTiListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;

import java.util.Map;

public interface StringYaTiContract {

  interface View extends BaseContract.IView{
    void getPractise(PractiseBean practiseBean);
    void getreviewstatus(BaseListBean baseListBean);
    void getreviewexergrouplist(StringYaTiListBean stringYaTiListBean);
    void editmycollectionexer(BaseBean baseBean);
    void scoringMethod(BaseBean baseBean);
    void genreviewprac(BasePracticeBean basePracticeBean);
    void newpostexerrecbyreview(QuestionResultBean questionResultBean);
    void newsavereviewpracrec(BaseBean baseBean);
  }

  interface Presenter extends BaseContract.IPresenter<View>{
    /**
     * umcId is the stored umcId; type is the practice type.
     */
    void getPractise(String umcId,String type);
    void getreviewstatus(String umcId,String courseId,String cstId);
    /**
     * Issued from the getreviewstatus callback, whose response's ret is the umcrId.
     */
    void getreviewexergrouplist(String umcrId);
    void editmycollectionexer(String umcId,String exerId);
    /**
     * The map-based requests take their parameters as key-value pairs, so callers must supply the
     * keys the presenter reads. Nothing in this interface fixes those keys.
     */
    void scoringMethod(Map<String, String> map);
    void genreviewprac(String reviewExerGroupId,String courseId,String page);
    void newpostexerrecbyreview(Map<String, String> map);
    void newsavereviewpracrec(Map<String, String> map);
  }

}
