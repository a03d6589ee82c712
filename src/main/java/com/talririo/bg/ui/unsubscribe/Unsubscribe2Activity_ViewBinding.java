/*
 * Connects Unsubscribe2Activity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under a root view, casts it to the field's type and assigns it
 * to the activity. Back, get-code and confirm each receive a listener that forwards to
 * onViewClicked, and those three views are also kept in their own fields so unbind can detach the
 * listeners after clearing the activity's fields.
 */
package com.talririo.bg.ui.unsubscribe;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class Unsubscribe2Activity_ViewBinding implements Unbinder {
  private Unsubscribe2Activity target;

  private View ivBackView;

  private View tvGetVerityCodeView;

  private View tvConfirmView;

  public Unsubscribe2Activity_ViewBinding(Unsubscribe2Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Unsubscribe2Activity_ViewBinding(final Unsubscribe2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, with a message naming the field and method that depended on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a click that comes before the listener re-enables after the previous one is
    // ignored instead of reaching onViewClicked twice.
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
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtVeryCode = Utils.findRequiredViewAsType(source, R.id.et_very_code, "field 'mEtVeryCode'", EditText.class);
    // The get-code view is both a stored field, which the activity's countdown writes to, and a
    // click source, so it goes through findRequiredView plus castView rather than the single typed
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_get_verity_code, "field 'mTvGetVerityCode' and method 'onViewClicked'");
    target.mTvGetVerityCode = Utils.castView(view, R.id.tv_get_verity_code, "field 'mTvGetVerityCode'", TextView.class);
    tvGetVerityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Unsubscribe2Activity target = this.target;
    // Calling unbind twice throws instead of clearing already-cleared bindings.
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
    target.mEtLoginPassword = null;
    target.mTvConfirm = null;

    // Each listener captures target, so detaching them releases the activity from these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetVerityCodeView.setOnClickListener(null);
    tvGetVerityCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
