/*
 * Declares empty view and presenter roles for the sign-in screen, adding nothing beyond the base
 * contract.
 */
package com.talririo.bg.ui.signin;

import com.talririo.bg.base.BaseContract;

public interface SignInContract {

    interface View extends BaseContract.IView {

    }

    interface Presenter extends BaseContract.IPresenter<SignInContract.View> {

    }
}
