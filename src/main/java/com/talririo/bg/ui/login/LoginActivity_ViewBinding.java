/*
 * Attaches LoginActivity's view fields to views in a given layout and routes clicks on ten of them
 * to the activity's single onViewClicked handler, then undoes all of it in unbind. The constructor
 * looks each id up in source, casts it to the field's declared type and stores it on the activity.
 * Clickable views also get a debouncing listener and are kept in private fields here, so unbind
 * can detach the listeners after the activity fields have been nulled. unbind may run only once
 * per instance.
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

import com.flyco.tablayout.CommonTabLayout;
import com.talririo.bg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what lets unbind detect a
   * second call.
   */
  private LoginActivity target;

  /**
   * Each of these keeps the raw view that received a listener, because unbind nulls the activity's
   * own fields before it detaches the listeners.
   */
  private View tvLoginView;
  private View tvTryView;
  private View tvUserAgreementView;
  private View tvPrivacyPolicyView;
  private View tvRegisterView;
  private View tvForgetView;
  private View cbPwdVisibleView;
  private View tvWechatView;
  private View tvQqView;
  private View llUserListView;

  public LoginActivity_ViewBinding(LoginActivity activity) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set, or the required lookups below throw.
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: found once, cast into the activity field, stored
    // here, and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted text names
    // the field in that exception's message.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Lookup and cast are split for clickable views so the uncast View can also be saved in
    // tvLoginView and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops rapid repeat taps; every listener here calls the same
    // onViewClicked, which has to tell the views apart from the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'mTvTry' and method 'onViewClicked'");
    target.mTvTry = Utils.castView(view, R.id.tv_try, "field 'mTvTry'", TextView.class);
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so taps on the protocol checkbox reach no handler from this class.
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement' and method 'onViewClicked'");
    target.mTvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles before its click listener runs, so onViewClicked sees the new checked
    // state of mCbPwdVisible.
    view = Utils.findRequiredView(source, R.id.cb_pwd_visible, "field 'mCbPwdVisible' and method 'onViewClicked'");
    target.mCbPwdVisible = Utils.castView(view, R.id.cb_pwd_visible, "field 'mCbPwdVisible'", CheckBox.class);
    cbPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQq' and method 'onViewClicked'");
    target.mTvQq = Utils.castView(view, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout is made clickable here, so a tap anywhere on the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_user_list, "field 'mLlUserList' and method 'onViewClicked'");
    target.mLlUserList = Utils.castView(view, R.id.ll_user_list, "field 'mLlUserList'", LinearLayout.class);
    llUserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four fields are display-only and get no listeners, so unbind has nothing to detach for
    // them.
    target.mTvUserList = Utils.findRequiredViewAsType(source, R.id.tv_user_list, "field 'mTvUserList'", TextView.class);
    target.mIvUserList = Utils.findRequiredViewAsType(source, R.id.iv_user_list, "field 'mIvUserList'", ImageView.class);
    target.mIvLoginBg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'mIvLoginBg'", ImageView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing anything means a second unbind call
    // fails at once with the exception.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvTry = null;
    target.mCbProtocol = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacyPolicy = null;
    target.mTvRegister = null;
    target.mTvForget = null;
    target.mCbPwdVisible = null;
    target.mTvWechat = null;
    target.mTvQq = null;
    target.mLlUserList = null;
    target.mTvUserList = null;
    target.mIvUserList = null;
    target.mIvLoginBg = null;
    target.mCommonTabLayout = null;

    // Removing each listener drops the view's reference to the handler, which holds the activity;
    // each stored view is then released as well.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvTryView.setOnClickListener(null);
    tvTryView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    cbPwdVisibleView.setOnClickListener(null);
    cbPwdVisibleView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    llUserListView.setOnClickListener(null);
    llUserListView = null;
  }
}
