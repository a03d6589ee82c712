/*
 * Connects CourseWareActivity's annotated fields to the views in its layout, and wires the back
 * arrow to onViewClicked; unbind reverses both. The constructor looks up each required view by id
 * under the source view, and fails if a view is absent or has the wrong type. unbind clears every
 * field and removes the click listener, and it may run only once.
 */
package com.talririo.bg.ui.course_ware_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.talririo.bg.R;

public class CourseWareActivity_ViewBinding implements Unbinder {
  private CourseWareActivity target;

  /**
   * Keeps the back-arrow view so that unbind can still reach it to remove its listener after the
   * target's fields are nulled.
   */
  private View view7f0901fa;

  public CourseWareActivity_ViewBinding(CourseWareActivity target) {
    // With no source given, lookups start from the activity's window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseWareActivity_ViewBinding(final CourseWareActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901fa = view;
    // The debouncing listener ignores repeated clicks in quick succession, so fast taps on the
    // back arrow do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPDFView'", PDFView.class);
  }

  @Override
  public void unbind() {
    CourseWareActivity target = this.target;
    // The first call nulls target, so a second unbind throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBar = null;
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlSubtitle = null;
    target.mIvSubtitle = null;
    target.mTvSubtitle = null;
    target.mPDFView = null;

    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
  }
}
