/*
 * Pairs the question-details screen's view callbacks with presenter requests: each of the three
 * Presenter methods has a same-named View callback that receives the server reply, a BaseBean for
 * two of them and a PPTFilePathBean for the PPT path.
 */
package com.talririo.bg.ui.question_details;

import com.talririo.bg.base.BaseContract;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;

import java.util.Map;

public interface QuestionDetailsContract {

    interface View extends BaseContract.IView {
        void newsavechapterpracrec(BaseBean bean);
        void editmycollectionexer(BaseBean bean);
        void getpptfilepath(PPTFilePathBean bean);

    }


    interface Presenter extends BaseContract.IPresenter<QuestionDetailsContract.View> {
        void newsavechapterpracrec(Map<String, String> map);
        void editmycollectionexer(String umcId,String exerId);
        void getpptfilepath(String pptId);
    }
}
