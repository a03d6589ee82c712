package com.talririo.bg.base;

/**
 * Base MVP contract. Every screen's Contract.View extends IView and every Contract.Presenter
 * extends IPresenter.
 */
public interface BaseContract {

    /**
     * What every presenter may call on its view: the loading indicator shown while a request runs.
     */
    interface IView {
        void showLoading();

        void hideLoading();
    }

    /**
     * Marker for presenters bound to a view of type V.
     */
    interface IPresenter<V extends IView> {
    }
}
