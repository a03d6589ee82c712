/*
 * Looks up AnswerActivity's title bar, head image, publish button, refresh layout and list in a
 * view tree, stores them in the activity's fields and wires the back and publish clicks to
 * onViewClicked. The constructor must run after the content view is set, and unbind() may be
 * called only once, when the activity no longer needs its views.
 */
package com.talririo.bg.ui.answer_publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds AnswerActivity's views and routes the back and publish clicks to onViewClicked. unbind()
 * releases them again.
 */
public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  /**
   * The two clickable views are kept so unbind() can remove their listeners.
   */
  private View ivBackView;

  private View llGoPublishView;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is missing from the layout, and castView fails
    // when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click arriving in quick succession; both clickable
    // views call the same onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_publish, "field 'mLlGoPublish' and method 'onViewClicked'");
    target.mLlGoPublish = Utils.castView(view, R.id.ll_go_publish, "field 'mLlGoPublish'", LinearLayout.class);
    llGoPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later use of
    // them sees null.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mIvSubtitle = null;
    target.mTvSubtitle = null;
    target.mLlTitleBar = null;
    target.mCivHead = null;
    target.mLlGoPublish = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops the handlers that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGoPublishView.setOnClickListener(null);
    llGoPublishView = null;
  }
}
