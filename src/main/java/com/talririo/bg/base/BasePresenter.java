package com.talririo.bg.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Holds the view. Requests subscribe through {@code .as(bindToLife())}, so they are disposed when
 * the view (an activity or fragment, i.e. a LifecycleOwner) is destroyed and no callback reaches a
 * dead screen.
 */
public class BasePresenter<V extends BaseContract.IView> implements BaseContract.IPresenter<V> {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    /**
     * Converter for {@code Observable.as(...)} bound to ON_DESTROY of the view's lifecycle. The view
     * must be a LifecycleOwner (BaseActivity and BaseFragment are).
     */
    protected <T> AutoDisposeConverter<T> bindToLife() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView, Lifecycle.Event.ON_DESTROY));
    }
}
