/*
 * Binds the views of StringVideoActivity's layout into the activity's fields and wires three of
 * them to its onViewClicked. The constructor looks up every view by id under a root view and stops
 * with an exception if one is missing or has another type. The three clickable views are also kept
 * in the view7f… fields so that unbind can detach their listeners. unbind may run once after
 * construction: it nulls every bound field, and a second call throws.
 */
package com.talririo.bg.ui.string_video;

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
import com.talririo.bg.R;
import com.talririo.bg.ui.polyv.PolyvPlayerAuditionView;
import com.talririo.bg.ui.polyv.PolyvPlayerAuxiliaryView;
import com.talririo.bg.ui.polyv.PolyvPlayerLightView;
import com.talririo.bg.ui.polyv.PolyvPlayerMediaController;
import com.talririo.bg.ui.polyv.PolyvPlayerPreviewView;
import com.talririo.bg.ui.polyv.PolyvPlayerProgressView;
import com.talririo.bg.ui.polyv.PolyvPlayerQuestionView;
import com.talririo.bg.ui.polyv.PolyvPlayerVolumeView;

public class StringVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    private StringVideoActivity target;

    /**
     * The three view fields are kept only so that unbind can remove the click listeners set in the
     * constructor. Views that are not clickable are not retained here.
     */
    private View view7f0901fa;
    private View view7f0907f7;
    private View view7f090896;

    public StringVideoActivity_ViewBinding(StringVideoActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public StringVideoActivity_ViewBinding(final StringVideoActivity target, View source) {
        this.target = target;

        View view;
        // For a clickable view, the plain lookup comes first so the same View can be both cast
        // into the field and given a listener. The quoted text names the field and method in the
        // error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0901fa = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself
        // on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so one handler serves the back, download and
                // screening views, told apart by their ids.
                target.onViewClicked(v);
            }
        });
        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not of the given class, so the layout and field types must agree.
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
        // The first-start view id is cast to PolyvPlayerPreviewView, so the activity's field must
        // accept that type.
        target.mPolyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
        target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
        target.mIvDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mTvStringName = Utils.findRequiredViewAsType(source, R.id.tv_string_name, "field 'mTvStringName'", TextView.class);
        target.mTvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'mTvPlayTimes'", TextView.class);
        // Second clickable view, bound and wired the same way as the back button.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
        target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        view7f0907f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two separate RecyclerViews are bound here. No adapter or layout manager is set at this
        // point.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewLive = Utils.findRequiredViewAsType(source, R.id.recycler_view_live, "field 'mRecyclerViewLive'", RecyclerView.class);
        target.mLlDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'mLlDetails'", LinearLayout.class);
        target.mLlCatalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'mLlCatalog'", LinearLayout.class);
        // Third and last clickable view, again routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_screening, "field 'mTvScreening' and method 'onViewClicked'");
        target.mTvScreening = Utils.castView(view, R.id.tv_screening, "field 'mTvScreening'", TextView.class);
        view7f090896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared. The nulling below still
        // reaches the activity, while any later call sees null and throws.
        StringVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled, so code in the activity that touches these
        // views after unbind, such as a delayed callback, would hit a NullPointerException.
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
        target.mTvStringName = null;
        target.mTvPlayTimes = null;
        target.mTvDownload = null;
        target.mRecyclerView = null;
        target.mRecyclerViewLive = null;
        target.mLlDetails = null;
        target.mLlCatalog = null;
        target.mTvScreening = null;
        target.mLlEmptyView = null;

        // Removing each listener drops the anonymous object that holds the activity, so views that
        // outlive it no longer keep the activity reachable.
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f0907f7.setOnClickListener(null);
        view7f0907f7 = null;
        view7f090896.setOnClickListener(null);
        view7f090896 = null;
    }
}
