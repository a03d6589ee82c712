/*
 * Looks up MainActivity's frame layout and custom tab views by id under a root view and stores
 * them in its fields; unbind sets those fields to null again.
 */
package com.talririo.bg.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.bg.R;
import com.talririo.bg.widget.CustomizeTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mCustomizeTab = Utils.findRequiredViewAsType(source, R.id.customize_tab, "field 'mCustomizeTab'", CustomizeTabLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it means a second unbind finds null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mCustomizeTab = null;
  }
}
