/*
 * Finds the views of MyLiveFragment in its root view, assigns them to the fragment's fields, and
 * routes clicks on seven of them to onViewClicked. unbind later clears those fields and removes
 * the listeners. The binding holds the fragment in target between the two calls, and clearing
 * target is what stops a second unbind.
 */
package com.talririo.bg.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;
import com.talririo.bg.widget.StatusBarHeightView;

/**
 * Binds one MyLiveFragment to one view hierarchy; the constructor does all the work.
 */
public class MyLiveFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyLiveFragment target;

  /**
   * The views that got listeners are kept here so unbind can detach them after the fragment's
   * fields have been set to null.
   */
  private View mLeftPageView;
  private View mYearsView;
  private View mMonthView;
  private View mDayView;
  private View mRightPageView;
  private View mTodayView;
  private View mCalendarSearchView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Utils throw an
   * exception whose message names the field.
   */
  public MyLiveFragment_ViewBinding(final MyLiveFragment target, View source) {
    this.target = target;

    target.mBarView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'mBarView'", StatusBarHeightView.class);
    View view;
    // Views that also get a listener are found first and cast second, so the plain View can be
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left_page, "field 'mIvLeftPage' and method 'onViewClicked'");
    target.mIvLeftPage = Utils.castView(view, R.id.iv_left_page, "field 'mIvLeftPage'", ImageView.class);
    mLeftPageView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; each of the seven listeners passes
    // the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'mTvYears' and method 'onViewClicked'");
    target.mTvYears = Utils.castView(view, R.id.tv_years, "field 'mTvYears'", TextView.class);
    mYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    mMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    mDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_page, "field 'mIvRightPage' and method 'onViewClicked'");
    target.mIvRightPage = Utils.castView(view, R.id.iv_right_page, "field 'mIvRightPage'", ImageView.class);
    mRightPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onViewClicked'");
    target.mTvToday = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    mTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_search, "field 'mIvCalendarSearch' and method 'onViewClicked'");
    target.mIvCalendarSearch = Utils.castView(view, R.id.iv_calendar_search, "field 'mIvCalendarSearch'", ImageView.class);
    mCalendarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views get no listener, so they are found and cast in one step.
    target.mLlState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'mLlState'", LinearLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'mCalendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    MyLiveFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null, so it no longer refers to views from this
    // hierarchy.
    target.mBarView = null;
    target.mIvLeftPage = null;
    target.mTvYears = null;
    target.mTvMonth = null;
    target.mTvDay = null;
    target.mIvRightPage = null;
    target.mTvToday = null;
    target.mIvCalendarSearch = null;
    target.mLlState = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mCalendarLayout = null;

    // Each view drops its listener, whose anonymous class refers to the fragment.
    mLeftPageView.setOnClickListener(null);
    mLeftPageView = null;
    mYearsView.setOnClickListener(null);
    mYearsView = null;
    mMonthView.setOnClickListener(null);
    mMonthView = null;
    mDayView.setOnClickListener(null);
    mDayView = null;
    mRightPageView.setOnClickListener(null);
    mRightPageView = null;
    mTodayView.setOnClickListener(null);
    mTodayView = null;
    mCalendarSearchView.setOnClickListener(null);
    mCalendarSearchView = null;
  }
}
