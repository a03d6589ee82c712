/*
 * Looks up the welcome screen's start image, frame layout and icon row in the given root and
 * assigns them to the activity's fields. It attaches no click handlers, so unbind only clears
 * those three fields.
 */
package com.talririo.bg.ui.welcome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mIvWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mIvWelcome'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mLlIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'mLlIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWelcome = null;
    target.mFrameLayout = null;
    target.mLlIcon = null;
  }
}
