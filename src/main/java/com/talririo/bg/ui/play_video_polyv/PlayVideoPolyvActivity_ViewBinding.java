/*
 * Binds the views of PlayVideoPolyvActivity's layout to the activity's fields and attaches its
 * click handlers, then undoes all of it in unbind. The one-argument constructor searches the
 * activity window's decor view and hands off to the two-argument one. That constructor looks up
 * each id with Utils, stores the cast view in the target's field, and routes clicks on iv_back and
 * tv_cache_live to target.onViewClicked. The binding keeps the target and the two clickable views
 * so that unbind can null every field and detach both listeners. unbind may run only once.
 */
package com.talririo.bg.ui.play_video_polyv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PlayVideoPolyvActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the bindings as already cleared.
     */
    private PlayVideoPolyvActivity target;

    /**
     * The iv_back view, kept so that unbind can remove its click listener.
     */
    private View view7f0901fa;
    /**
     * The tv_cache_live view, kept only to remove its listener later, because no activity field
     * receives it.
     */
    private View view7f0907ba;

    /**
     * The decor view holds the whole window hierarchy, so every id below is searched inside the
     * activity's content.
     */
    public PlayVideoPolyvActivity_ViewBinding(PlayVideoPolyvActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view whose class does not match, throws an
     * exception that names the field from the description string. The layout must therefore
     * contain all of these ids with compatible view types.
     */
    public PlayVideoPolyvActivity_ViewBinding(final PlayVideoPolyvActivity target, View source) {
        this.target = target;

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
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
        target.mPolyvPlayerQuestionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_question_view, "field 'mPolyvPlayerQuestionView'", PolyvPlayerQuestionView.class);
        target.mPolyvPlayerAuditionView = Utils.findRequiredViewAsType(source, R.id.polyv_player_audition_view, "field 'mPolyvPlayerAuditionView'", PolyvPlayerAuditionView.class);
        target.mPolyvAuxiliaryVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_auxiliary_video_view, "field 'mPolyvAuxiliaryVideoView'", PolyvAuxiliaryVideoView.class);
        target.mAuxiliaryLoadingProgress = Utils.findRequiredViewAsType(source, R.id.auxiliary_loading_progress, "field 'mAuxiliaryLoadingProgress'", ProgressBar.class);
        target.mPolyvPlayerAuxiliaryView = Utils.findRequiredViewAsType(source, R.id.polyv_player_auxiliary_view, "field 'mPolyvPlayerAuxiliaryView'", PolyvPlayerAuxiliaryView.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
        target.mPolyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'mPolyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
        target.mIvVlmsCover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'mIvVlmsCover'", ImageView.class);
        target.mIvDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
        target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mViewLayout'", RelativeLayout.class);
        View view;
        // Fetched as a plain View first because this view serves both a field and a click method.
        // castView then checks that it is an ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0901fa = view;
        // The debouncing listener ignores clicks that arrive right after an earlier one, so a
        // quick double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so the activity's single handler can tell the back
                // button from the cache button by id.
                target.onViewClicked(v);
            }
        });
        target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'mLlTitleBar'", LinearLayout.class);
        target.mLlCacheLive = Utils.findRequiredViewAsType(source, R.id.ll_cache_live, "field 'mLlCacheLive'", LinearLayout.class);
        // Bound only as a click target; the description names just the method because no field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_cache_live, "method 'onViewClicked'");
        view7f0907ba = view;
        // Uses the same shared handler as iv_back, so onViewClicked must branch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before nulling views. A second call
        // then finds null and throws instead of running twice.
        PlayVideoPolyvActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the activity from holding view references after unbind,
        // for example after its views are destroyed.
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
        target.mLoadingProgress = null;
        target.mPolyvPlayerQuestionView = null;
        target.mPolyvPlayerAuditionView = null;
        target.mPolyvAuxiliaryVideoView = null;
        target.mAuxiliaryLoadingProgress = null;
        target.mPolyvPlayerAuxiliaryView = null;
        target.mTvCountDown = null;
        target.mPolyvPlayerFirstStartView = null;
        target.mIvVlmsCover = null;
        target.mIvDefault = null;
        target.mViewLayout = null;
        target.mIvBack = null;
        target.mTvCenterTitle = null;
        target.mTvSubtitle = null;
        target.mLlTitleBar = null;
        target.mLlCacheLive = null;

        // Removing the listeners releases the anonymous listener objects, which capture target.
        // The view fields are then dropped too.
        view7f0901fa.setOnClickListener(null);
        view7f0901fa = null;
        view7f0907ba.setOnClickListener(null);
        view7f0907ba = null;
    }
}
