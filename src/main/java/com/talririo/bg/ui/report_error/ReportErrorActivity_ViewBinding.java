/*
 * Connects ReportErrorActivity's view fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up every id under a source view, assigns the fields and installs click
 * listeners; unbind undoes all of it. The binding must be built after the activity's layout is
 * set, since each lookup is required and fails when an id is missing. It keeps its own references
 * to the six clickable views because unbind nulls the activity's fields before removing the
 * listeners.
 */
package com.talririo.bg.ui.report_error;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

/**
 * Binds ReportErrorActivity's views by id and sends clicks on six of them to
 * target.onViewClicked, which tells them apart by the view passed in.
 */
public class ReportErrorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent.
   */
  private ReportErrorActivity target;

  /**
   * One per clicked view; unbind clears each listener through these.
   */
  private View ivBackView;
  private View tvType1View;
  private View tvType2View;
  private View tvType3View;
  private View tvType4View;
  private View tvSubmitView;

  public ReportErrorActivity_ViewBinding(ReportErrorActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public ReportErrorActivity_ViewBinding(final ReportErrorActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, so a layout that swaps the widget type
    // fails here rather than at first use.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops any further click, on any view, until its posted
    // re-enable has run on the main thread. So a quick double tap on submit reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mTvFromPosition = Utils.findRequiredViewAsType(source, R.id.tv_from_position, "field 'mTvFromPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'mTvType1' and method 'onViewClicked'");
    target.mTvType1 = Utils.castView(view, R.id.tv_type_1, "field 'mTvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'mTvType2' and method 'onViewClicked'");
    target.mTvType2 = Utils.castView(view, R.id.tv_type_2, "field 'mTvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_3, "field 'mTvType3' and method 'onViewClicked'");
    target.mTvType3 = Utils.castView(view, R.id.tv_type_3, "field 'mTvType3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_4, "field 'mTvType4' and method 'onViewClicked'");
    target.mTvType4 = Utils.castView(view, R.id.tv_type_4, "field 'mTvType4'", TextView.class);
    tvType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportErrorActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlTitleBar = null;
    target.mTvFromPosition = null;
    target.mTvType1 = null;
    target.mTvType2 = null;
    target.mTvType3 = null;
    target.mTvType4 = null;
    target.mEtContent = null;
    target.mTvCount = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
    tvType4View.setOnClickListener(null);
    tvType4View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
