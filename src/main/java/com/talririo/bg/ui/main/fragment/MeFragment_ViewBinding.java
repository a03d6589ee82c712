/*
 * Finds the "me" screen's views inside a source view, assigns them to a MeFragment, and sends taps
 * on twelve of them to the fragment's onViewClicked. The constructor performs every lookup in one
 * pass and keeps a private reference to each clickable view. unbind clears the fragment's fields
 * first and then uses the saved references to detach the listeners. A binding can be unbound only
 * once; the nulled target makes a second call throw.
 */
package com.talririo.bg.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; nulled by unbind, which doubles as the already-unbound
   * marker.
   */
  private MeFragment target;

  /**
   * Holds the civ_head view so unbind can remove its listener after mCivHead is nulled.
   */
  private View view7f09010e;

  /**
   * Holds the ll_edit_user view for listener removal in unbind.
   */
  private View view7f0904e9;

  /**
   * Holds the ll_order view for listener removal in unbind.
   */
  private View view7f090509;

  /**
   * Holds the ll_friend view for listener removal in unbind.
   */
  private View view7f0904ef;

  /**
   * Holds the ll_message view for listener removal in unbind.
   */
  private View view7f0904fc;

  /**
   * Holds the ll_cache view for listener removal in unbind.
   */
  private View view7f0904d4;

  /**
   * Holds the ll_question view for listener removal in unbind.
   */
  private View view7f090514;

  /**
   * Holds the ll_advisory view for listener removal in unbind.
   */
  private View view7f0904cb;

  /**
   * Holds the ll_wx_public_number view for listener removal in unbind.
   */
  private View view7f090531;

  /**
   * Holds the ll_phone view for listener removal in unbind.
   */
  private View view7f09050f;

  /**
   * Holds the tv_integral view for listener removal in unbind.
   */
  private View view7f09081b;

  /**
   * Holds the ll_setting view for listener removal in unbind.
   */
  private View view7f09051b;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The head image is found as a plain View, then cast to CircleImageView for the field, so one
    // object serves the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'mCivHead' and method 'onViewClicked'");
    target.mCivHead = Utils.castView(view, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    view7f09010e = view;
    // All twelve listeners forward to the same target.onViewClicked, so the fragment must branch
    // on the view it receives; the debouncing base class filters rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name, sex, province and city text views only display data and get no listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_user, "field 'mLlEditUser' and method 'onViewClicked'");
    target.mLlEditUser = Utils.castView(view, R.id.ll_edit_user, "field 'mLlEditUser'", LinearLayout.class);
    view7f0904e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_integral is the only TextView that is clickable; the others in this class are
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral' and method 'onViewClicked'");
    target.mTvIntegral = Utils.castView(view, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    view7f09081b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onViewClicked'");
    target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'mLlFriend' and method 'onViewClicked'");
    target.mLlFriend = Utils.castView(view, R.id.ll_friend, "field 'mLlFriend'", LinearLayout.class);
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'mLlMessage' and method 'onViewClicked'");
    target.mLlMessage = Utils.castView(view, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_message is looked up as a LinearLayout, so the layout must put that id on a LinearLayout
    // or a subclass, or binding fails here.
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'mLlCache' and method 'onViewClicked'");
    target.mLlCache = Utils.castView(view, R.id.ll_cache, "field 'mLlCache'", LinearLayout.class);
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "field 'mLlQuestion' and method 'onViewClicked'");
    target.mLlQuestion = Utils.castView(view, R.id.ll_question, "field 'mLlQuestion'", LinearLayout.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like iv_message, iv_question must be a LinearLayout in the layout for this cast to succeed.
    target.mIvQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'mIvQuestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_advisory, "field 'mLlAdvisory' and method 'onViewClicked'");
    target.mLlAdvisory = Utils.castView(view, R.id.ll_advisory, "field 'mLlAdvisory'", LinearLayout.class);
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_public_number, "field 'mLlWxPublicNumber' and method 'onViewClicked'");
    target.mLlWxPublicNumber = Utils.castView(view, R.id.ll_wx_public_number, "field 'mLlWxPublicNumber'", LinearLayout.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
    target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
    target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two menu containers, the question text and both RecyclerViews are bound without
    // listeners; the fragment fills and controls them itself.
    target.mLlMenu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'mLlMenu1'", LinearLayout.class);
    target.mLlMenu2 = Utils.findRequiredViewAsType(source, R.id.ll_menu2, "field 'mLlMenu2'", LinearLayout.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewHead = Utils.findRequiredViewAsType(source, R.id.recycler_view_head, "field 'mRecyclerViewHead'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Rejects a second unbind instead of silently nulling fields on a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the destroyed hierarchy be collected while the fragment
    // object survives.
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mLlEditUser = null;
    target.mTvIntegral = null;
    target.mLlOrder = null;
    target.mLlFriend = null;
    target.mLlMessage = null;
    target.mIvMessage = null;
    target.mLlCache = null;
    target.mLlQuestion = null;
    target.mIvQuestion = null;
    target.mLlAdvisory = null;
    target.mLlWxPublicNumber = null;
    target.mLlPhone = null;
    target.mLlSetting = null;
    target.mLlMenu1 = null;
    target.mLlMenu2 = null;
    target.mTvQuestion = null;
    target.mRecyclerView = null;
    target.mRecyclerViewHead = null;

    // Listeners are removed through the saved references because the fragment's fields are already
    // null. Each listener captures target and would otherwise keep the fragment reachable from its
    // view.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f09081b.setOnClickListener(null);
    view7f09081b = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
  }
}
