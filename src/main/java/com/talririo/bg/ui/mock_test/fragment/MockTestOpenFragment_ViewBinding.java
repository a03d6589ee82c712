/*
 * Binds MockTestOpenFragment's RecyclerView by id from the given root view, and clears it again on
 * unbind, which may run only once.
 */
package com.talririo.bg.ui.mock_test.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class MockTestOpenFragment_ViewBinding implements Unbinder {
  private MockTestOpenFragment target;

  public MockTestOpenFragment_ViewBinding(MockTestOpenFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MockTestOpenFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
