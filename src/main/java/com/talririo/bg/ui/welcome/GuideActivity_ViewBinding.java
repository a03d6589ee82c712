/*
 * Binds the guide screen's pager, button and three indicator images into its activity fields, and
 * forwards button clicks to onViewClicked, which takes no View argument. unbind undoes this once
 * and throws if called again.
 */
package com.talririo.bg.ui.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View tvStudyView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The decor view is the search root, so the guide layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'mTvStudy' and method 'onViewClicked'");
    target.mTvStudy = Utils.castView(view, R.id.tv_study, "field 'mTvStudy'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvIndicator1 = Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'mIvIndicator1'", ImageView.class);
    target.mIvIndicator2 = Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'mIvIndicator2'", ImageView.class);
    target.mIvIndicator3 = Utils.findRequiredViewAsType(source, R.id.iv_indicator3, "field 'mIvIndicator3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvStudy = null;
    target.mIvIndicator1 = null;
    target.mIvIndicator2 = null;
    target.mIvIndicator3 = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // handler.
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
  }
}
