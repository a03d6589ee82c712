/*
 * Connects ForgetPasswordActivity's annotated fields to the views of its layout and routes clicks
 * on seven of them to onViewClicked. The constructor looks up every id under a root view and
 * stores each cast view in the activity; the clickable ones are also kept here so unbind can
 * detach their listeners. unbind then clears all eighteen activity fields and the seven listeners,
 * and can succeed only once per binding.
 */
package com.talririo.bg.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null target marks the binding as already cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners without looking them up again.
   */
  private View ivBackView;
  private View ivCodeView;
  private View tvGetVerityCodeView;
  private View cbPasswordVisibleView;
  private View cbVeryPasswordVisibleView;
  private View tvSubmitView;
  private View llUserListView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set, or
    // the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from source, so every bound field is non-null
    // once construction finishes; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Each listener hands the clicked view to onViewClicked, which picks the action by view id;
    // the library's debouncing wrapper sits in between.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'mEtImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVeryCode = Utils.findRequiredViewAsType(source, R.id.et_very_code, "field 'mEtVeryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verity_code, "field 'mTvGetVerityCode' and method 'onViewClicked'");
    target.mTvGetVerityCode = Utils.castView(view, R.id.tv_get_verity_code, "field 'mTvGetVerityCode'", TextView.class);
    tvGetVerityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_password_visible, "field 'mCbPasswordVisible' and method 'onViewClicked'");
    target.mCbPasswordVisible = Utils.castView(view, R.id.cb_password_visible, "field 'mCbPasswordVisible'", CheckBox.class);
    cbPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVeryPassword = Utils.findRequiredViewAsType(source, R.id.et_very_password, "field 'mEtVeryPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_very_password_visible, "field 'mCbVeryPasswordVisible' and method 'onViewClicked'");
    target.mCbVeryPasswordVisible = Utils.castView(view, R.id.cb_very_password_visible, "field 'mCbVeryPasswordVisible'", CheckBox.class);
    cbVeryPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The account picker row; its click opens the account popup in the activity.
    view = Utils.findRequiredView(source, R.id.ll_user_list, "field 'mLlUserList' and method 'onViewClicked'");
    target.mLlUserList = Utils.castView(view, R.id.ll_user_list, "field 'mLlUserList'", LinearLayout.class);
    llUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvUserList = Utils.findRequiredViewAsType(source, R.id.tv_user_list, "field 'mTvUserList'", TextView.class);
    target.mIvUserList = Utils.findRequiredViewAsType(source, R.id.iv_user_list, "field 'mIvUserList'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call throws here, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; code that touches them after unbind gets null.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mEtImgCode = null;
    target.mIvCode = null;
    target.mEtPhone = null;
    target.mEtVeryCode = null;
    target.mTvGetVerityCode = null;
    target.mEtPassword = null;
    target.mCbPasswordVisible = null;
    target.mEtVeryPassword = null;
    target.mCbVeryPasswordVisible = null;
    target.mTvSubmit = null;
    target.mLlUserList = null;
    target.mTvUserList = null;
    target.mIvUserList = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvGetVerityCodeView.setOnClickListener(null);
    tvGetVerityCodeView = null;
    cbPasswordVisibleView.setOnClickListener(null);
    cbPasswordVisibleView = null;
    cbVeryPasswordVisibleView.setOnClickListener(null);
    cbVeryPasswordVisibleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llUserListView.setOnClickListener(null);
    llUserListView = null;
  }
}
