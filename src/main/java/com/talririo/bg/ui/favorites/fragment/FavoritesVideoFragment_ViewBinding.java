/*
 * Binds the video fragment's count label and RecyclerView to its fields when the constructor runs
 * on the inflated layout, throwing if either id is missing or has the wrong type.
 */
package com.talririo.bg.ui.favorites.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class FavoritesVideoFragment_ViewBinding implements Unbinder {
  private FavoritesVideoFragment target;

  public FavoritesVideoFragment_ViewBinding(FavoritesVideoFragment target, View source) {
    this.target = target;

    target.mTvNumberVideo = Utils.findRequiredViewAsType(source, R.id.tv_number_video, "field 'mTvNumberVideo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesVideoFragment target = this.target;
    // A repeated unbind throws; after the first one the fragment must not use either field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumberVideo = null;
    target.mRecyclerView = null;
  }
}
