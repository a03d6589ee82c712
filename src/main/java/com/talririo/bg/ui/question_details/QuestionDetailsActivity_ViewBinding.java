/*
 * Binds the question-details activity's views by id into its fields and attaches click handlers,
 * then undoes both on unbind. The constructor finds each view under a root view and casts it to
 * its field's type. For the seven clickable views, it keeps the view in a private field and sets a
 * debouncing listener that forwards to the activity's single onViewClicked(View). unbind must come
 * after construction and may run only once: it nulls the activity's fields, removes every listener
 * and drops the kept views, and a second call throws.
 */
package com.talririo.bg.ui.question_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; set by the constructor and nulled by unbind, which
   * treats null as proof that unbind already ran.
   */
  private QuestionDetailsActivity target;

  /**
   * Each view7f… field keeps one view that received a click listener, only so unbind can remove
   * it; six of these views also fill an activity field, and one does not.
   */
  private View view7f0901fa;

  private View view7f090522;

  private View view7f0904f9;

  private View view7f0904dc;

  private View view7f090521;

  private View view7f0904cf;

  private View view7f0906bd;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, otherwise
   * the required lookups below throw.
   */
  public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type makes the Utils call throw,
   * and the description string names the field or method in that error.
   */
  public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once untyped, then cast into the
    // field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901fa = view;
    // The debouncing listener drops rapid repeat clicks, and it passes the clicked view so the
    // shared handler can tell the sources apart; the anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
          view = Utils.findRequiredView(source, R.id.ll_subtitle, "field 'mLlSubtitle' and method 'onViewClicked'");
    target.mLlSubtitle = Utils.castView(view, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    // mTvNext is bound without a listener; the next click is wired on rl_next further down.
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mIvLookAnswer = Utils.findRequiredViewAsType(source, R.id.iv_look_answer, "field 'mIvLookAnswer'", ImageView.class);
          view = Utils.findRequiredView(source, R.id.ll_look_answer, "field 'mLlLookAnswer' and method 'onViewClicked'");
    target.mLlLookAnswer = Utils.castView(view, R.id.ll_look_answer, "field 'mLlLookAnswer'", LinearLayout.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
          view = Utils.findRequiredView(source, R.id.ll_collection_practice, "field 'mLlCollectionPractice' and method 'onViewClicked'");
    target.mLlCollectionPractice = Utils.castView(view, R.id.ll_collection_practice, "field 'mLlCollectionPractice'", LinearLayout.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
          view = Utils.findRequiredView(source, R.id.ll_stu_question, "field 'mLlStuQuestion' and method 'onViewClicked'");
    target.mLlStuQuestion = Utils.castView(view, R.id.ll_stu_question, "field 'mLlStuQuestion'", LinearLayout.class);
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
          view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'mLlAnswerSheet' and method 'onViewClicked'");
    target.mLlAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'mLlAnswerSheet'", LinearLayout.class);
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStuQuestion = Utils.findRequiredViewAsType(source, R.id.tv_stu_question, "field 'mTvStuQuestion'", TextView.class);
    target.mTvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.tv_collection_practice, "field 'mTvCollectionPractice'", TextView.class);
    target.mIvCollectionPractice = Utils.findRequiredViewAsType(source, R.id.iv_collection_practice, "field 'mIvCollectionPractice'", ImageView.class);
    // rl_next has no activity field, so this lookup stays untyped and the view is held only in
    // view7f0906bd for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
    view7f0906bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so a repeated call reaches the exception, then nulls the activity's view
   * fields and removes all seven listeners, whose anonymous classes hold the activity, so the
   * views no longer keep it reachable.
   */
  @Override
  public void unbind() {
    QuestionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlSubtitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mViewPager = null;
    target.mTvNext = null;
    target.mIvLookAnswer = null;
    target.mLlLookAnswer = null;
    target.mLlCollectionPractice = null;
    target.mLlStuQuestion = null;
    target.mLlAnswerSheet = null;
    target.mTvStuQuestion = null;
    target.mTvCollectionPractice = null;
    target.mIvCollectionPractice = null;

    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0906bd.setOnClickListener(null);
    view7f0906bd = null;
  }
}
