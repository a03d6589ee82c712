/*
 * Plays one video in the Polyv SDK player view and wires that player to a media controller, a
 * danmu fragment, question, audition and auxiliary overlays, gesture feedback views, a marquee and
 * watermark images. initView reads the intent extras, adds the danmu fragment, hands it and the
 * video view to the controller and overlays, and installs the player listeners. It then picks an
 * orientation and starts playback by play type. The two swipe listeners share fastForwardPos to
 * build up a seek target across callbacks. The watermark layout params cached in initView are
 * given new margins on each configuration change, and a cache button can queue the current vid for
 * download once storage permission is granted.
 */
package com.talririo.bg.ui.play_video_polyv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.sub.vlms.entity.PolyvCoursesInfo;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.polyv.PolyvPlayerAuditionView;
import com.talririo.bg.ui.polyv.PolyvPlayerAuxiliaryView;
import com.talririo.bg.ui.polyv.PolyvPlayerDanmuFragment;
import com.talririo.bg.ui.polyv.PolyvPlayerLightView;
import com.talririo.bg.ui.polyv.PolyvPlayerMediaController;
import com.talririo.bg.ui.polyv.PolyvPlayerPreviewView;
import com.talririo.bg.ui.polyv.PolyvPlayerProgressView;
import com.talririo.bg.ui.polyv.PolyvPlayerQuestionView;
import com.talririo.bg.ui.polyv.PolyvPlayerVolumeView;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.talririo.bg.ui.polyv.util.PolyvErrorMessageUtils;
import com.talririo.bg.ui.polyv.util.PolyvScreenUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：保利威视频播放
 */
