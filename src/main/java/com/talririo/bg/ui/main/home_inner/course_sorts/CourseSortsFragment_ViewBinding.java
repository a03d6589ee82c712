/*
 * Binds CourseSortsFragment's seven view fields by id under a root view the caller supplies, and
 * clears them in unbind. Unlike the activity binding, it attaches no click listener. A missing id
 * or wrong view type throws during binding, naming the field.
 */
package com.talririo.bg.ui.main.home_inner.course_sorts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class CourseSortsFragment_ViewBinding implements Unbinder {
  private CourseSortsFragment target;

  /**
   * The source must be the fragment's inflated root, because every lookup searches only under it.
   */
  public CourseSortsFragment_ViewBinding(CourseSortsFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'mRecyclerViewRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseSortsFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
  }
}
