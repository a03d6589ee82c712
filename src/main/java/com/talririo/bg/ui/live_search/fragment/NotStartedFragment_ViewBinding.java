/*
 * Binds NotStartedFragment's recycler_view into mRecyclerView on construction and clears it on
 * unbind; a second unbind throws IllegalStateException because target is nulled by the first.
 */
package com.talririo.bg.ui.live_search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class NotStartedFragment_ViewBinding implements Unbinder {
  private NotStartedFragment target;

  public NotStartedFragment_ViewBinding(NotStartedFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotStartedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
