/*
 * Binds the exercise screen's views from its layout into StringYaTiActivity's fields and routes
 * the six clickable containers to the activity's single onViewClicked(View) handler, which tells
 * them apart by the clicked view. The constructor does every lookup at once and keeps each
 * clickable view in its own field, so unbind can later detach that view's listener. unbind may run
 * only once: afterwards the activity's view fields are null, and a second call throws.
 */
package com.talririo.bg.ui.string_yati;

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

public class StringYaTiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StringYaTiActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's field. unbind nulls those fields
   * first and can still reach the views through these references to remove their listeners.
   */
  private View backClickView;
  private View nextClickView;
  private View lookAnswerClickView;
  private View collectionExerciseClickView;
  private View answerClickView;
  private View answerSheetClickView;

  /**
   * Uses the window's decor view as the root for every id lookup, so the activity's content view
   * must already be set or the required lookups fail.
   */
  public StringYaTiActivity_ViewBinding(StringYaTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StringYaTiActivity_ViewBinding(final StringYaTiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the id
    // is absent from source, so a layout without iv_back stops binding here. castView likewise
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a fast double tap reaches onViewClicked once. Each of the six listeners forwards
    // the clicked view, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are only looked up and cast; no reference to them is kept
    // here.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvLookAnswer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'mTvLookAnswer'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // The click is attached to rl_next, not to the tv_next label bound just above.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onViewClicked'");
    target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLookAnswer = Utils.findRequiredViewAsType(source, R.id.iv_look_answer, "field 'mIvLookAnswer'", ImageView.class);
    // The look-answer container carries the click; its icon and label, bound separately, get no
    // listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_look_answer, "field 'mLlLookAnswer' and method 'onViewClicked'");
    target.mLlLookAnswer = Utils.castView(view, R.id.ll_look_answer, "field 'mLlLookAnswer'", LinearLayout.class);
    lookAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCollectionExercise = Utils.findRequiredViewAsType(source, R.id.iv_collection_exercise, "field 'mIvCollectionExercise'", ImageView.class);
    target.mTvCollectionExercise = Utils.findRequiredViewAsType(source, R.id.tv_collection_exercise, "field 'mTvCollectionExercise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection_exercise, "field 'mLlCollectionExercise' and method 'onViewClicked'");
    target.mLlCollectionExercise = Utils.castView(view, R.id.ll_collection_exercise, "field 'mLlCollectionExercise'", LinearLayout.class);
    collectionExerciseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'mLlAnswer' and method 'onViewClicked'");
    target.mLlAnswer = Utils.castView(view, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
    answerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'mLlAnswerSheet' and method 'onViewClicked'");
    target.mLlAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'mLlAnswerSheet'", LinearLayout.class);
    answerSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method still has the
    // activity.
    StringYaTiActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding views after unbinding, and any later use of
    // them in the activity throws NullPointerException.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvLookAnswer = null;
    target.mViewPager = null;
    target.mTvNext = null;
    target.mRlNext = null;
    target.mIvLookAnswer = null;
    target.mLlLookAnswer = null;
    target.mIvCollectionExercise = null;
    target.mTvCollectionExercise = null;
    target.mLlCollectionExercise = null;
    target.mLlAnswer = null;
    target.mTvStuQuestion = null;
    target.mLlAnswerSheet = null;
    target.mTvPrompt = null;

    // Each anonymous listener holds the activity, so the listeners are removed; otherwise views
    // that outlive the activity would keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    lookAnswerClickView.setOnClickListener(null);
    lookAnswerClickView = null;
    collectionExerciseClickView.setOnClickListener(null);
    collectionExerciseClickView = null;
    answerClickView.setOnClickListener(null);
    answerClickView = null;
    answerSheetClickView.setOnClickListener(null);
    answerSheetClickView = null;
  }
}
