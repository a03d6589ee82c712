/*
 * Binds the views of a SpeakVideoActivity layout into the activity's fields and wires click
 * handling, following ButterKnife's Unbinder contract. The constructor looks up every view by
 * resource id under a root view and assigns it to the matching activity field. For eight clickable
 * views it also installs a debouncing listener that forwards to the activity's onViewClicked.
 * Those eight views are kept in this object's own fields so unbind can later detach their
 * listeners. The activity's layout must be in place before construction, and unbind may run only
 * once per binding.
 */
package com.talririo.bg.ui.speak_video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.tencent.smtt.sdk.WebView;
import com.talririo.bg.R;
import com.talririo.bg.ui.polyv.PolyvPlayerAuditionView;
import com.talririo.bg.ui.polyv.PolyvPlayerAuxiliaryView;
import com.talririo.bg.ui.polyv.PolyvPlayerLightView;
import com.talririo.bg.ui.polyv.PolyvPlayerMediaController;
import com.talririo.bg.ui.polyv.PolyvPlayerPreviewView;
import com.talririo.bg.ui.polyv.PolyvPlayerProgressView;
import com.talririo.bg.ui.polyv.PolyvPlayerQuestionView;
import com.talririo.bg.ui.polyv.PolyvPlayerVolumeView;