public class PlayVideoPolyvActivity extends BaseActivity<PlayVideoPolyvContract.Presenter> implements PlayVideoPolyvContract.View {
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    @BindView(R.id.view_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar mAuxiliaryLoadingProgress;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.polyv_player_question_view)
    PolyvPlayerQuestionView mPolyvPlayerQuestionView;
    @BindView(R.id.polyv_player_audition_view)
    PolyvPlayerAuditionView mPolyvPlayerAuditionView;
    @BindView(R.id.polyv_player_auxiliary_view)
    PolyvPlayerAuxiliaryView mPolyvPlayerAuxiliaryView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.fl_danmu)
    FrameLayout mFlDanmu;
    @BindView(R.id.tv_caption)
    TextView mTvCaption;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView mPolyvMarqueeView;
    @BindView(R.id.iv_agency)
    ImageView mIvAgency;
    @BindView(R.id.iv_agency_lu)
    ImageView mIvAgencyLu;
    @BindView(R.id.iv_agency_ru)
    ImageView mIvAgencyRu;
    @BindView(R.id.iv_agency_id)
    ImageView mIvAgencyId;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mPolyvPlayerMediaController;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_default)
    ImageView mIvDefault;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.ll_cache_live)
    LinearLayout mLlCacheLive;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    /**
     * Built once in initPolyvPlayer from the stored userId and handed to the marquee view together
     * with the video view.
     */
    private PolyvMarqueeItem marqueeItem = null;
    /**
     * Seek target shared by both swipe listeners, in the units of getCurrentPosition. The value 0
     * means no swipe is in progress: the next swipe callback then seeds it from the current
     * position, and every finished swipe sets it back to 0.
     */
    private int fastForwardPos = 0;
    /**
     * Set only from the "PPTFilePathBean" extra and read only when the play type is "exercise".
     */
    private PPTFilePathBean.ResultsBean mPptFilePathBean;
    /**
     * Chooses which initPlay call initView makes: "exercise", "cache", "live" or "favorites".
     */
    private String mPlayType;
    /**
     * Read only by the "cache" branch; it is 0 when the intent carries no "bitrate" extra.
     */
    private int mBitrate;
    /**
     * Used as the vid for every play type except "exercise", and as the vid that the cache button
     * downloads.
     */
    private String mVId;
    private String mTitle;
    /**
     * Shared helper instance from getInstance; download() checks it for null before touching the
     * database.
     */
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    private PolyvPlayerDanmuFragment mPolyvPlayerDanmuFragment;
    /**
     * Cached in initView so onConfigurationChanged can change the margins on the same params
     * objects and reapply them to the four watermark views.
     */
    private RelativeLayout.LayoutParams mLayoutParamsAgency;
    private RelativeLayout.LayoutParams mLayoutParamsAgencyLu;
    private RelativeLayout.LayoutParams mLayoutParamsAgencyRu;
    private RelativeLayout.LayoutParams mLayoutParamsAgencyId;

    /**
     * Maps the integer "playMode" extra to an orientation: code 3 is landscape and code 4 is
     * portrait.
     */
    public enum PlayMode {
        landScape(3),
        portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for any code other than 3 or 4. initView turns null into portrait, so a
         * code of 5 gives portrait, while a missing extra defaults to 3 and gives landscape.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }

    @Override
    protected PlayVideoPolyvContract.Presenter initPresenter() {
        return new PlayVideoPolyvPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_play_video_polyv;
    }

    /**
     * Order matters here. Extras are read first, the danmu fragment exists before the controller
     * is configured, and the listeners are installed before initPlay starts loading, so the first
     * callbacks of a new video are not lost.
     */
    @Override
    protected void initView() {
        mLlTitleBar.setVisibility(View.VISIBLE);
        mLlCacheLive.setVisibility(View.GONE);
        // The helper is needed only by the cache button's download path, but it is fetched here so
        // it is ready before any click.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        mPptFilePathBean = (PPTFilePathBean.ResultsBean) getIntent().getSerializableExtra("PPTFilePathBean");
        mPlayType = getIntent().getStringExtra("playType");
        mVId = getIntent().getStringExtra("vId");
        mTitle = getIntent().getStringExtra("title");
        mBitrate = getIntent().getIntExtra("bitrate", 0);
        // This must run before initPolyvPlayer, because initPolyvPlayer passes
        // mPolyvPlayerDanmuFragment to the controller and the auxiliary view; in the other order
        // both would receive null.
        addFragment();
        initPolyvPlayer();//初始化播放器
        // Registers every listener on the video view; it comes before the initPlay calls below so
        // that onPrepared and the error callbacks are in place when setVid begins loading.
        initPolyvVideoView();//初始化视频播放器的配置与监听
        PolyvScreenUtils.generateHeight16_9(this);
        // With no "playMode" extra the default is code 3, so the controller switches to landscape.
        PlayMode playMode = PlayMode.getPlayMode((getIntent().getIntExtra("playMode", PlayMode.landScape.getCode())));
        // Any code that PlayMode does not know falls back to portrait here rather than leaving the
        // controller's orientation unset.
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        switch (playMode) {
            case landScape:
                mPolyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:
                mPolyvPlayerMediaController.changeToPortrait();
                break;
        }

        // The "playType" extra must be present, because a switch on a null String throws. A value
        // outside the four cases starts no playback.
        switch (mPlayType) {
            case "exercise":
                // Exercise playback takes its video id from the serializable bean, not from the
                // "vId" extra, and uses bitrate 1 without forcing a local file.
                initPlay(mPptFilePathBean.getPvideoID(), 1, false);
                break;
            case "cache":
                // Cached playback uses the bitrate passed in the intent, and true makes the player
                // use the local downloaded file.
                initPlay(mVId, mBitrate, true);
                break;
            case "live":
                // Only live playback shows the row holding the cache button that leads to
                // download().
                mLlCacheLive.setVisibility(View.VISIBLE);
                initPlay(mVId, 1, false);
                break;
            case "favorites":
                initPlay(mVId, 1, false);
                break;
        }
        //水印
        mLayoutParamsAgency = (RelativeLayout.LayoutParams) mIvAgency.getLayoutParams();
        // With an empty "waterMark" preference a default image goes into mIvAgency. Otherwise
        // "waterMarkPosition" picks the corner view: 1 top-left, 2 top-right, 3 the mIvAgencyId
        // view, 4 mIvAgency. Any other position shows no watermark.
        mLayoutParamsAgencyLu = (RelativeLayout.LayoutParams) mIvAgencyLu.getLayoutParams();
        mLayoutParamsAgencyRu = (RelativeLayout.LayoutParams) mIvAgencyRu.getLayoutParams();
        mLayoutParamsAgencyId = (RelativeLayout.LayoutParams) mIvAgencyId.getLayoutParams();
        if (StringUtils.isEmpty(SPStaticUtils.getString("waterMark"))) {
            mIvAgency.setVisibility(View.VISIBLE);
            Glide.with(this).load("http://files.example/Upload/unconfig/watermark.png").into(mIvAgency);
        } else {
            int position = SPStaticUtils.getInt("waterMarkPosition");
            switch (position) {
                case 1:
                    //左上角
                    mIvAgencyLu.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://files.example/" + SPStaticUtils.getString("waterMark")).into(mIvAgencyLu);
                    break;
                case 2:
                    //右上角
                    mIvAgencyRu.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://files.example/" + SPStaticUtils.getString("waterMark")).into(mIvAgencyRu);
                    break;
                case 3:
                    //右下角
                    mIvAgencyId.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://files.example/" + SPStaticUtils.getString("waterMark")).into(mIvAgencyId);
                    break;
                case 4:
                    // Position 4 uses the same view as the empty-preference default, but loads the
                    // configured image instead.
                    mIvAgency.setVisibility(View.VISIBLE);
                    Glide.with(this).load("http://files.example/" + SPStaticUtils.getString("waterMark")).into(mIvAgency);
                    break;
            }
        }
    }

    /**
     * 添加 弹幕 Fragment
     */
    private void addFragment() {
        // The fragment is always added to fl_danmu under the tag "danmuFragment", and the
        // transaction is committed on both paths below.
        mPolyvPlayerDanmuFragment = new PolyvPlayerDanmuFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_danmu, mPolyvPlayerDanmuFragment, "danmuFragment");
        // When the intent lacks "isVlmsOnline", the cover image is skipped and only the fragment
        // is committed.
        if (!getIntent().getBooleanExtra("isVlmsOnline", false)) {
            fragmentTransaction.commit();
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_empty_img_bg)
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The online path needs a Parcelable "course" extra, whose cover_image is loaded into
        // mIvVlmsCover. Memory caching is skipped, disk caching is kept for all data, and a
        // placeholder shape is shown while loading or on failure.
        Glide.with(mContext)
                .load(((PolyvCoursesInfo.Course) getIntent().getExtras().getParcelable("course")).cover_image)
                .skipMemoryCache(true)
                .apply(options)
                .into(mIvVlmsCover);
        fragmentTransaction.commit();
    }

    /**
     * 初始化播放器
     */
    private void initPolyvPlayer() {
        // The controller is configured with the root video layout first; the overlay views set up
        // below rely on this.
        mPolyvPlayerMediaController.initConfig(mViewLayout);
        mPolyvPlayerMediaController.setDanmuFragment(mPolyvPlayerDanmuFragment);
        /**
         * 放在初始化控制器后面
         */
        mPolyvPlayerQuestionView.setPolyvVideoView(mPolyvVideoView);
        // The question, audition and auxiliary overlays each hold the same video view, so they can
        // act on the main playback.
        mPolyvPlayerAuditionView.setPolyvVideoView(mPolyvVideoView);
        mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
        mPolyvPlayerAuxiliaryView.setPolyvVideoView(mPolyvVideoView);
        mPolyvPlayerAuxiliaryView.setDanmakuFragment(mPolyvPlayerDanmuFragment);

        // The controller, auxiliary view and buffering indicator are attached to the main video
        // view only after the controller has been configured above.
        mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);
        mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
        mPolyvVideoView.setPlayerBufferingIndicator(mLoadingProgress);

        // 实例化PolyvMarqueeItem，设置内容和属性
        marqueeItem = new PolyvMarqueeItem().setStyle(3)
                .setDuration(10000).setText(SPStaticUtils.getString("userId")).setSize(12).setColor(getResources().getColor(R.color.white)).setTextAlpha(70)
                .setInterval(1000).setLifeTime(1000).setTweenTime(1000).setHasStroke(false)
                .setBlurStroke(false).setStrokeWidth(3).setStrokeColor(Color.MAGENTA).setStrokeAlpha(70);
        // 设置跑马灯内容
        mPolyvVideoView.setMarqueeView(mPolyvMarqueeView, marqueeItem);
    }

    /**
     * 初始化播放
     *
     * @param vid
     * @param bitRateNum
     * @param isMustFromLocal
     */
    private void initPlay(final String vid, final int bitRateNum, final boolean isMustFromLocal) {
        // Any cover shown by addFragment is hidden as soon as a video is about to load.
        if (mIvVlmsCover != null && mIvVlmsCover.getVisibility() == View.VISIBLE)
            mIvVlmsCover.setVisibility(View.GONE);
        // The previous session is released before the overlays are reset and a new vid is set, so
        // nothing from the old video carries over.
        mPolyvVideoView.release();//释放当前的资源
        //开始初始化
        mTvCaption.setVisibility(View.GONE);
        mLoadingProgress.setVisibility(View.GONE);
        mPolyvPlayerMediaController.hide();
        mPolyvPlayerQuestionView.hide();
        mPolyvPlayerAuditionView.hide();
        mPolyvAuxiliaryVideoView.hide();
        mAuxiliaryLoadingProgress.setVisibility(View.GONE);
        mPolyvPlayerAuxiliaryView.hide();
        mTvCountDown.setVisibility(View.GONE);
        mPolyvPlayerFirstStartView.hide();
        mPolyvPlayerProgressView.resetMaxValue();
        //重置弹幕fragment
        mPolyvPlayerDanmuFragment.setVid(vid, mPolyvVideoView);
        // An empty vid shows the preview start view, and setVid waits for the user's tap. A
        // non-empty vid starts loading at once with the same bitrate and local-only flag.
        if (StringUtils.isEmpty(vid)) {
            mPolyvPlayerFirstStartView.show(vid);
            //界面交互的一些点击事件设置
            mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    //点击开始播放的回调，开始加载视频
                    mPolyvVideoView.setVid(vid, bitRateNum, isMustFromLocal);
                }
            });
        } else {
            mPolyvVideoView.setVid(vid, bitRateNum, isMustFromLocal);
        }
    }

    /**
     * 初始化视屏播放器
     */
    private void initPolyvVideoView() {
        //开启广告
        mPolyvVideoView.setOpenAd(true);
        //开启预告功能
        mPolyvVideoView.setOpenTeaser(true);
        //开放提问插题功能
        mPolyvVideoView.setOpenQuestion(true);
        //开放字幕
        mPolyvVideoView.setOpenSRT(true);
        //开启预加载功能
        mPolyvVideoView.setOpenPreload(true, 2);
        //开启跑马灯
        mPolyvVideoView.setOpenMarquee(true);
        //开启断点续播功能
        mPolyvVideoView.setAutoContinue(true);
        //手势功能
        mPolyvVideoView.setNeedGestureDetector(true);
        //相关事件开始-------------------------
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // onPrepared sets the progress view's maximum to the video duration, which scales the
            // swipe seek feedback later on.
            @Override
            public void onPrepared() {
                //准备完成的回调
                mPolyvPlayerMediaController.preparedView();
                //设置进度的最大值
                mPolyvPlayerProgressView.setViewMaxValue(mPolyvVideoView.getDuration());
                // Danmu stays hidden when a video becomes ready; the buffering and completion
                // callbacks only pause or resume it.
                mPolyvPlayerDanmuFragment.hide();
            }
        });
        // Preload was turned on with setOpenPreload, but its play callback does nothing here.
        mPolyvVideoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {

            }
        });
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            /** 播放器开始缓冲时暂停弹幕，缓冲结束时恢复 */
            @Override
            public boolean onInfo(int what, int extra) {
                // Only codes 701 and 702 affect danmu, and true is returned for every code.
                switch (what) {
                    case 701://开始缓冲
                        mPolyvPlayerDanmuFragment.pause(false);
                        break;
                    case 702://缓冲结束
                        mPolyvPlayerDanmuFragment.resume(false);
                        break;
                }
                return true;
            }
        });
        // 视频的状态监听
        mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int statusCode) {
                // Status codes below 60 give a generic error toast; all other codes are only
                // logged, with their value.
                if (statusCode < 60) {
                    BaseUtils.showToast("状态错误");
                } else {
                    LogUtils.e(String.format("状态正常 %d", statusCode));
                }
            }
        });
        //视频播放出错的监听
        mPolyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason final int what) {
                // The message joins the text for the reason code with the raw code; for a code of
                // 5 it reads as that text followed by "(error code 5)".
                String description;
                description = PolyvErrorMessageUtils.getPlayErrorMessage(what);
                String msg = description + "(error code " + what + ")";
                BaseUtils.showToast(msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(PlayVideoPolyvActivity.this);
                builder.setTitle("错误");
                builder.setMessage(msg);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the video view is attached to a window, which a
                // non-null window token shows; otherwise the toast is the only feedback.
                if (mPolyvVideoView.getWindowToken() != null) {
                    builder.show();
                }
                return true;
            }
        });
        mPolyvVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // The message is the same for every error reported through this listener.
                BaseUtils.showToast("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                return true;
            }
        });
        //广告事件回调开始---------------------------------------
        //广告出现
        mPolyvVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO polyvADMatterVO) {
                // Ad material goes to the auxiliary overlay, which the countdown's onEnd hides
                // again.
                mPolyvPlayerAuxiliaryView.show(polyvADMatterVO);
            }
        });
        //广告倒计时
        mPolyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // The countdown text is refreshed and made visible on each tick, and onEnd hides
                // it.
                mTvCountDown.setText("广告也精彩：" + time + "秒");
                mTvCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                mTvCountDown.setVisibility(View.GONE);
                mPolyvPlayerAuxiliaryView.hide();
            }
        });
        //广告动作监听
        mPolyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO advertisementVO) {
                LogUtils.e("开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO advertisementVO) {
                // A click opens the ad address only when it is non-empty and parses as a
                // java.net.URL. A malformed address is logged, and the method returns without
                // starting any activity.
                if (!StringUtils.isEmpty(advertisementVO.getAddrUrl())) {
                    try {
                        new URL(advertisementVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        LogUtils.e(PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(advertisementVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        //广告事件回调结束---------------------------------------
        //提问弹出
        mPolyvVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO question) {
                // Type 0 opens the question view and type 1 the audition view; any other type is
                // ignored.
                switch (question.getType()) {
                    case 0:
                        mPolyvPlayerQuestionView.show(question);
                        break;
                    case 1:
                        mPolyvPlayerAuditionView.show(question);
                        break;
                }
            }
        });
        //预告出现
        mPolyvVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String imgUrl) {
                // The teaser image uses the same auxiliary overlay as ads, and the teaser
                // countdown's onEnd hides it.
                mPolyvPlayerAuxiliaryView.show(imgUrl);
            }
        });
        //预告倒计时结束
        mPolyvVideoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                mPolyvPlayerAuxiliaryView.hide();
            }
        });
        //答题的提示回调
        mPolyvVideoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(String tips) {
                // Only the single-argument tips callback is forwarded to the question view; the
                // two-argument one does nothing.
                mPolyvPlayerQuestionView.showAnswerTips(tips);
            }

            @Override
            public void onTips(String s, int i) {

            }
        });
        // 视频播放完成
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // Finishing playback pauses danmu. The swipe listeners resume it if the user seeks
                // again while the player is in the completed state.
                mPolyvPlayerDanmuFragment.pause();
                LogUtils.e("在视频加载完成的时候");
            }
        });
        //相关事件结束------------------------------------------
        //设置字幕的监听
        mPolyvVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(List<PolyvSRTItemVO> srtItemVOList) {
                // The caption is cleared first and then set from each top-centre or bottom-centre
                // item, so the last such item wins: for items [bottom A, top B] the caption shows
                // B. A null list leaves an empty caption that is still made visible.
                super.onVideoSRT(srtItemVOList);
                mTvCaption.setText("");
                if (srtItemVOList != null) {
                    for (PolyvSRTItemVO itemVO : srtItemVOList) {
                        if (itemVO.isBottomCenterSubTitle()) {
                            mTvCaption.setText(itemVO.getSubTitle());
                        } else if (itemVO.isTopCenterSubTitle()) {
                            mTvCaption.setText(itemVO.getSubTitle());
                        }
                    }
                }
                mTvCaption.setVisibility(View.VISIBLE);
            }
        });
        //亮度、音量、进度调整监听
        //亮度
        mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean atOnce, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", atOnce, isEnd, mPolyvVideoView.getBrightness(PlayVideoPolyvActivity.this)));
                // Each upward left-side gesture step raises brightness by 5 and caps it at 100, so
                // 98 becomes 100. The light view shows the same value.
                int brightness = mPolyvVideoView.getBrightness(PlayVideoPolyvActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                mPolyvVideoView.setBrightness(PlayVideoPolyvActivity.this, brightness);
                mPolyvPlayerLightView.setViewLightValue(brightness, isEnd);
            }
        });
        mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean atOnce, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", atOnce, isEnd, mPolyvVideoView.getBrightness(PlayVideoPolyvActivity.this)));
                // Each downward left-side step lowers brightness by 5 and floors it at 0, so 3
                // becomes 0.
                int brightness = mPolyvVideoView.getBrightness(PlayVideoPolyvActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                mPolyvVideoView.setBrightness(PlayVideoPolyvActivity.this, brightness);
                mPolyvPlayerLightView.setViewLightValue(brightness, isEnd);
            }
        });
        //音量调整
        mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean atOnce, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", atOnce, isEnd, mPolyvVideoView.getVolume()));
                // Each upward right-side step raises volume by 10 and caps it at 100, so 95
                // becomes 100. The volume view shows the same value.
                int volume = mPolyvVideoView.getVolume() + 10;
                if (volume > 100) {
                    volume = 100;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean atOnce, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", atOnce, isEnd, mPolyvVideoView.getVolume()));
                // Each downward right-side step lowers volume by 10 and floors it at 0, so 4
                // becomes 0.
                int volume = mPolyvVideoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        //滑动快进监听
        mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean atOnce, boolean isEnd) {
                LogUtils.e(String.format("SwipeLeft %b %b", atOnce, isEnd));
                // Seeded only when no swipe is in progress. From position 15000, the first step
                // gives 5000 and the next gives -5000, which is stored as -1. -1 is not 0, so
                // later steps do not seed again and keep it at -1 until the end clamps it to 0.
                if (fastForwardPos == 0) {
                    fastForwardPos = mPolyvVideoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    mPolyvVideoView.seekTo(fastForwardPos);
                    mPolyvPlayerDanmuFragment.seekTo();
                    // After seeking back from the completed state, playback and danmu are
                    // restarted.
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                        mPolyvPlayerDanmuFragment.resume();
                    }
                    // Resetting to 0 lets the next swipe seed from the player's position again.
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos - 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The last argument is false for this backward swipe and true for the forward one.
                mPolyvPlayerProgressView.setViewProgressValue(fastForwardPos, mPolyvVideoView.getDuration(), isEnd, false);
            }
        });
        mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean atOnce, boolean isEnd) {
                LogUtils.e(String.format("SwipeRight %b %b", atOnce, isEnd));
                // Forward swipe: seeded from the current position, then 10000 is added per step
                // and capped at the duration. With position 50000 and duration 55000, one step
                // gives 55000.
                if (fastForwardPos == 0) {
                    fastForwardPos = mPolyvVideoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos > mPolyvVideoView.getDuration())
                        fastForwardPos = mPolyvVideoView.getDuration();
                    // If the player is not completed, it just seeks. If it is completed, it seeks
                    // and restarts only when the target is before the end; a target equal to the
                    // duration does nothing.
                    if (!mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.seekTo(fastForwardPos);
                        mPolyvPlayerDanmuFragment.seekTo();
                    } else if (mPolyvVideoView.isCompletedState() && fastForwardPos != mPolyvVideoView.getDuration()) {
                        mPolyvVideoView.seekTo(fastForwardPos);
                        mPolyvPlayerDanmuFragment.seekTo();
                        mPolyvVideoView.start();
                        mPolyvPlayerDanmuFragment.resume();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos + 10000;
                    if (fastForwardPos > mPolyvVideoView.getDuration()) {
                        fastForwardPos = mPolyvVideoView.getDuration();
                    }
                }
                mPolyvPlayerProgressView.setViewProgressValue(fastForwardPos, mPolyvVideoView.getDuration(), isEnd, true);
            }
        });
        mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isDoubleClick, boolean inScreen) {
                // A tap toggles the controller only while the video is in a playback state; taps
                // at other times are ignored.
                if (mPolyvPlayerMediaController == null) {
                    return;
                }
                if (mPolyvVideoView.isInPlaybackState() && mPolyvPlayerMediaController != null) {
                    if (mPolyvPlayerMediaController.isShowing()) {
                        mPolyvPlayerMediaController.hide();
                    } else {
                        mPolyvPlayerMediaController.show();
                    }
                }
            }
        });
    }

    /*************************************生命周期管理***********************************************/
    @Override
    protected void onDestroy() {
        // The player is destroyed before the overlays are hidden and the controller is disabled,
        // and the superclass call comes last.
        EventBus.getDefault().unregister(this);
        mPolyvVideoView.destroy();
        //隐藏相关控件
        mPolyvPlayerQuestionView.hide();
        mPolyvPlayerAuditionView.hide();
        mPolyvPlayerAuxiliaryView.hide();
        mPolyvPlayerFirstStartView.hide();
        mPolyvPlayerMediaController.disable();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Needs the layout params cached by initView. In landscape the title and status bars are
        // hidden, and the watermarks sit 40dp from the side and 10dp from the top or bottom edge.
        // Portrait puts them 10dp from both, restores the status bar mode and colour, and shows
        // the title bar again.
        if (PolyvScreenUtils.isLandscape(this)) {
            mLlTitleBar.setVisibility(View.GONE);
            //水印
            if (BarUtils.isStatusBarVisible(this)) {
                BarUtils.setStatusBarVisibility(this, false);
            }
            mLayoutParamsAgency.setMargins(0, 0, SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            mIvAgency.setLayoutParams(mLayoutParamsAgency);
            mLayoutParamsAgencyLu.setMargins(SizeUtils.dp2px(40), SizeUtils.dp2px(10), 0, 0);
            mIvAgencyLu.setLayoutParams(mLayoutParamsAgencyLu);
            mLayoutParamsAgencyId.setMargins(0, 0, SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            mIvAgencyId.setLayoutParams(mLayoutParamsAgencyId);
            mLayoutParamsAgencyRu.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(40), 0);
            mIvAgencyRu.setLayoutParams(mLayoutParamsAgencyRu);
        } else {//水印
            mLayoutParamsAgency.setMargins(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            mIvAgency.setLayoutParams(mLayoutParamsAgency);
            mLayoutParamsAgencyLu.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0, 0);
            mIvAgencyLu.setLayoutParams(mLayoutParamsAgencyLu);
            mLayoutParamsAgencyId.setMargins(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            mIvAgencyId.setLayoutParams(mLayoutParamsAgencyId);
            mLayoutParamsAgencyRu.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
            mIvAgencyRu.setLayoutParams(mLayoutParamsAgencyRu);
            BaseUtils.setNoStatusBarFullMode(this);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.gray_ccc));
            mLlTitleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so the default Activity key handling is skipped, and false is
        // returned for every key, back included.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Required by the view contract; nothing is done here.
     */
    @Override
    public void updatereviewstatus(BaseBean baseBean) {
    }

    @OnClick({R.id.iv_back, R.id.tv_cache_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cache_live:
                //  存储设备
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Without both storage permissions the dialog asks for them and returns, so no
                    // download starts on this click; the user has to tap again once the
                    // permissions are granted.
                    BaseYcDialog.showDialog("为了您能够正常缓存视频，需要同意\n“存储权限”", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .request();
                        }
                    });
                    return;
                }
                // The current vid and title are downloaded with an empty picture file name.
                download(mVId, mTitle, "");
                break;
        }
    }

    /**
     * 下载选中
     *
     * @param title
     */
    private void download(final String vid, final String title, final String picFileName) {
        // Video info is loaded asynchronously; a null result only gives a retry toast and shows no
        // dialog.
        Video.loadVideo(vid, new Video.OnVideoLoaded() {
            @Override
            public void onloaded(final Video video) {
                if (video == null) {
                    BaseUtils.showToast("获取下载信息失败，请重试");
                    return;
                }
                // The bitrate names come from the video's definition count. The dialog preselects
                // index 0, and the chosen index plus one becomes the bitrate, so the second item
                // gives bitrate 2.
                String[] items = PolyvBitRate.getBitRateNameArray(video.getDfNum());
                new AlertDialog.Builder(mContext).setTitle("请选择下载码率").setSingleChoiceItems(
                        items,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                int bitrate = which + 1;
                                // The file size is matched to the chosen bitrate, and the record
                                // is tagged with the stored userId and fixed category values.
                                PolyvDownloadInfo info = new PolyvDownloadInfo(vid,
                                        title,
                                        video.getDuration(),
                                        video.getFileSizeMatchVideoType(bitrate),
                                        bitrate,
                                        SPStaticUtils.getString("userId"),
                                        "0",
                                        "直播回放",
                                        picFileName,
                                        "",
                                        "0",
                                        "直播回放"
                                );
                                LogUtils.e("缓存信息：" + info.toString());
                                // 未添加过的任务才加入数据库并开始下载
                                if (downloadSQLiteHelper != null
                                        && !downloadSQLiteHelper.isAdd(info)) {
                                    downloadSQLiteHelper.insert(info);
                                    // The downloader is looked up by vid and bitrate, the same
                                    // pair the record was stored with.
                                    PolyvDownloaderManager.getPolyvDownloader(vid, bitrate).start(mContext);
                                    BaseUtils.showToast("已成功添加到缓存中");
                                } else {
                                    BaseUtils.showToast("下载任务已经存在");
                                }
                                // The dialog closes after the first choice, whether a task was
                                // added or not.
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }
}
