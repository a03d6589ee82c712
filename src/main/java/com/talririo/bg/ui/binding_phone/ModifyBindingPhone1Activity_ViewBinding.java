/*
 * ButterKnife view binding for the first-step screen. The constructor looks up every view the
 * activity declares in the given root, casts it and stores it in the activity's fields. It also
 * attaches debouncing click listeners to the back, get-code and next views, each forwarding to
 * onViewClicked. The one-argument constructor uses the activity window's decor view as the root.
 * unbind clears the fields and listeners and can succeed only once.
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

public class ModifyBindingPhone1Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; that null marks the binding as already cleared.
   */
  private ModifyBindingPhone1Activity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View tvGetVerityCodeView;

  private View tvNextView;

  public ModifyBindingPhone1Activity_ViewBinding(ModifyBindingPhone1Activity target) {
    // The decor view is the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyBindingPhone1Activity_ViewBinding(final ModifyBindingPhone1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before re-enabling is
    // posted back to the main thread, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call, and none of them is stored
    // separately.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyBindingPhone1Activity target = this.target;
    // A second unbind fails loudly instead of silently touching fields of an activity that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvPhone = null;
    target.mEtVeryCode = null;
    target.mTvGetVerityCode = null;
    target.mTvNext = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetVerityCodeView.setOnClickListener(null);
    tvGetVerityCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
