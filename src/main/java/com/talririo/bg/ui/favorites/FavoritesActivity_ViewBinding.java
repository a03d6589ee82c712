/*
 * Connects FavoritesActivity's annotated fields and its click handler to the views in its layout,
 * and releases them again. The constructor looks up each id under the source view, failing if a
 * view is missing or of the wrong type, and stores it in the activity's field. For the four
 * clickable ids it also installs a listener that forwards to onViewClicked. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.talririo.bg.ui.favorites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.talririo.bg.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  /**
   * Kept separately so that unbind can still detach the listeners after it has cleared the
   * activity's fields.
   */
  private View ivBackView;

  private View tvCenterTitleView;

  private View tvCourseNameView;

  private View llSubtitleView;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is absent, naming the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on back or the title
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle' and method 'onViewClicked'");
    target.mTvCenterTitle = Utils.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    tvCenterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName' and method 'onViewClicked'");
    target.mTvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    tvCourseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subtitle, "field 'mLlSubtitle' and method 'onViewClicked'");
    target.mLlSubtitle = Utils.castView(view, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    llSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views have no click handler, so only the typed lookup is needed.
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    target.mFragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'mFragmentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // A second unbind throws rather than passing quietly, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvCourseName = null;
    target.mLlSubtitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mCommonTabLayout = null;
    target.mFragmentLayout = null;

    // Removing the listeners drops the views' references back to the activity held through the
    // anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCenterTitleView.setOnClickListener(null);
    tvCenterTitleView = null;
    tvCourseNameView.setOnClickListener(null);
    tvCourseNameView = null;
    llSubtitleView.setOnClickListener(null);
    llSubtitleView = null;
  }
}
