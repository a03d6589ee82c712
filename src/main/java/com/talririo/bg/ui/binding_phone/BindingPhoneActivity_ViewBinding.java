/*
 * Fills BindingPhoneActivity's @BindView fields from a view tree and routes clicks on the back,
 * get-code and bind views to the activity's onViewClicked. The one-argument constructor binds
 * against the window's decor view. unbind clears every field and removes every listener this
 * binder set, and it may run only once, because target is nulled on the first call.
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

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BindingPhoneActivity target;

  /**
   * Clickable views are kept, here and in the two fields below, so unbind can remove the listeners
   * this binder installed.
   */
  private View ivBackView;

  private View tvGetVerityCodeView;

  private View tvBindingView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id instead of returning null; the description names the
    // field and method for its error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops clicks that come right after one already being
    // handled. Every bound click goes to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are only looked up and cast to their field type.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVeryCode = Utils.findRequiredViewAsType(source, R.id.et_very_code, "field 'mEtVeryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verity_code, "field 'mTvGetVerityCode' and method 'onViewClicked'");
    target.mTvGetVerityCode = Utils.castView(view, R.id.tv_get_verity_code, "field 'mTvGetVerityCode'", TextView.class);
    tvGetVerityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'mTvBinding' and method 'onViewClicked'");
    target.mTvBinding = Utils.castView(view, R.id.tv_binding, "field 'mTvBinding'", TextView.class);
    tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second call throws, because the first call already cleared target.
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

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetVerityCodeView.setOnClickListener(null);
    tvGetVerityCodeView = null;
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;

  }
}
