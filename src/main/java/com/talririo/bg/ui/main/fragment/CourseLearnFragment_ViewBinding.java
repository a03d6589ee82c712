/*
 * Binds the course learning fragment's views by id into its fields and sends clicks on the
 * choose-course, wrong-book and favorites containers to target.onViewClicked. The constructor
 * needs a source view that holds every id. unbind reverses it exactly once: it clears each field,
 * detaches the three click listeners and drops its own references.
 */
package com.talririo.bg.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.talririo.bg.R;

public class CourseLearnFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so it also marks whether unbind has already run.
   */
  private CourseLearnFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View mChooseCourseView;
  private View mWrongBookView;
  private View mFavoritesView;

  public CourseLearnFragment_ViewBinding(final CourseLearnFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.mLlCourseLearn = Utils.findRequiredViewAsType(source, R.id.course_learn, "field 'mLlCourseLearn'", LinearLayout.class);
    target.mIvCourseCardBg = Utils.findRequiredViewAsType(source, R.id.iv_course_card_bg, "field 'mIvCourseCardBg'", ImageView.class);
    // Looked up first and cast separately because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_choose_course, "field 'mLlChooseCourse' and method 'onViewClicked'");
    target.mLlChooseCourse = Utils.castView(view, R.id.ll_choose_course, "field 'mLlChooseCourse'", LinearLayout.class);
    mChooseCourseView = view;
    // The debouncing listener suppresses rapid repeat clicks. It passes the clicked view v, which
    // is all that tells the three sources apart in the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChooseCourse = Utils.findRequiredViewAsType(source, R.id.tv_choose_course, "field 'mTvChooseCourse'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlWrongFavorites = Utils.findRequiredViewAsType(source, R.id.ll_wrong_favorites, "field 'mLlWrongFavorites'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wrong_book, "field 'mLlWrongBook' and method 'onViewClicked'");
    target.mLlWrongBook = Utils.castView(view, R.id.ll_wrong_book, "field 'mLlWrongBook'", LinearLayout.class);
    mWrongBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorites, "field 'mLlFavorites' and method 'onViewClicked'");
    target.mLlFavorites = Utils.castView(view, R.id.ll_favorites, "field 'mLlFavorites'", LinearLayout.class);
    mFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWrongAmount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_amount, "field 'mTvWrongAmount'", TextView.class);
    target.mTvFavoritesAmount = Utils.findRequiredViewAsType(source, R.id.tv_favorites_amount, "field 'mTvFavoritesAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseLearnFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the once-only check holds even if clearing fails
    // partway.
    this.target = null;

    target.mLlCourseLearn = null;
    target.mIvCourseCardBg = null;
    target.mLlChooseCourse = null;
    target.mTvChooseCourse = null;
    target.mSmartRefreshLayout = null;
    target.mBanner = null;
    target.mLlWrongFavorites = null;
    target.mLlWrongBook = null;
    target.mLlFavorites = null;
    target.mTvWrongAmount = null;
    target.mTvFavoritesAmount = null;

    // Removing the listeners releases the anonymous listeners, which each capture target.
    mChooseCourseView.setOnClickListener(null);
    mChooseCourseView = null;
    mWrongBookView.setOnClickListener(null);
    mWrongBookView = null;
    mFavoritesView.setOnClickListener(null);
    mFavoritesView = null;
  }
}
