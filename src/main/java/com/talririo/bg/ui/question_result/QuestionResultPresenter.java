/*
 * Presenter for the result screen that only passes its view to BasePresenter and adds no behavior
 * of its own.
 */
package com.talririo.bg.ui.question_result;

import com.talririo.bg.base.BasePresenter;

public class QuestionResultPresenter extends BasePresenter<QuestionResultContract.View> implements QuestionResultContract.Presenter {
    public QuestionResultPresenter(QuestionResultContract.View view) {
        super(view);
    }
}
