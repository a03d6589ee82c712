/*
 * Fills the fragment's two view fields by looking up their ids under the given root view, and sets
 * them back to null on unbind. findRequiredViewAsType fails with a message naming the field when a
 * view is missing or has another type.
 */
package com.talririo.bg.ui.teacher.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;

public class WaitingAnswerFragment_ViewBinding implements Unbinder {
  private WaitingAnswerFragment target;

  public WaitingAnswerFragment_ViewBinding(WaitingAnswerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitingAnswerFragment target = this.target;
    // unbind may run only once. The stored target is set to null below, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
