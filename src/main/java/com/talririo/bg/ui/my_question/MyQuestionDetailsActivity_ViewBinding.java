/*
 * Looks up MyQuestionDetailsActivity's views by id under a root view and stores them in the
 * activity's fields. It hooks each clickable view to the activity's one onViewClicked handler. The
 * binding keeps its own reference to each clickable view, so unbind can detach the listeners after
 * the activity's fields are nulled. The constructor needs the layout already inflated, and unbind
 * may be called at most once, since a second call throws.
 */
package com.talririo.bg.ui.my_question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.talririo.bg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyQuestionDetailsActivity's views. Clicks on the back, delete, like, picture, origin, post
 * and ask views all go to onViewClicked, which tells them apart by id.
 */
public class MyQuestionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private MyQuestionDetailsActivity target;

  /**
   * These nine View fields hold only the clickable views, apart from the activity's fields, so
   * unbind can still reach them to remove listeners.
   */
  private View ivSubtitleView;

  private View ivBackView;

  private View llAnswerGoodView;

  private View tvFromPositionView;

  private View ivQpic1View;

  private View ivQpic2View;

  private View ivQpic3View;

  private View tvQuestionView;

  private View tvPostView;

  @UiThread
  public MyQuestionDetailsActivity_ViewBinding(MyQuestionDetailsActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails at once when its id is absent from source, and the quoted
   * description names the field in the error, so a layout missing any of these views stops binding
   * here.
   */
  @UiThread
  public MyQuestionDetailsActivity_ViewBinding(final MyQuestionDetailsActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: found once, cast into the activity field, kept in
    // its own binding field, then given a listener.
    View view;
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_subtitle, "field 'mIvSubtitle' and method 'onViewClicked'");
    target.mIvSubtitle = Utils.castView(view, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    ivSubtitleView = view;
    // Forwards the clicked view itself; ButterKnife's debouncing base drops a repeat click that
    // arrives before the previous one is handled, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are found and cast in one step, and the binding keeps no field for them.
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCivQuserPic = Utils.findRequiredViewAsType(source, R.id.civ_quser_pic, "field 'mCivQuserPic'", CircleImageView.class);
    target.mTvQuserName = Utils.findRequiredViewAsType(source, R.id.tv_quser_name, "field 'mTvQuserName'", TextView.class);
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'mTvGoodNum'", TextView.class);
    // Only the enclosing ll_answer_good gets a listener; the icon itself is bound without one.
    target.mIvAnswerGood = Utils.findRequiredViewAsType(source, R.id.iv_answer_good, "field 'mIvAnswerGood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_answer_good, "field 'mLlAnswerGood' and method 'onViewClicked'");
    target.mLlAnswerGood = Utils.castView(view, R.id.ll_answer_good, "field 'mLlAnswerGood'", LinearLayout.class);
    llAnswerGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mIvReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'mIvReply'", ImageView.class);
    // mTvTitle is typed as the library's ExpandableTextView, so the layout element must be of that
    // class or the typed lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", ExpandableTextView.class);
    target.mTvQtimeDiff = Utils.findRequiredViewAsType(source, R.id.tv_qtime_diff, "field 'mTvQtimeDiff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_from_position, "field 'mTvFromPosition' and method 'onViewClicked'");
    target.mTvFromPosition = Utils.castView(view, R.id.tv_from_position, "field 'mTvFromPosition'", TextView.class);
    tvFromPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlQpic = Utils.findRequiredViewAsType(source, R.id.ll_qpic, "field 'mLlQpic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qpic1, "field 'mIvQpic1' and method 'onViewClicked'");
    target.mIvQpic1 = Utils.castView(view, R.id.iv_qpic1, "field 'mIvQpic1'", ImageView.class);
    ivQpic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qpic2, "field 'mIvQpic2' and method 'onViewClicked'");
    target.mIvQpic2 = Utils.castView(view, R.id.iv_qpic2, "field 'mIvQpic2'", ImageView.class);
    ivQpic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qpic3, "field 'mIvQpic3' and method 'onViewClicked'");
    target.mIvQpic3 = Utils.castView(view, R.id.iv_qpic3, "field 'mIvQpic3'", ImageView.class);
    ivQpic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // Only located here; no adapter or layout manager is set by the binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onViewClicked'");
    target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description strings only feed error messages; the assignment target mmTvPost is the
    // field that must exist on the activity.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mmTvPost' and method 'onViewClicked'");
    target.mmTvPost = Utils.castView(view, R.id.tv_post, "field 'mmTvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a later unbind hits the null check above even if a step
    // below throws.
    this.target = null;

    target.mTvCenterTitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mIvBack = null;
    target.mCivQuserPic = null;
    target.mTvQuserName = null;
    target.mTvGoodNum = null;
    target.mIvAnswerGood = null;
    target.mLlAnswerGood = null;
    target.mTvCommentCount = null;
    target.mIvReply = null;
    target.mTvTitle = null;
    target.mTvQtimeDiff = null;
    target.mTvFromPosition = null;
    target.mLlQpic = null;
    target.mIvQpic1 = null;
    target.mIvQpic2 = null;
    target.mIvQpic3 = null;
    target.mTvArea = null;
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mTvQuestion = null;
    target.mmTvPost = null;

    // Clearing the listeners drops the handlers that capture target.
    ivSubtitleView.setOnClickListener(null);
    // Nulling the stored view stops the binding itself from holding the view hierarchy.
    ivSubtitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAnswerGoodView.setOnClickListener(null);
    llAnswerGoodView = null;
    tvFromPositionView.setOnClickListener(null);
    tvFromPositionView = null;
    ivQpic1View.setOnClickListener(null);
    ivQpic1View = null;
    ivQpic2View.setOnClickListener(null);
    ivQpic2View = null;
    ivQpic3View.setOnClickListener(null);
    ivQpic3View = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
