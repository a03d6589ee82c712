/*
 * Empty view and presenter interfaces that tie this screen to the base MVP contract types.
 */
package com.talririo.bg.ui.question_result;

import com.talririo.bg.base.BaseContract;

public interface QuestionResultContract {
    interface View extends BaseContract.IView {
    }

    interface Presenter extends BaseContract.IPresenter<View> {
    }
}
