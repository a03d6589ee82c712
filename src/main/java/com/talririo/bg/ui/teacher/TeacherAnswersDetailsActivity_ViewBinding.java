/*
 * ButterKnife view binding for TeacherAnswersDetailsActivity. The constructor looks up each
 * annotated view under a root view and writes it into the activity's fields. Eight of those views
 * get a click listener that forwards to the activity's onViewClicked(View), and each of those
 * views is also kept in a private field here. unbind() later nulls the activity's fields and
 * detaches those listeners. The activity must not use the bound fields before the constructor runs
 * or after unbind().
 */
package com.talririo.bg.ui.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.bg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity it binds plus every view it attached a click listener to, since unbind()
 * needs those references to remove the listeners.
 */
public class TeacherAnswersDetailsActivity_ViewBinding implements Unbinder {
  private TeacherAnswersDetailsActivity target;

  /**
   * Holds the back button view bound from iv_back so unbind() can clear its click listener; each
   * view field below does the same for one clickable view.
   */
  private View view7f0901fa;

  private View view7f0904ce;

  private View view7f090251;

  private View view7f090252;

  private View view7f090253;

  private View view7f09080c;

  private View view7f0907aa;

  private View view7f090863;

  /**
   * Uses the window's decor view as the lookup root, so views anywhere in the activity's window
   * can be found.
   */
  public TeacherAnswersDetailsActivity_ViewBinding(TeacherAnswersDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws with the quoted description if the id is absent under source, and
   * castView throws if the view is not the expected class. A layout missing any of these ids
   * therefore fails here rather than leaving a null field.
   */
  public TeacherAnswersDetailsActivity_ViewBinding(TeacherAnswersDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0901fa = view;
    // DebouncingOnClickListener ignores a second click delivered before it re-enables itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views call the same onViewClicked(View), so the activity has to tell
        // them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mCivQuserPic = Utils.findRequiredViewAsType(source, R.id.civ_quser_pic, "field 'mCivQuserPic'", CircleImageView.class);
    target.mTvQuserName = Utils.findRequiredViewAsType(source, R.id.tv_quser_name, "field 'mTvQuserName'", TextView.class);
    target.mIvAnswerGood = Utils.findRequiredViewAsType(source, R.id.iv_answer_good, "field 'mIvAnswerGood'", ImageView.class);
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'mTvGoodNum'", TextView.class);
    // The like row (ll_answer_good) is clickable, while the icon and count inside it are bound
    // only as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_answer_good, "field 'mLlAnswerGood' and method 'onViewClicked'");
    target.mLlAnswerGood = Utils.castView(view, R.id.ll_answer_good, "field 'mLlAnswerGood'", LinearLayout.class);
    view7f0904ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvQtimeDiff = Utils.findRequiredViewAsType(source, R.id.tv_qtime_diff, "field 'mTvQtimeDiff'", TextView.class);
    // The three question picture slots are bound and wired the same way, each keeping its own view
    // field for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_qpic1, "field 'mIvQpic1' and method 'onViewClicked'");
    target.mIvQpic1 = Utils.castView(view, R.id.iv_qpic1, "field 'mIvQpic1'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qpic2, "field 'mIvQpic2' and method 'onViewClicked'");
    target.mIvQpic2 = Utils.castView(view, R.id.iv_qpic2, "field 'mIvQpic2'", ImageView.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qpic3, "field 'mIvQpic3' and method 'onViewClicked'");
    target.mIvQpic3 = Utils.castView(view, R.id.iv_qpic3, "field 'mIvQpic3'", ImageView.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlQpic = Utils.findRequiredViewAsType(source, R.id.ll_qpic, "field 'mLlQpic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_from_position, "field 'mTvFromPosition' and method 'onViewClicked'");
    target.mTvFromPosition = Utils.castView(view, R.id.tv_from_position, "field 'mTvFromPosition'", TextView.class);
    view7f09080c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer' and method 'onViewClicked'");
    target.mTvAnswer = Utils.castView(view, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    view7f0907aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the input box are bound without listeners; only tv_post below handles taps.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    view7f090863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so a second unbind() call finds null
    // and throws instead of silently repeating the work.
    TeacherAnswersDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views once the bindings are
    // cleared.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mCivQuserPic = null;
    target.mTvQuserName = null;
    target.mIvAnswerGood = null;
    target.mTvGoodNum = null;
    target.mLlAnswerGood = null;
    target.mTvCommentCount = null;
    target.mTvTitle = null;
    target.mTvQtimeDiff = null;
    target.mIvQpic1 = null;
    target.mIvQpic2 = null;
    target.mIvQpic3 = null;
    target.mLlQpic = null;
    target.mTvFromPosition = null;
    target.mTvAnswer = null;
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mTvPost = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable after unbinding.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f09080c.setOnClickListener(null);
    view7f09080c = null;
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
    view7f090863.setOnClickListener(null);
    view7f090863 = null;
  }
}
