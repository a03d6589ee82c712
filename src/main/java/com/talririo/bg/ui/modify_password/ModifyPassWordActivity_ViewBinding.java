/*
 * Binds the views of the password-change screen to fields of a ModifyPassWordActivity and routes
 * clicks from seven of them to the activity's onViewClicked. unbind undoes all of this. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. The seven clickable views are also kept in the view… fields so their
 * listeners can be removed later. unbind works once per binding: it clears target first, so a
 * second call throws instead of touching views that are already released.
 */
package com.talririo.bg.ui.modify_password;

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

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private ModifyPassWordActivity target;

  /**
   * Holds the back button only so unbind can remove its click listener; view14cf, view14a9,
   * view1b44, view27a, view173 and view2b8 do the same for the other six clickable views.
   */
  private View view1567;

  private View view14cf;

  private View view14a9;

  private View view1b44;

  private View view27a;

  private View view173;

  private View view2b8;

  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    // The content view must already be set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The quoted description only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so unbind can reach this view after target's fields are nulled.
    view1567 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. Every clickable view here forwards to
    // the same onViewClicked, which must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step. A view of the wrong class fails here with the field name in the message.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_old_password_visible, "field 'mCbOldPasswordVisible' and method 'onViewClicked'");
    target.mCbOldPasswordVisible = Utils.castView(view, R.id.cb_old_password_visible, "field 'mCbOldPasswordVisible'", CheckBox.class);
    view14cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_password_visible, "field 'mCbPasswordVisible' and method 'onViewClicked'");
    target.mCbPasswordVisible = Utils.castView(view, R.id.cb_password_visible, "field 'mCbPasswordVisible'", CheckBox.class);
    view14a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVeryPassword = Utils.findRequiredViewAsType(source, R.id.et_very_password, "field 'mEtVeryPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_very_password_visible, "field 'mCbVeryPasswordVisible' and method 'onViewClicked'");
    target.mCbVeryPasswordVisible = Utils.castView(view, R.id.cb_very_password_visible, "field 'mCbVeryPasswordVisible'", CheckBox.class);
    view1b44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'mEtImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view27a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtVeryCode = Utils.findRequiredViewAsType(source, R.id.et_very_code, "field 'mEtVeryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verity_code, "field 'mTvGetVerityCode' and method 'onViewClicked'");
    target.mTvGetVerityCode = Utils.castView(view, R.id.tv_get_verity_code, "field 'mTvGetVerityCode'", TextView.class);
    view173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's fields are nulled through
    // the copy.
    ModifyPassWordActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // stays alive.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mEtOldPassword = null;
    target.mCbOldPasswordVisible = null;
    target.mEtPassword = null;
    target.mCbPasswordVisible = null;
    target.mEtVeryPassword = null;
    target.mCbVeryPasswordVisible = null;
    target.mEtImgCode = null;
    target.mIvCode = null;
    target.mTvMobile = null;
    target.mEtVeryCode = null;
    target.mTvGetVerityCode = null;
    target.mTvConfirm = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    view1567.setOnClickListener(null);
    view1567 = null;
    view14cf.setOnClickListener(null);
    view14cf = null;
    view14a9.setOnClickListener(null);
    view14a9 = null;
    view1b44.setOnClickListener(null);
    view1b44 = null;
    view27a.setOnClickListener(null);
    view27a = null;
    view173.setOnClickListener(null);
    view173 = null;
    view2b8.setOnClickListener(null);
    view2b8 = null;
  }
}
