/*
 * Wires PersonalInfoActivity's fields to views found under a root view and later clears them
 * again. The two-argument constructor looks up each id, assigns the typed view to the activity
 * field, and for seven clickable views keeps a private reference and installs a
 * DebouncingOnClickListener that forwards to the activity's onViewClicked. unbind nulls the
 * activity fields, detaches those seven listeners and drops the references. It may run only once
 * per binding, because a second call throws.
 */
package com.talririo.bg.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a second call.
   */
  private PersonalInfoActivity target;

  /**
   * The seven view references exist only so that unbind can remove their click listeners after the
   * activity fields are already null.
   */
  private View ivBackView;
  private View tvSubtitleView;
  private View llHeadView;
  private View llNickNameView;
  private View llSexView;
  private View llModifyPhoneView;
  private View llCityView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // the type. The description names both the field and onViewClicked, so a failure points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // All seven listeners forward to the single onViewClicked(View), so the activity has to tell
    // the clicks apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and typed in one step and need no private reference,
    // since nothing has to be detached from them in unbind.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle' and method 'onViewClicked'");
    target.mTvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The row containers follow the same four-step pattern as the back icon: find, cast to the
    // field, keep the reference, and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'mLlHead' and method 'onViewClicked'");
    target.mLlHead = Utils.castView(view, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'mLlNickName' and method 'onViewClicked'");
    target.mLlNickName = Utils.castView(view, R.id.ll_nick_name, "field 'mLlNickName'", LinearLayout.class);
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mLlSex' and method 'onViewClicked'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_phone, "field 'mLlModifyPhone' and method 'onViewClicked'");
    target.mLlModifyPhone = Utils.castView(view, R.id.ll_modify_phone, "field 'mLlModifyPhone'", LinearLayout.class);
    llModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Reading target into a local and nulling the field before clearing makes a second unbind
    // throw instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first. The listeners are then removed through the private
    // references, which are still set because only the activity fields have been nulled.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mLlSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mCivHead = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvPhone = null;
    target.mTvCity = null;
    target.mLlHead = null;
    target.mLlNickName = null;
    target.mLlSex = null;
    target.mLlModifyPhone = null;
    target.mLlCity = null;

    // Removing each listener stops the view from keeping the DebouncingOnClickListener, and
    // through it the activity, after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llModifyPhoneView.setOnClickListener(null);
    llModifyPhoneView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
