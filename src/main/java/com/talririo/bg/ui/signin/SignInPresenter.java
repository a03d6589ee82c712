/*
 * Sign-in presenter that only hands its view to BasePresenter and makes no requests of its own.
 */
package com.talririo.bg.ui.signin;

import com.talririo.bg.base.BasePresenter;

public class SignInPresenter extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {

    public SignInPresenter(SignInContract.View contract) {
        super(contract);
    }

}
