/*
 * Connects SettingActivity's fields and click handler to the views of a layout. The constructor
 * looks up thirteen views under the given source and assigns each to its field on the activity.
 * Eight of them get a debouncing listener that forwards to onViewClicked, and the one-argument
 * form uses the window's decor view as the source. The binding keeps its own references to those
 * eight views so unbind can detach their listeners, and unbind may be called only once.
 */
package com.talririo.bg.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.talririo.bg.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the seven view fields
   * below.
   */
  private View ivBackView;

  private View llModifyPasswordView;

  private View llFeedbackView;

  private View llAboutView;

  private View tvSignOutView;

  private View llPrivacyPolicyView;

  private View llUserAgreementView;

  private View llUnsubscribeView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view spans the whole window, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted field and method names go into
    // that error message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the typed lookup, which finds and casts in one step.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "field 'mLlModifyPassword' and method 'onViewClicked'");
    target.mLlModifyPassword = Utils.castView(view, R.id.ll_modify_password, "field 'mLlModifyPassword'", LinearLayout.class);
    llModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'mTvSignOut' and method 'onViewClicked'");
    target.mTvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'mTvSignOut'", TextView.class);
    tvSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "field 'mLlPrivacyPolicy' and method 'onViewClicked'");
    target.mLlPrivacyPolicy = Utils.castView(view, R.id.ll_privacy_policy, "field 'mLlPrivacyPolicy'", LinearLayout.class);
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'mLlUserAgreement' and method 'onViewClicked'");
    target.mLlUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'mLlUserAgreement'", LinearLayout.class);
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unsubscribe, "field 'mLlUnsubscribe' and method 'onViewClicked'");
    target.mLlUnsubscribe = Utils.castView(view, R.id.ll_unsubscribe, "field 'mLlUnsubscribe'", LinearLayout.class);
    llUnsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbPersonalized = Utils.findRequiredViewAsType(source, R.id.sb_personalized, "field 'mSbPersonalized'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the check above catches any later call.
    this.target = null;

    // All thirteen bound fields on the activity are set to null, so the activity no longer holds
    // those views.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mLlTitleBar = null;
    target.mLlModifyPassword = null;
    target.mLlFeedback = null;
    target.mLlAbout = null;
    target.mTvSignOut = null;
    target.mIvSubtitle = null;
    target.mLlPrivacyPolicy = null;
    target.mLlUserAgreement = null;
    target.mLlUnsubscribe = null;
    target.mSbPersonalized = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llModifyPasswordView.setOnClickListener(null);
    llModifyPasswordView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvSignOutView.setOnClickListener(null);
    tvSignOutView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llUnsubscribeView.setOnClickListener(null);
    llUnsubscribeView = null;
  }
}
