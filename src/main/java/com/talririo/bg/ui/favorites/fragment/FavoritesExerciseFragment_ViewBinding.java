/*
 * Looks up the exercise fragment's views by id in an inflated layout, stores them in its fields,
 * and routes clicks on five containers (rl_next, ll_look_answer, ll_collection_practice,
 * ll_stu_question, ll_answer_sheet) to one method, the fragment's onViewClicked, which must tell
 * them apart by the clicked view. The constructor must run after the layout exists. unbind
 * reverses the work by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.talririo.bg.ui.favorites.fragment;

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

public class FavoritesExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FavoritesExerciseFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can detach their
   * listeners after it has nulled the fragment's fields.
   */
  private View rlNextView;

  private View llLookAnswerView;

  private View llCollectionPracticeView;

  private View llStuQuestionView;

  private View llAnswerSheetView;

  public FavoritesExerciseFragment_ViewBinding(final FavoritesExerciseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    // The view is fetched once and cast separately because it serves both as a field and as the
    // click listener host.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onViewClicked'");
    target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    rlNextView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id; all five listeners
        // call the same method.
        target.onViewClicked(p0);
      }
    });
    target.mIvLookAnswer = Utils.findRequiredViewAsType(source, R.id.iv_look_answer, "field 'mIvLookAnswer'", ImageView.class);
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
    target.mIvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.iv_collection_practice, "field 'mIvCollectionPractice'", ImageView.class);
    target.mTvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.tv_collection_practice, "field 'mTvCollectionPractice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection_practice, "field 'mLlCollectionPractice' and method 'onViewClicked'");
    target.mLlCollectionPractice = Utils.castView(view, R.id.ll_collection_practice, "field 'mLlCollectionPractice'", LinearLayout.class);
    llCollectionPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stu_question, "field 'mLlStuQuestion' and method 'onViewClicked'");
    target.mLlStuQuestion = Utils.castView(view, R.id.ll_stu_question, "field 'mLlStuQuestion'", LinearLayout.class);
    llStuQuestionView = view;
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
    // mLlEmpty is bound without a listener, so it is not clickable through this class.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FavoritesExerciseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields, because each is null until a new
    // binding is made.
    target.mViewPager = null;
    target.mTvNext = null;
    target.mRlNext = null;
    target.mIvLookAnswer = null;
    target.mTvLookAnswer = null;
    target.mLlLookAnswer = null;
    target.mIvCollectionPractice = null;
    target.mTvCollectionPractice = null;
    target.mLlCollectionPractice = null;
    target.mTvStuQuestion = null;
    target.mLlStuQuestion = null;
    target.mLlAnswerSheet = null;
    target.mLlEmpty = null;

    // The anonymous listeners hold a reference to target, so they are removed to stop the views
    // from keeping the fragment reachable.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    llLookAnswerView.setOnClickListener(null);
    llLookAnswerView = null;
    llCollectionPracticeView.setOnClickListener(null);
    llCollectionPracticeView = null;
    llStuQuestionView.setOnClickListener(null);
    llStuQuestionView = null;
    llAnswerSheetView.setOnClickListener(null);
    llAnswerSheetView = null;
  }
}
