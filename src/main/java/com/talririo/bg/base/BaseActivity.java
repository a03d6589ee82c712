package com.talririo.bg.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.widget.ProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds the Butterknife views (the hand-written X_ViewBinding
 * classes, found by ButterKnife.bind), creates the presenter, then calls initView. It also makes
 * itself the context that BaseYcDialog and BaseYcXPopup build their dialogs on
 * (BaseUtils.mContext), both when created and whenever it comes back to the front.
 */
public abstract class BaseActivity<P extends BaseContract.IPresenter> extends AppCompatActivity implements BaseContract.IView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    /** Loading indicator of this screen, created on first use. */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseUtils.mContext = this;
        setContentView(getActivityLayoutID());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dialogs opened from here on (BaseYcDialog, BaseYcXPopup) belong to the screen in front.
        BaseUtils.mContext = this;
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Layout resource of the screen.
     */
    protected abstract int getActivityLayoutID();

    /**
     * Creates the presenter; called after the views are bound and before initView.
     */
    protected abstract P initPresenter();

    /**
     * Sets up the screen once its views and presenter exist.
     */
    protected abstract void initView();

    /**
     * Shows the loading dialog unless it is already up or the screen is closing.
     */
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
     * alone.
     */
    public void showXPopupLoading(String title) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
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
        if (mProgressDialog != null && mProgressDialog.isShowing() && !isDestroyed()) {
            mProgressDialog.dismiss();
        }
    }
}
