/*
 * ButterKnife view binding for the second-step screen. It finds and casts every declared view,
 * including the title, phone and code fields, from the given root. It attaches debouncing
 * listeners that forward clicks on the back, get-code and binding views to onViewClicked. The
 * one-argument constructor roots the lookup at the window's decor view. unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.talririo.bg.ui.binding_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class ModifyBindingPhone2Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding was already cleared.
   */
  private ModifyBindingPhone2Activity target;

  /**
   * These references exist only so that unbind can remove the click listeners from the same views
   * it attached them to.
   */
  private View ivBackView;

  private View tvGetVerityCodeView;

  private View tvBindingView;

  public ModifyBindingPhone2Activity_ViewBinding(ModifyBindingPhone2Activity target) {
    // Using the decor view means every id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyBindingPhone2Activity_ViewBinding(final ModifyBindingPhone2Activity target,
      View source) {
    this.target = target;

    View view;
    // If a required id is missing from activity_binding_phone, this throws during binding, and the
    // message names the field and its click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat click until re-enabling is posted back to the main
    // thread, which keeps a double tap from opening the captcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    // These views are found and cast in one step; having no click handler, they are not kept in
    // separate fields.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVeryCode = Utils.findRequiredViewAsType(source, R.id.et_very_code, "field 'mEtVeryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verity_code, "field 'mTvGetVerityCode' and method 'onViewClicked'");
    target.mTvGetVerityCode = Utils.castView(view, R.id.tv_get_verity_code, "field 'mTvGetVerityCode'", TextView.class);
    tvGetVerityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'mTvBinding' and method 'onViewClicked'");
    target.mTvBinding = Utils.castView(view, R.id.tv_binding, "field 'mTvBinding'", TextView.class);
    tvBindingView = view;
    // The binding view is the only trigger for saveMobile, and it goes through the same debouncing
    // as the other two views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyBindingPhone2Activity target = this.target;
    // Calling unbind twice throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtVeryCode = null;
    target.mTvGetVerityCode = null;
    target.mTvBinding = null;

    // Listeners are removed after the fields are nulled; this drops the captured target so the
    // views no longer hold the finished activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetVerityCodeView.setOnClickListener(null);
    tvGetVerityCodeView = null;
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
  }
}
