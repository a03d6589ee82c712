/*
 * Finds the home screen's views inside a source view and stores them on a HomeFragment. It also
 * sends taps on the search, more and six side image views to the fragment's single onViewClicked
 * handler. The constructor does every lookup and listener setup in one pass, and it keeps a
 * private reference to each clickable view. unbind uses those references to detach the listeners
 * after the fragment's fields have been cleared. The instance can be unbound once, because unbind
 * nulls target and a second call finds it gone.
 */
package com.talririo.bg.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; it becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Holds the iv_more view only so unbind can remove its click listener; the fragment's own field
   * is nulled before that happens.
   */
  private View view7f09023f;

  /**
   * Holds the iv_search view for listener removal in unbind.
   */
  private View view7f09025e;

  /**
   * Holds the iv_left_bottom view for listener removal in unbind.
   */
  private View view7f090235;

  /**
   * Holds the iv_left_top view for listener removal in unbind.
   */
  private View view7f090237;

  /**
   * Holds the iv_right_among view for listener removal in unbind.
   */
  private View view7f090259;

  /**
   * Holds the iv_right_bottom view for listener removal in unbind.
   */
  private View view7f09025a;

  /**
   * Holds the iv_right_top view for listener removal in unbind.
   */
  private View view7f09025c;

  /**
   * Holds the iv_left_among view for listener removal in unbind.
   */
  private View view7f090234;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Views that take no clicks are found and cast in one call; a missing id or wrong type fails
    // here with the quoted field name in the message.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    // Clickable views are found first as a plain View so that the same object can be cast for the
    // field, saved for unbind and given a listener. The description names both the field and the
    // method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view7f09025e = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick. Every clickable view
    // here calls the same target.onViewClicked, so the fragment has to tell the views apart by the
    // passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and the module container are bound without listeners; the fragment drives
    // them itself.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlHomeModule = Utils.findRequiredViewAsType(source, R.id.ll_home_module, "field 'mLlHomeModule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_top, "field 'mIvLeftTop' and method 'onViewClicked'");
    target.mIvLeftTop = Utils.castView(view, R.id.iv_left_top, "field 'mIvLeftTop'", ImageView.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_among, "field 'mIvLeftAmong' and method 'onViewClicked'");
    target.mIvLeftAmong = Utils.castView(view, R.id.iv_left_among, "field 'mIvLeftAmong'", ImageView.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_bottom, "field 'mIvLeftBottom' and method 'onViewClicked'");
    target.mIvLeftBottom = Utils.castView(view, R.id.iv_left_bottom, "field 'mIvLeftBottom'", ImageView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_top, "field 'mIvRightTop' and method 'onViewClicked'");
    target.mIvRightTop = Utils.castView(view, R.id.iv_right_top, "field 'mIvRightTop'", ImageView.class);
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_among, "field 'mIvRightAmong' and method 'onViewClicked'");
    target.mIvRightAmong = Utils.castView(view, R.id.iv_right_among, "field 'mIvRightAmong'", ImageView.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_bottom, "field 'mIvRightBottom' and method 'onViewClicked'");
    target.mIvRightBottom = Utils.castView(view, R.id.iv_right_bottom, "field 'mIvRightBottom'", ImageView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the destroyed view hierarchy be collected while the
    // fragment object lives on.
    target.mIvLogo = null;
    target.mIvSearch = null;
    target.mIvMore = null;
    target.mSmartRefreshLayout = null;
    target.mLlHomeModule = null;
    target.mIvLeftTop = null;
    target.mIvLeftAmong = null;
    target.mIvLeftBottom = null;
    target.mIvRightTop = null;
    target.mIvRightAmong = null;
    target.mIvRightBottom = null;

    // Each listener captures target, so it is removed through the saved view; leaving it would
    // keep the fragment reachable from the view.
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
