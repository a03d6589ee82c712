/*
 * Connects MockTestActivity's annotated fields to views found by id under a root view. Clicks on
 * five of them (back, next, answer sheet, look answer and answer) go to the activity's single
 * onViewClicked(View), which receives the clicked view so one handler serves all of them. Each
 * clickable view is also kept in a private field, so unbind can remove its listener after the
 * activity's field is cleared. A lookup that finds no view throws, and unbind may run only once.
 */
package com.talririo.bg.ui.mock_test;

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

public class MockTestActivity_ViewBinding implements Unbinder {
  private MockTestActivity target;

  /**
   * Kept apart from target.mIvBack so the listener can still be detached once that field is
   * nulled.
   */
  private View ivBackView;

  private View rlNextView;

  private View llAnswerSheetView;

  private View llLookAnswerView;

  private View llAnswerView;

  public MockTestActivity_ViewBinding(MockTestActivity target) {
    // The root defaults to the decor view, which holds the layout only after the activity has set
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MockTestActivity_ViewBinding(final MockTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming this field and method when the id is
    // missing, so the layout and the fields must agree.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the same handler also receives the other four clickable views.
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    // The next label is only bound; clicks go to its rl_next container below.
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // Reusing the local view keeps the field's cast and the listener on the same object.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onViewClicked'");
    target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'mLlAnswerSheet' and method 'onViewClicked'");
    target.mLlAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'mLlAnswerSheet'", LinearLayout.class);
    llAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown and look-answer labels are bound for display only; no listener is set on them.
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountdown'", TextView.class);
    target.mTvLookAnswer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'mTvLookAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_answer, "field 'mLlLookAnswer' and method 'onViewClicked'");
    target.mLlLookAnswer = Utils.castView(view, R.id.ll_look_answer, "field 'mLlLookAnswer'", LinearLayout.class);
    llLookAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'mLlAnswer' and method 'onViewClicked'");
    target.mLlAnswer = Utils.castView(view, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
    llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    MockTestActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mViewPager = null;
    target.mTvNext = null;
    target.mRlNext = null;
    target.mLlAnswerSheet = null;
    target.mTvCountdown = null;
    target.mTvLookAnswer = null;
    target.mLlLookAnswer = null;
    target.mLlAnswer = null;
    target.mTvStuQuestion = null;
    target.mTvPrompt = null;

    // Each listener closes over target, so removing them leaves no view holding a reference to the
    // finished activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    llAnswerSheetView.setOnClickListener(null);
    llAnswerSheetView = null;
    llLookAnswerView.setOnClickListener(null);
    llLookAnswerView = null;
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;
  }
}
