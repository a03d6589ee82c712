/*
 * Connects CourseIntroductionActivity's annotated fields to views found by id under a root view,
 * and routes clicks on the back arrow and the exam-time text to onViewClicked. The constructor
 * must run after the layout is inflated, since every lookup is required and fails when an id is
 * missing. unbind reverses the work and may be called only once.
 */
package com.talririo.bg.ui.course_introduction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talririo.bg.R;

public class CourseIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private CourseIntroductionActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View ivBackView;

  private View tvExaminationTimeView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public CourseIntroductionActivity_ViewBinding(CourseIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseIntroductionActivity_ViewBinding(final CourseIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because it is needed twice: cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // rapid repeats do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseNo = Utils.findRequiredViewAsType(source, R.id.tv_course_no, "field 'mTvCourseNo'", TextView.class);
    // Same two-step pattern as the back arrow, since this view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_examination_time, "field 'mTvExaminationTime' and method 'onViewClicked'");
    target.mTvExaminationTime = Utils.castView(view, R.id.tv_examination_time, "field 'mTvExaminationTime'", TextView.class);
    tvExaminationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_cover_pic, "field 'mIvCoverPic'", ImageView.class);
    target.mTvMatName = Utils.findRequiredViewAsType(source, R.id.tv_mat_name, "field 'mTvMatName'", TextView.class);
    target.mTvWriter = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'mTvWriter'", TextView.class);
    target.mTvPubNo = Utils.findRequiredViewAsType(source, R.id.tv_pub_no, "field 'mTvPubNo'", TextView.class);
    target.mTvPubName = Utils.findRequiredViewAsType(source, R.id.tv_pub_name, "field 'mTvPubName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", ExpandableTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewPpt = Utils.findRequiredViewAsType(source, R.id.recycler_view_ppt, "field 'mRecyclerViewPpt'", RecyclerView.class);
    target.mRecyclerViewPrac = Utils.findRequiredViewAsType(source, R.id.recycler_view_prac, "field 'mRecyclerViewPrac'", RecyclerView.class);
    target.mTvPpt = Utils.findRequiredViewAsType(source, R.id.tv_ppt, "field 'mTvPpt'", TextView.class);
    target.mTvPrac = Utils.findRequiredViewAsType(source, R.id.tv_prac, "field 'mTvPrac'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIntroductionActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer references them after
    // unbind.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvCourseName = null;
    target.mTvCourseNo = null;
    target.mTvExaminationTime = null;
    target.mIvCoverPic = null;
    target.mTvMatName = null;
    target.mTvWriter = null;
    target.mTvPubNo = null;
    target.mTvPubName = null;
    target.mTvIntro = null;
    target.mRecyclerView = null;
    target.mRecyclerViewPpt = null;
    target.mRecyclerViewPrac = null;
    target.mTvPpt = null;
    target.mTvPrac = null;

    // Listeners are removed before the saved views are dropped; without the saved references these
    // views could not be reached here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExaminationTimeView.setOnClickListener(null);
    tvExaminationTimeView = null;
  }
}
