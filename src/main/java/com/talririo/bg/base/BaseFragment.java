package com.talririo.bg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talririo.bg.widget.ProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates the layout, binds the Butterknife views, creates the presenter, then
 * calls initView(view, savedInstanceState). mContext and mActivity are the host activity.
 */
public abstract class BaseFragment<P extends BaseContract.IPresenter> extends Fragment implements BaseContract.IView {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder mUnbinder;
    /** Loading indicator of this fragment, created on first use. */
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Unbound only here, not in onDestroyView: a request bound to this fragment's lifecycle
        // may still answer between the two.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Layout resource of the fragment.
     */
    protected abstract int getFragmentLayoutID();

    /**
     * Creates the presenter; called after the views are bound and before initView.
     */
    protected abstract P initPresenter();

    /**
     * Sets up the fragment once its views and presenter exist.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void showLoading() {
        showXPopupLoading(null);
    }

    @Override
    public void hideLoading() {
        hideXPopupLoading();
    }

    /**
     * Shows the loading dialog with a message under the spinner; null or empty shows the spinner
     * alone. Nothing happens while the fragment is not attached or its activity is closing.
     */
    public void showXPopupLoading(String title) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
        }
        mProgressDialog.setMessage(title);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Closes the loading dialog if it is showing; otherwise does nothing.
     */
    public void hideXPopupLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()
                && mActivity != null && !mActivity.isDestroyed()) {
            mProgressDialog.dismiss();
        }
    }
}
