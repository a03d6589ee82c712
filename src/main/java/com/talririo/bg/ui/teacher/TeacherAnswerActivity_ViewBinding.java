/*
 * Finds each bound view under the activity's decor view, stores it in the activity's
 * package-visible fields, and wires the back arrow to onViewClicked through a debouncing listener.
 * unbind reverses all of this. A missing view, or a view of the wrong type, makes the constructor
 * throw before the activity uses the fields.
 */
package com.talririo.bg.ui.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talririo.bg.R;

/**
 * Binds TeacherAnswerActivity's title bar, tabs and pager, and routes the back click to
 * onViewClicked.
 */
public class TeacherAnswerActivity_ViewBinding implements Unbinder {
  private TeacherAnswerActivity target;

  /**
   * Kept so unbind can still detach the click listener after the field on target has been nulled.
   */
  private View ivBackView;

  @UiThread
  public TeacherAnswerActivity_ViewBinding(TeacherAnswerActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAnswerActivity_ViewBinding(final TeacherAnswerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a layout without iv_back
    // fails with a message that points at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so rapid taps on back reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAnswerActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlTitleBar = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Clearing the listeners drops the handlers that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
