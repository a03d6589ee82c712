/*
 * Connects CacheDownloadingActivity to its layout. The constructor looks up each bound view by id,
 * casts it into the activity's fields, and routes the four clickable views to onViewClicked. Those
 * four click views are also kept here, so unbind can remove their listeners and null the
 * activity's fields. unbind may run only once for each binding.
 */
package com.talririo.bg.ui.cache;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class CacheDownloadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CacheDownloadingActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the same holds for the three click-view
   * fields below.
   */
  private View ivBackClickView;

  private View tvSubtitleClickView;

  private View btnStopDownloadClickView;

  private View btnStartDownloadClickView;

  public CacheDownloadingActivity_ViewBinding(CacheDownloadingActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CacheDownloadingActivity_ViewBinding(final CacheDownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle' and method 'onViewClicked'");
    target.mTvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    tvSubtitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_download, "field 'mBtnStopDownload' and method 'onViewClicked'");
    target.mBtnStopDownload = Utils.castView(view, R.id.btn_stop_download, "field 'mBtnStopDownload'", Button.class);
    btnStopDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_download, "field 'mBtnStartDownload' and method 'onViewClicked'");
    target.mBtnStartDownload = Utils.castView(view, R.id.btn_start_download, "field 'mBtnStartDownload'", Button.class);
    btnStartDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheDownloadingActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlSubtitle = null;
    target.mLlTitleBar = null;
    target.mRecyclerView = null;
    target.mBtnStopDownload = null;
    target.mBtnStartDownload = null;

    // Removing the click listeners stops these views from holding references back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSubtitleClickView.setOnClickListener(null);
    tvSubtitleClickView = null;
    btnStopDownloadClickView.setOnClickListener(null);
    btnStopDownloadClickView = null;
    btnStartDownloadClickView.setOnClickListener(null);
    btnStartDownloadClickView = null;
  }
}
