/*
 * Finds the views of MyLiveNewFragment in its root view and assigns them to its fields. The search
 * text and the filter icon get debounced listeners that pass clicks to onViewClicked. unbind
 * clears the fields and removes both listeners, and it refuses to run twice.
 */
package com.talririo.bg.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;
import com.talririo.bg.widget.StatusBarHeightView;

public class MyLiveNewFragment_ViewBinding implements Unbinder {
  private MyLiveNewFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View mTvSearchView;
  private View mIvFilterView;

  /**
   * Each lookup is required: a missing id or a wrong view type throws an exception that names the
   * field.
   */
  public MyLiveNewFragment_ViewBinding(final MyLiveNewFragment target, View source) {
    this.target = target;

    target.mBarView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'mBarView'", StatusBarHeightView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtWordKey = Utils.findRequiredViewAsType(source, R.id.et_word_key, "field 'mEtWordKey'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    mTvSearchView = view;
    // The search and filter listeners both call onViewClicked with the clicked view, so the
    // fragment must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onViewClicked'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    mIvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'mCommonTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MyLiveNewFragment target = this.target;
    // A second call throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEtWordKey = null;
    target.mTvSearch = null;
    target.mIvFilter = null;
    target.mCommonTabLayout = null;

    // Removing the listeners stops these views from holding callbacks that refer to the fragment.
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;
    mIvFilterView.setOnClickListener(null);
    mIvFilterView = null;
  }
}
