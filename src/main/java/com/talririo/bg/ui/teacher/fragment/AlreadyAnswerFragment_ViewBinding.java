/*
 * Fills AlreadyAnswerFragment's two bound view fields from the inflated layout and clears them
 * again. The constructor finds each view by id in source and requires it to exist with the
 * declared type; unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.talririo.bg.ui.teacher.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;

public class AlreadyAnswerFragment_ViewBinding implements Unbinder {
  private AlreadyAnswerFragment target;

  @UiThread
  public AlreadyAnswerFragment_ViewBinding(AlreadyAnswerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AlreadyAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
