/*
 * Binds the views of HomeworkActivity's layout onto the activity's fields and sends clicks on
 * seven of them to its onViewClicked method. The constructor looks up each view by id under a
 * source view, casts it to the field's type and stores it on the target. The clickable views are
 * also kept in this object's own fields. unbind undoes this once: it nulls the activity's view
 * fields and detaches the seven listeners, and a second call throws.
 */
package com.talririo.bg.ui.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class HomeworkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private HomeworkActivity target;

  /**
   * Each View field of this class holds one clickable view, so that unbind can later remove the
   * listener it was given. The bound views without a click handler need no such reference.
   */
  private View view7f0900a5;

  private View view7f090136;

  private View view7f09026b;

  private View view7f0900ca;

  private View view7f0900cc;

  private View view7f0900d0;

  private View view7f0900d3;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups find nothing.
   */
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkActivity_ViewBinding(final HomeworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing under source. The description string names the
    // field and method being bound, for use in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it, so a layout whose
    // iv_back has another class fails here rather than later.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0900a5 = view;
    // The listener captures target, so it keeps the activity reachable until unbind clears it.
    // Every clickable view gets the same handler, so onViewClicked must tell the views apart from
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a click handler go through findRequiredViewAsType, which does the lookup
    // and the cast in one step.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subtitle, "field 'mLlSubtitle' and method 'onViewClicked'");
    target.mLlSubtitle = Utils.castView(view, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onViewClicked'");
    target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLookAnswer = Utils.findRequiredViewAsType(source, R.id.iv_look_answer, "field 'mIvLookAnswer'", ImageView.class);
    target.mTvLookAnswer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'mTvLookAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_answer, "field 'mLlLookAnswer' and method 'onViewClicked'");
    target.mLlLookAnswer = Utils.castView(view, R.id.ll_look_answer, "field 'mLlLookAnswer'", LinearLayout.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.iv_collection_practice, "field 'mIvCollectionPractice'", ImageView.class);
    target.mTvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.tv_collection_practice, "field 'mTvCollectionPractice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection_practice, "field 'mLlCollectionPractice' and method 'onViewClicked'");
    target.mLlCollectionPractice = Utils.castView(view, R.id.ll_collection_practice, "field 'mLlCollectionPractice'", LinearLayout.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'mLlAnswerSheet' and method 'onViewClicked'");
    target.mLlAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'mLlAnswerSheet'", LinearLayout.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stu_question, "field 'mLlStuQuestion' and method 'onViewClicked'");
    target.mLlStuQuestion = Utils.castView(view, R.id.ll_stu_question, "field 'mLlStuQuestion'", LinearLayout.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkActivity target = this.target;
    // unbind may run only once per binding. The target is cleared first, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so calling methods on
    // any of them after unbind raises a NullPointerException.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlSubtitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mViewPager = null;
    target.mTvNext = null;
    target.mRlNext = null;
    target.mIvLookAnswer = null;
    target.mTvLookAnswer = null;
    target.mLlLookAnswer = null;
    target.mIvCollectionPractice = null;
    target.mTvCollectionPractice = null;
    target.mLlCollectionPractice = null;
    target.mLlAnswerSheet = null;
    target.mTvStuQuestion = null;
    target.mLlStuQuestion = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. The view reference is then dropped as well.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
