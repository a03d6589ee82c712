/*
 * Binds the wrong-book screen's views to fields of WrongBookActivity, routes clicks on nine of
 * them to its onViewClicked, and undoes all of this in unbind. The constructor looks up each view
 * by id in the source view and casts it to the field's declared type. Each clickable view is also
 * kept in a matching field so that unbind can later clear its listener. unbind may be called only
 * once; after it runs, the activity's bound view fields are null.
 */
package com.talririo.bg.ui.wrong_book;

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

public class WrongBookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private WrongBookActivity target;

  /**
   * Each ClickView field keeps a view that was given a listener, so unbind can remove that
   * listener. The activity fields cannot serve this purpose because unbind nulls them before the
   * listeners are cleared.
   */
  private View backClickView;
  private View centerTitleClickView;
  private View courseNameClickView;
  private View subtitleClickView;
  private View rlNextClickView;
  private View lookAnswerClickView;
  private View moveErrorBookClickView;
  private View stuQuestionClickView;
  private View answerSheetClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole view tree. The activity's content view therefore has to be set before this
   * constructor is called.
   */
  public WrongBookActivity_ViewBinding(WrongBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butterknife's findRequiredView throws if an id is absent, and castView throws if the view is
   * not of the requested class. In both cases the quoted field description appears in the
   * exception message.
   */
  public WrongBookActivity_ViewBinding(final WrongBookActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, so the same object is cast into the field,
    // stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after a previous one and
    // otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one onViewClicked, which has to tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle' and method 'onViewClicked'");
    target.mTvCenterTitle = Utils.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    centerTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName' and method 'onViewClicked'");
    target.mTvCourseName = Utils.castView(view, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    courseNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subtitle, "field 'mLlSubtitle' and method 'onViewClicked'");
    target.mLlSubtitle = Utils.castView(view, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    subtitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they need no ClickView field.
    // For example, mTvNext gets no listener here; clicks are taken by rl_next.
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'mRlNext' and method 'onViewClicked'");
    target.mRlNext = Utils.castView(view, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    rlNextClickView = view;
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
    lookAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMoveErrorBook = Utils.findRequiredViewAsType(source, R.id.tv_move_error_book, "field 'mTvMoveErrorBook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_move_error_book, "field 'mLlMoveErrorBook' and method 'onViewClicked'");
    target.mLlMoveErrorBook = Utils.castView(view, R.id.ll_move_error_book, "field 'mLlMoveErrorBook'", LinearLayout.class);
    moveErrorBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stu_question, "field 'mLlStuQuestion' and method 'onViewClicked'");
    target.mLlStuQuestion = Utils.castView(view, R.id.ll_stu_question, "field 'mLlStuQuestion'", LinearLayout.class);
    stuQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'mLlAnswerSheet' and method 'onViewClicked'");
    target.mLlAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'mLlAnswerSheet'", LinearLayout.class);
    answerSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlEmpty is the last lookup. If any earlier id were missing, the exception thrown there
    // would leave all later fields unset.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied and cleared before anything else, so a repeat call fails at once with
    // IllegalStateException instead of touching fields that are already null.
    WrongBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field of the activity so that it no longer holds references to these
    // views.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvCourseName = null;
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
    target.mTvMoveErrorBook = null;
    target.mLlMoveErrorBook = null;
    target.mTvStuQuestion = null;
    target.mLlStuQuestion = null;
    target.mLlAnswerSheet = null;
    target.mLlEmpty = null;

    // Each anonymous listener captures target, so leaving the listeners in place would keep the
    // activity reachable from its views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    centerTitleClickView.setOnClickListener(null);
    centerTitleClickView = null;
    courseNameClickView.setOnClickListener(null);
    courseNameClickView = null;
    subtitleClickView.setOnClickListener(null);
    subtitleClickView = null;
    rlNextClickView.setOnClickListener(null);
    rlNextClickView = null;
    lookAnswerClickView.setOnClickListener(null);
    lookAnswerClickView = null;
    moveErrorBookClickView.setOnClickListener(null);
    moveErrorBookClickView = null;
    stuQuestionClickView.setOnClickListener(null);
    stuQuestionClickView = null;
    answerSheetClickView.setOnClickListener(null);
    answerSheetClickView = null;
  }
}
