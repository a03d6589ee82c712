/*
 * Binds CourseSortsActivity's views by id into its fields, routes back-button taps to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any root it is given. Each lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type.
 */
package com.talririo.bg.ui.main.home_inner.course_sorts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class CourseSortsActivity_ViewBinding implements Unbinder {
  private CourseSortsActivity target;

  /**
   * Kept so that unbind can detach the click listener it set on the back button.
   */
  private View ivBackView;

  public CourseSortsActivity_ViewBinding(CourseSortsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseSortsActivity_ViewBinding(final CourseSortsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'mRecyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseSortsActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;

    // Clearing the listener drops its reference to target, and nulling the field releases the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
