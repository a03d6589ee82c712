/*
 * Connects MockTestDetailsActivity's annotated fields to views found by id under a root view, and
 * routes back-button clicks to its onViewClicked. Every lookup is required, so the layout must
 * contain each id. unbind clears the fields and the listener, and it may run only once.
 */
package com.talririo.bg.ui.mock_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class MockTestDetailsActivity_ViewBinding implements Unbinder {
  private MockTestDetailsActivity target;

  /**
   * Held separately so unbind can still reach the view after target.mIvBack is set to null.
   */
  private View ivBackView;

  public MockTestDetailsActivity_ViewBinding(MockTestDetailsActivity target) {
    // The decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MockTestDetailsActivity_ViewBinding(final MockTestDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Debouncing ignores a repeat click that lands before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views are bound for display only; iv_back is the one view that takes clicks.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
    target.mTvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mTvExamTime'", TextView.class);
    target.mTvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'mTvExamNum'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'mTvMemo'", TextView.class);
  }

  @Override
  public void unbind() {
    MockTestDetailsActivity target = this.target;
    // A second call throws rather than running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvExamName = null;
    target.mTvExamTime = null;
    target.mTvExamNum = null;
    target.mTvTotalScore = null;
    target.mTvType = null;
    target.mTvCourse = null;
    target.mTvMemo = null;

    // The listener refers to target, so it is removed to release the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