public class SpeakVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats a
   * null value here as a sign of a second unbind call.
   */
  private SpeakVideoActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after the
   * activity's references are nulled; the seven view fields below serve the same purpose.
   */
  private View ivBackView;

  private View llDirectoryView;

  private View llNotesView;

  private View ivFullScreenView;

  private View llCollectionVideoView;

  private View llCacheView;

  private View llHomeworkView;

  private View llSpeakAnswerView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the required lookups fail.
   */
  public SpeakVideoActivity_ViewBinding(SpeakVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is required: if an id is missing under source, or
   * the found view is not of the expected class, the ButterKnife helper throws, and the
   * description string (for example "field 'mIvBack'") names the failing field in the error.
   * Assignments happen in the order written, so a failure part-way leaves earlier fields set and
   * later ones untouched.
   */
  public SpeakVideoActivity_ViewBinding(final SpeakVideoActivity target, View source) {
    this.target = target;

    View view;
    // For views that also carry a click handler, the view is first fetched untyped so it can be
    // cast for the field and also stored for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once. All eight listeners call the same method, so onViewClicked must tell the
    // source apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler use the single typed lookup, which finds and casts in one
    // step.
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mIvSubtitle = Utils.findRequiredViewAsType(source, R.id.iv_subtitle, "field 'mIvSubtitle'", ImageView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
    target.mPolyvVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mPolyvVideoView'", PolyvVideoView.class);
    target.mFlDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'mFlDanmu'", FrameLayout.class);
    target.mTvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'mTvCaption'", TextView.class);
    target.mPolyvPlayerLightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'mPolyvPlayerLightView'", PolyvPlayerLightView.class);
    target.mPolyvPlayerVolumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'mPolyvPlayerVolumeView'", PolyvPlayerVolumeView.class);
    target.mPolyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'mPolyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.mPolyvMarqueeView = Utils.findRequiredViewAsType(source, R.id.polyv_marquee_view, "field 'mPolyvMarqueeView'", PolyvMarqueeView.class);
    target.mIvAgency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'mIvAgency'", ImageView.class);
    target.mIvAgencyLu = Utils.findRequiredViewAsType(source, R.id.iv_agency_lu, "field 'mIvAgencyLu'", ImageView.class);
    target.mIvAgencyId = Utils.findRequiredViewAsType(source, R.id.iv_agency_id, "field 'mIvAgencyId'", ImageView.class);
    target.mIvAgencyRu = Utils.findRequiredViewAsType(source, R.id.iv_agency_ru, "field 'mIvAgencyRu'", ImageView.class);
    target.mPolyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mPolyvPlayerMediaController'", PolyvPlayerMediaController.class);
    target.mPbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'mPbLoadingProgress'", ProgressBar.class);
    target.mPolyvPlayerQuestionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_question_view, "field 'mPolyvPlayerQuestionView'", PolyvPlayerQuestionView.class);
    target.mPolyvPlayerAuditionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_audition_view, "field 'mPolyvPlayerAuditionView'", PolyvPlayerAuditionView.class);
    target.mPolyvAuxiliaryVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
    target.mPrLoadingProgressAuxiliary = Utils.findRequiredViewAsType(source, R.id.pr_loading_progress_auxiliary, "field 'mPrLoadingProgressAuxiliary'", ProgressBar.class);
    target.mPolyvPlayerAuxiliaryView = Utils.findRequiredViewAsType(source, R.id.polyv_player_auxiliary_view, "field 'mPolyvPlayerAuxiliaryView'", PolyvPlayerAuxiliaryView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    // The field named for a first-start view is typed as PolyvPlayerPreviewView, so the layout
    // element with id polyv_player_first_start_view must be of that class for the cast to pass.
    target.mPolyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
    target.mIvDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_directory, "field 'mTvDirectory'", TextView.class);
    target.mIvDirectory = Utils.findRequiredViewAsType(source, R.id.iv_directory, "field 'mIvDirectory'", ImageView.class);
    // Same pattern as the back button: the directory row is bound to its field, stored, and its
    // clicks are forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_directory, "field 'mLlDirectory' and method 'onViewClicked'");
    target.mLlDirectory = Utils.castView(view, R.id.ll_directory, "field 'mLlDirectory'", LinearLayout.class);
    llDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
    target.mIvNotes = Utils.findRequiredViewAsType(source, R.id.iv_notes, "field 'mIvNotes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_notes, "field 'mLlNotes' and method 'onViewClicked'");
    target.mLlNotes = Utils.castView(view, R.id.ll_notes, "field 'mLlNotes'", LinearLayout.class);
    llNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'mLlNavigation'", LinearLayout.class);
    // The WebView type here is the one imported from com.tencent.smtt.sdk, not
    // android.webkit.WebView, so the layout entry must declare that class or the cast fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen' and method 'onViewClicked'");
    target.mIvFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlNotes = Utils.findRequiredViewAsType(source, R.id.rl_notes, "field 'mRlNotes'", RelativeLayout.class);
    target.mTvCatName = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'mTvCatName'", TextView.class);
    target.mTvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mTvPath'", TextView.class);
    target.mTvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'mTvPlayTimes'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection_video, "field 'mLlCollectionVideo' and method 'onViewClicked'");
    target.mLlCollectionVideo = Utils.castView(view, R.id.ll_collection_video, "field 'mLlCollectionVideo'", LinearLayout.class);
    llCollectionVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'mLlCache' and method 'onViewClicked'");
    target.mLlCache = Utils.castView(view, R.id.ll_cache, "field 'mLlCache'", LinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homework, "field 'mLlHomework' and method 'onViewClicked'");
    target.mLlHomework = Utils.castView(view, R.id.ll_homework, "field 'mLlHomework'", LinearLayout.class);
    llHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the eight clickable views. Any new clickable binding needs a matching stored
    // field and a listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_speak_answer, "field 'mLlSpeakAnswer' and method 'onViewClicked'");
    target.mLlSpeakAnswer = Utils.castView(view, R.id.ll_speak_answer, "field 'mLlSpeakAnswer'", LinearLayout.class);
    llSpeakAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Adding a binding anywhere in this constructor requires a matching null assignment in unbind;
    // otherwise the activity keeps that view after teardown.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCatalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'mLlCatalog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeakVideoActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity, and so that any later call fails
    // the check above.
    this.target = null;

    // Every field assigned in the constructor is reset to null here, in the same order, so the
    // activity keeps no view references after unbinding.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvSubtitle = null;
    target.mIvSubtitle = null;
    target.mLlTitleBar = null;
    target.mPolyvVideoView = null;
    target.mFlDanmu = null;
    target.mTvCaption = null;
    target.mPolyvPlayerLightView = null;
    target.mPolyvPlayerVolumeView = null;
    target.mPolyvPlayerProgressView = null;
    target.mPolyvMarqueeView = null;
    target.mIvAgency = null;
    target.mIvAgencyLu = null;
    target.mIvAgencyId = null;
    target.mIvAgencyRu = null;
    target.mPolyvPlayerMediaController = null;
    target.mPbLoadingProgress = null;
    target.mPolyvPlayerQuestionView = null;
    target.mPolyvPlayerAuditionView = null;
    target.mPolyvAuxiliaryVideoView = null;
    target.mPrLoadingProgressAuxiliary = null;
    target.mPolyvPlayerAuxiliaryView = null;
    target.mTvCountDown = null;
    target.mPolyvPlayerFirstStartView = null;
    target.mIvVlmsCover = null;
    target.mIvDefault = null;
    target.mRelativeLayout = null;
    target.mTvDirectory = null;
    target.mIvDirectory = null;
    target.mLlDirectory = null;
    target.mTvNotes = null;
    target.mIvNotes = null;
    target.mLlNotes = null;
    target.mLlNavigation = null;
    target.mWebView = null;
    target.mIvFullScreen = null;
    target.mRlNotes = null;
    target.mTvCatName = null;
    target.mTvPath = null;
    target.mTvPlayTimes = null;
    target.mIvCollection = null;
    target.mTvCollection = null;
    target.mLlCollectionVideo = null;
    target.mLlCache = null;
    target.mLlHomework = null;
    target.mLlSpeakAnswer = null;
    target.mRecyclerView = null;
    target.mLlCatalog = null;

    // Listeners are removed through the stored views rather than the activity fields, which are
    // already null at this point. Each removal drops an anonymous listener that captured the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDirectoryView.setOnClickListener(null);
    llDirectoryView = null;
    llNotesView.setOnClickListener(null);
    llNotesView = null;
    ivFullScreenView.setOnClickListener(null);
    ivFullScreenView = null;
    llCollectionVideoView.setOnClickListener(null);
    llCollectionVideoView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llHomeworkView.setOnClickListener(null);
    llHomeworkView = null;
    llSpeakAnswerView.setOnClickListener(null);
    llSpeakAnswerView = null;
  }
}
