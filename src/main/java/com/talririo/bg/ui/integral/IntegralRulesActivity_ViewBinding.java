/*
 * Finds three views by id inside a source view and stores them in the activity's fields. It also
 * attaches a debounced click listener to the back button, which calls the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set, or the required lookups throw. unbind undoes all of this and works
 * once per instance.
 */
package com.talririo.bg.ui.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

/**
 * Binds IntegralRulesActivity's title bar and rules text, and routes iv_back to onViewClicked.
 */
public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view7f0903a2;

  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRulesActivity_ViewBinding(final IntegralRulesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0903a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRulesActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvContent = null;

    // The anonymous listener holds the activity, so it is detached before the view reference is
    // dropped.
    view7f0903a2.setOnClickListener(null);
    view7f0903a2 = null;
  }
}
