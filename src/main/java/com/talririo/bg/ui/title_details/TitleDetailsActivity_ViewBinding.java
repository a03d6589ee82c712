/*
 * Binds the title-details screen's views to fields of the activity. The constructor looks up each
 * view by id under a root view, casts it to the declared widget type and stores it on the target.
 * It also wires the back and confirm views to the activity's click handler through a debouncing
 * listener. unbind reverses this: it nulls every field on the target and detaches both listeners.
 * unbind can run only once, because it clears its own target reference and throws on a second
 * call.
 */
package com.talririo.bg.ui.title_details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talririo.bg.R;

public class TitleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. The constructor sets it and unbind clears it, and
   * unbind's null check relies on it to detect a repeated call.
   */
  private TitleDetailsActivity target;

  /**
   * Kept so unbind can still remove the back view's click listener after the activity's mIvBack
   * field has been nulled.
   */
  private View ivBackView;

  /**
   * Kept for the same reason as ivBackView, but for the confirm view's listener.
   */
  private View tvConfirmView;

  /**
   * Searches the whole window's decor view, so every id bound below must already be in the window
   * hierarchy, which means the content view has to be set before this runs.
   */
  public TitleDetailsActivity_ViewBinding(TitleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws when its id is missing, and the description string names the field
   * and method in that error, so one layout mismatch stops the whole binding.
   */
  public TitleDetailsActivity_ViewBinding(final TitleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so it is fetched untyped first, cast
    // separately, and saved in ivBackView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners forward to the same onViewClicked, so the activity must tell back and
        // confirm apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast together; if the view's class does not match
    // the requested type, it throws rather than returning null.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLlSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'mLlSubtitle'", LinearLayout.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    // Confirm follows the same fetch, cast and save pattern as the back view, so it can be unwired
    // later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvKeyType = Utils.findRequiredViewAsType(source, R.id.tv_key_type, "field 'mTvKeyType'", TextView.class);
    target.mTvTitleScore = Utils.findRequiredViewAsType(source, R.id.tv_title_score, "field 'mTvTitleScore'", TextView.class);
    // Topic and analysis text are bound as ExpandableTextView, so their layout entries must be
    // that widget, not a plain TextView.
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", ExpandableTextView.class);
    target.mLlPage1 = Utils.findRequiredViewAsType(source, R.id.ll_page_1, "field 'mLlPage1'", LinearLayout.class);
    // Eight option rows, a through h, each bind a LinearLayout, a btn view typed as TextView, and
    // a text view; all 24 ids are required by this binding.
    target.mLlA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'mLlA'", LinearLayout.class);
    target.mBtnA = Utils.findRequiredViewAsType(source, R.id.btn_a, "field 'mBtnA'", TextView.class);
    target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
    target.mLlB = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'mLlB'", LinearLayout.class);
    target.mBtnB = Utils.findRequiredViewAsType(source, R.id.btn_b, "field 'mBtnB'", TextView.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
    target.mLlC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'mLlC'", LinearLayout.class);
    target.mBtnC = Utils.findRequiredViewAsType(source, R.id.btn_c, "field 'mBtnC'", TextView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mLlD = Utils.findRequiredViewAsType(source, R.id.ll_d, "field 'mLlD'", LinearLayout.class);
    target.mBtnD = Utils.findRequiredViewAsType(source, R.id.btn_d, "field 'mBtnD'", TextView.class);
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
    target.mLlE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'mLlE'", LinearLayout.class);
    target.mBtnE = Utils.findRequiredViewAsType(source, R.id.btn_e, "field 'mBtnE'", TextView.class);
    target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'mTvE'", TextView.class);
    target.mLlF = Utils.findRequiredViewAsType(source, R.id.ll_f, "field 'mLlF'", LinearLayout.class);
    target.mBtnF = Utils.findRequiredViewAsType(source, R.id.btn_f, "field 'mBtnF'", TextView.class);
    target.mTvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'mTvF'", TextView.class);
    target.mLlG = Utils.findRequiredViewAsType(source, R.id.ll_g, "field 'mLlG'", LinearLayout.class);
    target.mBtnG = Utils.findRequiredViewAsType(source, R.id.btn_g, "field 'mBtnG'", TextView.class);
    target.mTvG = Utils.findRequiredViewAsType(source, R.id.tv_g, "field 'mTvG'", TextView.class);
    target.mLlH = Utils.findRequiredViewAsType(source, R.id.ll_h, "field 'mLlH'", LinearLayout.class);
    target.mBtnH = Utils.findRequiredViewAsType(source, R.id.btn_h, "field 'mBtnH'", TextView.class);
    target.mTvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'mTvH'", TextView.class);
    target.mLlPage2 = Utils.findRequiredViewAsType(source, R.id.ll_page_2, "field 'mLlPage2'", LinearLayout.class);
    target.mEtContentZg = Utils.findRequiredViewAsType(source, R.id.et_content_zg, "field 'mEtContentZg'", EditText.class);
    target.mTvRightKey = Utils.findRequiredViewAsType(source, R.id.tv_right_key, "field 'mTvRightKey'", TextView.class);
    target.mTvAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'mTvAnalyze'", ExpandableTextView.class);
    target.mTvDoRight = Utils.findRequiredViewAsType(source, R.id.tv_do_right, "field 'mTvDoRight'", TextView.class);
    // Exactly three image slots are bound, whatever content the screen later shows.
    target.mIvPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
    target.mIvPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mIvPic2'", ImageView.class);
    target.mIvPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mIvPic3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is reset, so the fields below can still be nulled
    // through it.
    TitleDetailsActivity target = this.target;
    // A second call to unbind reaches this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity holds no view references after unbinding; activity
    // code that reads these fields afterwards gets null.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlSubtitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mTvConfirm = null;
    target.mTvKeyType = null;
    target.mTvTitleScore = null;
    target.mTvTopic = null;
    target.mLlPage1 = null;
    target.mLlA = null;
    target.mBtnA = null;
    target.mTvA = null;
    target.mLlB = null;
    target.mBtnB = null;
    target.mTvB = null;
    target.mLlC = null;
    target.mBtnC = null;
    target.mTvC = null;
    target.mLlD = null;
    target.mBtnD = null;
    target.mTvD = null;
    target.mLlE = null;
    target.mBtnE = null;
    target.mTvE = null;
    target.mLlF = null;
    target.mBtnF = null;
    target.mTvF = null;
    target.mLlG = null;
    target.mBtnG = null;
    target.mTvG = null;
    target.mLlH = null;
    target.mBtnH = null;
    target.mTvH = null;
    target.mLlPage2 = null;
    target.mEtContentZg = null;
    target.mTvRightKey = null;
    target.mTvAnalyze = null;
    target.mTvDoRight = null;
    target.mIvPic1 = null;
    target.mIvPic2 = null;
    target.mIvPic3 = null;

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // above; otherwise the views would keep listeners that still reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
