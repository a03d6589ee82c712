/*
 * Connects QuestionResultMockActivity to its layout. The constructor looks up each annotated view
 * by id under a root view, checks it against the field's declared type and assigns it to the
 * activity. It also attaches click listeners that forward to the activity's onClick. The three
 * clickable views are held here so unbind can detach their listeners. unbind reverses all of this
 * once and rejects a second call; afterwards every bound field of the activity is null.
 */
package com.talririo.bg.ui.question_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;
import com.talririo.bg.widget.RoundProgressBar;

public class QuestionResultMockActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private QuestionResultMockActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the next two fields serve the
   * same purpose for their views.
   */
  private View ivBackView;

  private View tvViewResolutionView;

  private View tvTestAgainView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public QuestionResultMockActivity_ViewBinding(QuestionResultMockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionResultMockActivity_ViewBinding(final QuestionResultMockActivity target,
      View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView throws IllegalStateException instead of returning
    // null, and the field and method description passed here appears only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout holds a different type.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClick once; its enabled flag is shared by all such
    // listeners, including the other two below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For fields that need no listener, findRequiredViewAsType combines the lookup and the type
    // check in one call; each of these ids must exist in the layout.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvTestPaper = Utils.findRequiredViewAsType(source, R.id.tv_test_paper, "field 'mTvTestPaper'", TextView.class);
    target.mTvPaperHandingTime = Utils.findRequiredViewAsType(source, R.id.tv_paper_handing_time, "field 'mTvPaperHandingTime'", TextView.class);
    target.mProgressScore = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'mProgressScore'", RoundProgressBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAnsTime = Utils.findRequiredViewAsType(source, R.id.tv_ans_time, "field 'mTvAnsTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvHistoryHighestScore = Utils.findRequiredViewAsType(source, R.id.tv_history_highest_score, "field 'mTvHistoryHighestScore'", TextView.class);
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    target.mProgressCorrectRate = Utils.findRequiredViewAsType(source, R.id.progress_correct_rate, "field 'mProgressCorrectRate'", RoundProgressBar.class);
    target.mTvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'mTvCorrectRate'", TextView.class);
    target.mTvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tv_total_questions, "field 'mTvTotalQuestions'", TextView.class);
    target.mTvCorrectNumber = Utils.findRequiredViewAsType(source, R.id.tv_correct_number, "field 'mTvCorrectNumber'", TextView.class);
    target.mTvWrongNumber = Utils.findRequiredViewAsType(source, R.id.tv_wrong_number, "field 'mTvWrongNumber'", TextView.class);
    target.mTvObjectiveScore = Utils.findRequiredViewAsType(source, R.id.tv_objective_score, "field 'mTvObjectiveScore'", TextView.class);
    target.mTvSubjectiveScore = Utils.findRequiredViewAsType(source, R.id.tv_subjective_score, "field 'mTvSubjectiveScore'", TextView.class);
    target.mTvQuestionTypeScore1 = Utils.findRequiredViewAsType(source, R.id.tv_question_type_score1, "field 'mTvQuestionTypeScore1'", TextView.class);
    target.mTvScoringRate1 = Utils.findRequiredViewAsType(source, R.id.tv_scoring_rate1, "field 'mTvScoringRate1'", TextView.class);
    target.mTvQuestionTypeScore2 = Utils.findRequiredViewAsType(source, R.id.tv_question_type_score2, "field 'mTvQuestionTypeScore2'", TextView.class);
    target.mTvScoringRate2 = Utils.findRequiredViewAsType(source, R.id.tv_scoring_rate2, "field 'mTvScoringRate2'", TextView.class);
    target.mTvQuestionTypeScore3 = Utils.findRequiredViewAsType(source, R.id.tv_question_type_score3, "field 'mTvQuestionTypeScore3'", TextView.class);
    target.mTvScoringRate3 = Utils.findRequiredViewAsType(source, R.id.tv_scoring_rate3, "field 'mTvScoringRate3'", TextView.class);
    // Same pattern as the back button: look up, cast, store for unbind, then forward clicks to
    // onClick, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_view_resolution, "field 'mTvViewResolution' and method 'onClick'");
    target.mTvViewResolution = Utils.castView(view, R.id.tv_view_resolution, "field 'mTvViewResolution'", TextView.class);
    tvViewResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_again, "field 'mTvTestAgain' and method 'onClick'");
    target.mTvTestAgain = Utils.castView(view, R.id.tv_test_again, "field 'mTvTestAgain'", TextView.class);
    tvTestAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionResultMockActivity target = this.target;
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // run while this.target already marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the views be released even if the activity object
    // outlives its layout.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mIvSubtitle = null;
    target.mTvSubtitle = null;
    target.mLlSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvTestPaper = null;
    target.mTvPaperHandingTime = null;
    target.mProgressScore = null;
    target.mTvScore = null;
    target.mTvAnsTime = null;
    target.mTvTotalTime = null;
    target.mTvHistoryHighestScore = null;
    target.mTvAverageScore = null;
    target.mLlScore = null;
    target.mProgressCorrectRate = null;
    target.mTvCorrectRate = null;
    target.mTvTotalQuestions = null;
    target.mTvCorrectNumber = null;
    target.mTvWrongNumber = null;
    target.mTvObjectiveScore = null;
    target.mTvSubjectiveScore = null;
    target.mTvQuestionTypeScore1 = null;
    target.mTvScoringRate1 = null;
    target.mTvQuestionTypeScore2 = null;
    target.mTvScoringRate2 = null;
    target.mTvQuestionTypeScore3 = null;
    target.mTvScoringRate3 = null;
    target.mTvViewResolution = null;
    target.mTvTestAgain = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvViewResolutionView.setOnClickListener(null);
    tvViewResolutionView = null;
    tvTestAgainView.setOnClickListener(null);
    tvTestAgainView = null;
  }
}
