/*
 * Finds every view the activity declares by id inside a root view, stores each view in the
 * matching activity field, and attaches the back icon's click handler. unbind reverses this by
 * clearing those fields and the listener. The one-argument constructor uses the window's decor
 * view as the root, so the activity's layout must already be set when it runs. Otherwise the
 * required lookups throw.
 */
package com.talririo.bg.ui.learning_progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class LearningProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind finds null here and throws.
   */
  private LearningProgressActivity target;

  /**
   * Holds the back icon's view so that unbind can detach its click listener after the activity
   * fields are cleared.
   */
  private View view7f0901fa;

  @UiThread
  public LearningProgressActivity_ViewBinding(LearningProgressActivity target) {
    // Searches the whole window, including any title bar included in the layout, for the bound
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningProgressActivity_ViewBinding(final LearningProgressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when iv_back is missing; the string names the field and method so
    // the error says what was expected.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901fa = view;
    // A debouncing listener lets rapid repeated taps through as a single call, so a double tap
    // does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Finds and casts in one step, throwing if the id is absent or the view has a different type.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'mRecyclerViewVideo'", RecyclerView.class);
    target.mRecyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recycler_view_question, "field 'mRecyclerViewQuestion'", RecyclerView.class);
    target.mTvTitleVideo = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'mTvTitleVideo'", TextView.class);
    target.mTvTitlePractice = Utils.findRequiredViewAsType(source, R.id.tv_title_practice, "field 'mTvTitlePractice'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningProgressActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mRecyclerViewVideo = null;
    target.mRecyclerViewQuestion = null;
    target.mTvTitleVideo = null;
    target.mTvTitlePractice = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // view.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
  }
}
