/*
 * Binds ReplayFragment's mRecyclerView to the recycler_view view under the given root.
 * findRequiredViewAsType throws if that id is absent or of another type. unbind clears the
 * reference.
 */
package com.talririo.bg.ui.live_search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class ReplayFragment_ViewBinding implements Unbinder {
  private ReplayFragment target;

  public ReplayFragment_ViewBinding(ReplayFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplayFragment target = this.target;
    // Calling unbind twice throws rather than returning silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
