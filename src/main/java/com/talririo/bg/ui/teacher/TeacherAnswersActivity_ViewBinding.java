/*
 * Looks up the views of a TeacherAnswersActivity screen under one root view and stores them in the
 * activity's fields. Ten of those views also get a debouncing click listener that calls the
 * activity's onViewClicked. The binding keeps those ten views in its own fields so that unbind can
 * later remove their listeners. The constructor has to run once, after the layout is inflated.
 * unbind then nulls every bound field and may be called only once.
 */
package com.talririo.bg.ui.teacher;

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

import com.talririo.bg.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds TeacherAnswersActivity's views. Clicks on the back, question pictures, origin, answer
 * pictures, add-picture and post views all go to onViewClicked, which tells them apart by id.
 */
public class TeacherAnswersActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TeacherAnswersActivity target;

  /**
   * This field and the nine like it below hold only the views that have click listeners, because
   * unbind needs them to detach those listeners.
   */
  private View ivBackView;

  private View tvFromPositionView;

  private View ivQpic1View;

  private View ivQpic2View;

  private View ivQpic3View;

  private View ivPic1View;

  private View ivPic2View;

  private View ivPic3View;

  private View ivAddPicView;

  private View tvPostView;

  /**
   * Uses the whole window as the source, so views anywhere in the activity's layout can be found.
   */
  @UiThread
  public TeacherAnswersActivity_ViewBinding(TeacherAnswersActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root view that contains every id used below. If an id is missing, or a
   * view has an unexpected type, Utils throws and names the field from the description string.
   */
  @UiThread
  public TeacherAnswersActivity_ViewBinding(final TeacherAnswersActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // Casts the view found above instead of searching again, so the same view serves both as the
    // field and as the listener holder.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid second click, so one quick double tap cannot trigger
    // the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the shared handler can tell the ten sources apart by
        // its id.
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are found and cast in one call and are not kept in this
    // binding, because unbind has no listener to remove from them.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mCivQuserPic = Utils.findRequiredViewAsType(source, R.id.civ_quser_pic, "field 'mCivQuserPic'", CircleImageView.class);
    target.mTvQuserName = Utils.findRequiredViewAsType(source, R.id.tv_quser_name, "field 'mTvQuserName'", TextView.class);
    target.mTvQtimeDiff = Utils.findRequiredViewAsType(source, R.id.tv_qtime_diff, "field 'mTvQtimeDiff'", TextView.class);
    target.mTvQcontent = Utils.findRequiredViewAsType(source, R.id.tv_qcontent, "field 'mTvQcontent'", TextView.class);
    // Same pattern as the back button: a field plus a click handler, so the view is also kept in
    // tvFromPositionView.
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
    // The first of the three question-picture views, each bound the same way and routed to the
    // same handler.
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
    // The answer text field and its word-count label are bound without listeners, so any typing
    // logic lives in the activity.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    target.mLlPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'mLlPic'", LinearLayout.class);
    // The first of the three answer-picture slots, each clickable like the question pictures.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'mIvPic1' and method 'onViewClicked'");
    target.mIvPic1 = Utils.castView(view, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
    ivPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'mIvPic2' and method 'onViewClicked'");
    target.mIvPic2 = Utils.castView(view, R.id.iv_pic2, "field 'mIvPic2'", ImageView.class);
    ivPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'mIvPic3' and method 'onViewClicked'");
    target.mIvPic3 = Utils.castView(view, R.id.iv_pic3, "field 'mIvPic3'", ImageView.class);
    ivPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-picture view is clickable too and shares the same handler as the picture slots.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'onViewClicked'");
    target.mIvAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'mIvAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The post view is the last clickable binding, and it is the tenth view kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onViewClicked'");
    target.mTvPost = Utils.castView(view, R.id.tv_post, "field 'mTvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings. A second call throws IllegalStateException instead of failing on
   * already-null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so that the field can be cleared before the work below and the
    // fields can still be reached.
    TeacherAnswersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even if a later step throws.
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that touches them
    // after unbind fails with a NullPointerException.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mLlTitleBar = null;
    target.mCivQuserPic = null;
    target.mTvQuserName = null;
    target.mTvQtimeDiff = null;
    target.mTvQcontent = null;
    target.mTvFromPosition = null;
    target.mLlQpic = null;
    target.mIvQpic1 = null;
    target.mIvQpic2 = null;
    target.mIvQpic3 = null;
    target.mEtContent = null;
    target.mTvWordCount = null;
    target.mLlPic = null;
    target.mIvPic1 = null;
    target.mIvPic2 = null;
    target.mIvPic3 = null;
    target.mIvAddPic = null;
    target.mTvArea = null;
    target.mRecyclerView = null;
    target.mTvPost = null;

    // Clearing the listeners drops the handlers that capture target.
    ivBackView.setOnClickListener(null);
    // Each view reference is dropped right after its listener is removed, so this binding stops
    // holding the views.
    ivBackView = null;
    tvFromPositionView.setOnClickListener(null);
    tvFromPositionView = null;
    ivQpic1View.setOnClickListener(null);
    ivQpic1View = null;
    ivQpic2View.setOnClickListener(null);
    ivQpic2View = null;
    ivQpic3View.setOnClickListener(null);
    ivQpic3View = null;
    ivPic1View.setOnClickListener(null);
    ivPic1View = null;
    ivPic2View.setOnClickListener(null);
    ivPic2View = null;
    ivPic3View.setOnClickListener(null);
    ivPic3View = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
