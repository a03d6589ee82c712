/*
 * Binds RegisterSucceedActivity's views to its fields and sends clicks on the back icon and the
 * experience button to onViewClicked, which branches on the view's id. The two clickable views are
 * kept in their own fields so unbind can clear their listeners after nulling the activity's bound
 * fields. A second unbind throws IllegalStateException.
 */
package com.talririo.bg.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class RegisterSucceedActivity_ViewBinding implements Unbinder {
  private RegisterSucceedActivity target;

  private View view2131296762;

  private View view2131298306;

  public RegisterSucceedActivity_ViewBinding(RegisterSucceedActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSucceedActivity_ViewBinding(final RegisterSucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mIvSucceed = Utils.findRequiredViewAsType(source, R.id.iv_succeed, "field 'mIvSucceed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_now, "field 'mTvExperienceNow' and method 'onViewClicked'");
    target.mTvExperienceNow = Utils.castView(view, R.id.tv_experience_now, "field 'mTvExperienceNow'", TextView.class);
    view2131298306 = view;
    // Debouncing ignores quick repeat taps, so a double tap on the experience button reaches
    // onViewClicked once and starts one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSucceedActivity target = this.target;
    // A second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mLlTitleBar = null;
    target.mIvSucceed = null;
    target.mTvExperienceNow = null;
    target.mIvSubtitle = null;
    target.mTvUser = null;

    // Clearing each listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;
  }
}
