/*
 * Looks up the views of MockTestListActivity in a root view, assigns them to its fields, and
 * routes clicks on the back button and the subtitle icon to onViewClicked; unbind undoes both.
 * Each lookup is required, so a layout missing an id fails during construction. Both clickable
 * views call the same method with the clicked view, and the activity tells them apart by id.
 */
package com.talririo.bg.ui.mock_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talririo.bg.R;

public class MockTestListActivity_ViewBinding implements Unbinder {
  private MockTestListActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f0901fa;

  /**
   * Holds the subtitle icon so unbind can detach its listener.
   */
  private View view7f090270;

  public MockTestListActivity_ViewBinding(MockTestListActivity target) {
    // Binding an activity uses its window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public MockTestListActivity_ViewBinding(final MockTestListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the listener can be attached before the value is cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on its id picks the back branch.
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    // Same two-step lookup as the back button, because this icon also takes a click listener.
    view = Utils.findRequiredView(source, R.id.iv_subtitle, "field 'mIvSubtitle' and method 'onViewClicked'");
    target.mIvSubtitle = Utils.castView(view, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    view7f090270 = view;
    // Debouncing drops a repeat click that follows too quickly, so a double tap opens the history
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvCompletionRate = Utils.findRequiredViewAsType(source, R.id.tv_completion_rate, "field 'mTvCompletionRate'", TextView.class);
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mLlPractice = Utils.findRequiredViewAsType(source, R.id.ll_practice, "field 'mLlPractice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MockTestListActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlSubtitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mTvCompletionRate = null;
    target.mTvAverageScore = null;
    target.mLlPractice = null;

    // Listeners are removed so neither button keeps a reference to the activity.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
  }
}
