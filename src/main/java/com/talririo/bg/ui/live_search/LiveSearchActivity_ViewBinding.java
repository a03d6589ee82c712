/*
 * Finds LiveSearchActivity's views by id in a root view, assigns them to its fields, and sends
 * clicks on the back, type and search views to the single onViewClicked(View). unbind clears the
 * fields and detaches all three listeners. The one-argument constructor searches the window's
 * decor view, so the layout must be set before it runs.
 */
package com.talririo.bg.ui.live_search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talririo.bg.R;

public class LiveSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind throws because this is null.
   */
  private LiveSearchActivity target;

  /**
   * This field and the next two keep the three clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0901fa;

  private View view7f0908d9;

  private View view7f090897;

  @UiThread
  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSearchActivity_ViewBinding(final LiveSearchActivity target, View source) {
    this.target = target;

    View view;
    // Missing views cause a throw; the message names both the field and the click method tied to
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    view7f0908d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The keyword field gets a reference only; no listener is attached.
    target.mEtWordKey = Utils.findRequiredViewAsType(source, R.id.et_word_key, "field 'mEtWordKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view7f090897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The pager is bound without an adapter; the activity installs one after a search result
    // arrives.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveSearchActivity target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvType = null;
    target.mEtWordKey = null;
    target.mTvSearch = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Detaching each listener drops the references these views held back to the activity.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0908d9.setOnClickListener(null);
    view7f0908d9 = null;
    view7f090897.setOnClickListener(null);
    view7f090897 = null;
  }
}
