/*
 * Finds the title bar, the X5 WebView and a LinearLayout inside a source view, casts each to its
 * declared type, and stores them in the activity's fields. Clicks on the back arrow and on the
 * subtitle container both go to the activity's onViewClicked, which receives the clicked view. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind clears every field and both listeners, and runs only once.
 */
package com.talririo.bg.ui.javascript;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;
import com.talririo.bg.widget.StatusBarHeightView;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds WebViewActivity's title bar, the X5 web view and the full-screen video container, and
 * routes clicks on iv_back and ll_subtitle to onViewClicked.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f0903a2;

  /**
   * Holds the subtitle container so unbind can detach its listener.
   */
  private View view7f09051d;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required and must have the declared type, or this constructor throws.
   */
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0903a2 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves ll_subtitle, so the passed view is how the activity tells the
        // two sources apart.
        target.onViewClicked(p0);
      }
    });
    target.mSbTitleBar = Utils.findRequiredViewAsType(source, R.id.sb_title_bar, "field 'mSbTitleBar'", StatusBarHeightView.class);
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    // ll_subtitle is both a stored field and a click target, so it is looked up once as a plain
    // View, kept, then cast, the same way as iv_back.
    view = Utils.findRequiredView(source, R.id.ll_subtitle, "field 'mLlSubtitle' and method 'onViewClicked'");
    target.mLlSubtitle = Utils.castView(view, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLlNonVideo = Utils.findRequiredViewAsType(source, R.id.ll_non_video, "field 'mLlNonVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mSbTitleBar = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mLlSubtitle = null;
    target.mLlTitleBar = null;
    target.mWebView = null;
    target.mLlNonVideo = null;

    // Both listeners reference the activity, so each is removed before its view reference is
    // dropped.
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
  }
}
