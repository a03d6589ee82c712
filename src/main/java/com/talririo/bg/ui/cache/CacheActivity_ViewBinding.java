/*
 * Connects a CacheActivity to its layout by storing each required view in the activity's fields.
 * The back icon, subtitle text and downloading banner get debounced listeners that call
 * onViewClicked, whose switch handles exactly these three ids. unbind clears the fields and
 * listeners and may run only once.
 */
package com.talririo.bg.ui.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.talririo.bg.R;

public class CacheActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to detect a repeated call.
   */
  private CacheActivity target;

  /**
   * Clickable views are held, like the next two fields, so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvSubtitleView;

  private View llDownloadingView;

  /**
   * Searches from the window's decor view, which holds the activity's content only after its
   * layout has been set.
   */
  public CacheActivity_ViewBinding(CacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CacheActivity_ViewBinding(final CacheActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    // The subtitle text view, not its container, receives the click, matching the tv_subtitle case
    // that opens the clear-all dialog.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle' and method 'onViewClicked'");
    target.mTvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mIvCoverPicture = Utils.findRequiredViewAsType(source, R.id.iv_cover_picture, "field 'mIvCoverPicture'", YLCircleImageView.class);
    // A missing ll_downloading view makes findRequiredView throw, naming both the field and the
    // click method in its message.
    view = Utils.findRequiredView(source, R.id.ll_downloading, "field 'mLlDownloading' and method 'onViewClicked'");
    target.mLlDownloading = Utils.castView(view, R.id.ll_downloading, "field 'mLlDownloading'", LinearLayout.class);
    llDownloadingView = view;
    // Debouncing ignores a click that arrives before the main thread's next cycle after the
    // previous one, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CacheActivity target = this.target;
    // Calling unbind twice fails here instead of clearing already released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mLlTitleBar = null;
    target.mLlSubtitle = null;
    target.mIvSubtitle = null;
    target.mIvCoverPicture = null;
    target.mLlDownloading = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their captured reference to the activity along with the view
    // references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
    llDownloadingView.setOnClickListener(null);
    llDownloadingView = null;
  }
}
