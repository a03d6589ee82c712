/*
 * Binds AskedAnswerFragment's RecyclerView and SmartRefreshLayout fields from the source view and
 * clears them on unbind. Each lookup requires a view with the given id and type, and unbind may
 * run only once: after the target is dropped, a further call throws IllegalStateException.
 */
package com.talririo.bg.ui.teacher.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;

public class AskedAnswerFragment_ViewBinding implements Unbinder {
  private AskedAnswerFragment target;

  @UiThread
  public AskedAnswerFragment_ViewBinding(AskedAnswerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AskedAnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
