/*
 * Plays a course's recorded videos and lists its live sessions on one screen, built around the
 * Polyv video view and the overlay views around it for danmu, questions, ads, gestures and a
 * marquee. Loading is a chain of presenter round trips: initView asks for the review status,
 * getreviewstatus turns the returned number into mUmcrId and requests the video list, and
 * getreviewpptlist requests the live list, picks the video to resume and plays it through
 * initPlay. The selected index, name and vid are stored in SPStaticUtils under keys ending in the
 * stored umcId, so the choice survives restarts and onPause can post it back. Watch progress is
 * judged against a fraction of the duration by playFinish and by the completion listener, and that
 * decides when a finish flag goes to the presenter.
 */
package com.talririo.bg.ui.string_video;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.sub.vlms.entity.PolyvCoursesInfo;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.StringLiveListBean;
import com.talririo.bg.model.StringPptListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.model.base.BaseListBean;
import com.talririo.bg.ui.adapter.QQListAdapter;
import com.talririo.bg.ui.adapter.StringLiveNewAdapter;
import com.talririo.bg.ui.adapter.StringVideoAdapter;
import com.talririo.bg.ui.cache.BatchDownloadActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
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
import com.talririo.bg.util.BaseLiveUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupPartShadow;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's view callbacks; each callback here answers a request made through
 * mPresenter, which initPresenter creates, and several callbacks issue the next request in the
 * loading chain.
 */
public class StringVideoActivity extends BaseActivity<StringVideoContract.Presenter> implements StringVideoContract.View {

    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.tv_screening)
    TextView mTvScreening;
    @BindView(R.id.tv_string_name)
    TextView mTvStringName;
    @BindView(R.id.tv_play_times)
    TextView mTvPlayTimes;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_live)
    RecyclerView mRecyclerViewLive;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    /**
     * 全屏文字弹幕以及滚动字幕view
     */
    @BindView(R.id.fl_danmu)
    FrameLayout mFlDanmu;
    @BindView(R.id.polyv_player_audition_view)
    PolyvPlayerAuditionView mPolyvPlayerAuditionView;
    /**
     * 视频画中画区域view
     */
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    /**
     * 视频播放器主view
     */
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    /**
     * 本地字幕view
     */
    @BindView(R.id.tv_caption)
    TextView mTvCaption;
    /**
     * 视频左右上下滑动时的提示view
     */
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    /**
     * 视频快进、快退view
     */
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    /**
     * 视频画中画区域的辅助view
     */
    @BindView(R.id.polyv_player_auxiliary_view)
    PolyvPlayerAuxiliaryView mPolyvPlayerAuxiliaryView;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView mPolyvMarqueeView;
    /**
     * 视频外部缓冲动画界面
     */
    @BindView(R.id.pb_loading_progress)
    ProgressBar mPbLoadingProgress;
    /**
     * 视频画中画区域缓冲动画界面
     */
    @BindView(R.id.pr_loading_progress_auxiliary)
    ProgressBar mPrLoadingProgressAuxiliary;
    /**
     * 视频广告倒计时view
     */
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.iv_agency)
    ImageView mIvAgency;
    @BindView(R.id.iv_agency_ru)
    ImageView mIvAgencyRu;
    @BindView(R.id.iv_agency_lu)
    ImageView mIvAgencyLu;
    @BindView(R.id.iv_agency_id)
    ImageView mIvAgencyId;
    /**
     * 视频提问题目view
     */
    @BindView(R.id.polyv_player_question_view)
    PolyvPlayerQuestionView mPolyvPlayerQuestionView;
    /**
     * 视频底部媒体控制条
     */
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mPolyvPlayerMediaController;
    /**
     * Fraction of a video's duration that counts as watched, read from the "videoRate" preference;
     * 0 means unset and is replaced by 0.8 in playFinish and in the completion listener before any
     * comparison.
     */
    private double mVideoRate;
    /**
     * Adapter for the recorded list; selection is kept as a flag on the bean items themselves and
     * shown by calling notifyDataSetChanged after the flags change.
     */
    private StringVideoAdapter mStringVideoAdapter;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_default)
    ImageView mIvDefault;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    /**
     * Holds the intent built in show() for the web page; it is only used between creation and
     * startActivity.
     */
    private Intent mIntent;
    /**
     * Contact numbers split from the comma-separated "sidebarQQ" preference in initView; an unset
     * preference splits into a single empty entry, so a non-zero size alone does not prove a
     * number exists.
     */
    private List<String> mQQList = new ArrayList<>();
    /**
     * Built on the first call to showXPopupQQ and reused afterwards, so its list is wired only
     * once, from onCreated.
     */
    private XPopupBottom mXPopupBottomQQ;
    /**
     * Replaced by a new popup on every call to showXPopupFilter.
     */
    private XPopupPartShadow mXPopupPartShadowFilter;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    @BindView(R.id.ll_details)
    LinearLayout mLlDetails;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;
    /**
     * Created in addFragment, which initView runs before initPolyvSet so that the controller and
     * auxiliary view receive a real fragment rather than null.
     */
    private PolyvPlayerDanmuFragment mPolyvPlayerDanmuFragment;
    /**
     * Set by getreviewpptlist and null until the first list response; the completion listener, the
     * live-list callback and the download button all read it.
     */
    private StringPptListBean mStringPptListBean;
    private StringLiveNewAdapter mStringLiveNewAdapter;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    /**
     * Captured once in initView and mutated in place on rotation, so the same objects carry the
     * watermark margins for the life of the activity.
     */
    private RelativeLayout.LayoutParams mLayoutParamsAgency, mLayoutParamsAgencyLu, mLayoutParamsAgencyRu, mLayoutParamsAgencyId;
    @BindView(R.id.ll_catalog)
    LinearLayout mLlCatalog;

    /**
     * 下载记录数据库
     */
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    // 前进、快退对应的postion的临时变量
    private int mFastForwardPos = 0;
    // 云课堂的 umcrid
    private String mUmcrId;
    // 自动播放序号
    private int mAutoPlayPosition = 0;
    /**
     * Vid of the item the completion listener advanced to; list clicks, the initial load and live
     * replays pass their vids straight to initPlay without updating it.
     */
    private String mVid;
    // 是否为播放状态
    private boolean isPlay = false;
    /**
     * 播放视频方式，包括横屏和竖屏
     */
    public enum PlayMode {
        /**
         * The codes are the values carried by the "playMode" intent extra that initPlay reads.
         */
        landScape(3), portrait(4);

        private final int code;

        private PlayMode(int code) {
            this.code = code;
        }

        /**
         * Maps a code back to its constant; any code other than 3 or 4 gives null, which initPlay
         * replaces with portrait.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    break;
            }
            return null;
        }

        public int getCode() {
            return code;
        }
    }
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_string_video;
    }

    @Override
    protected void initView() {
        // The center title shows the stored "specialName", the same value getreviewLivelist
        // compares when both lists come back empty.
        mTvCenterTitle.setText(SPStaticUtils.getString("specialName"));
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        // getFloat returns 0 for a missing key, which is the unset marker that playFinish later
        // turns into 0.8.
        mVideoRate = SPStaticUtils.getFloat("videoRate", 0);
        // String.split on an empty preference returns one empty string, so mQQList gets one blank
        // entry in that case; show() guards against it by also checking the stored string.
        String[] qq = SPStaticUtils.getString("sidebarQQ").split(",");
        for (int i = 0; i < qq.length; i++) {
            mQQList.add(qq[i]);
        }
        initRecyclerView();
        initRecyclerViewLive();
        // Starts the chain getreviewstatus, then getreviewpptlist, then getreviewLivelist;
        // onRestart sends this same request again to reload everything.
        mPresenter.getreviewstatus(SPStaticUtils.getString("umcId"), SPStaticUtils.getString("courseId"), SPStaticUtils.getString("cstId"));
        // addFragment must come before initPolyvSet, which passes the danmu fragment created here
        // to the media controller and the auxiliary view.
        addFragment();
        initPolyvSet();
        initPolyvVideoView();
        // The watermark views' layout params are cached here so onConfigurationChanged can change
        // their margins without looking them up again.
        mLayoutParamsAgency = (RelativeLayout.LayoutParams) mIvAgency.getLayoutParams();
        mLayoutParamsAgencyLu = (RelativeLayout.LayoutParams) mIvAgencyLu.getLayoutParams();
        mLayoutParamsAgencyRu = (RelativeLayout.LayoutParams) mIvAgencyRu.getLayoutParams();
        mLayoutParamsAgencyId = (RelativeLayout.LayoutParams) mIvAgencyId.getLayoutParams();

        // With no custom watermark stored, the fixed default image goes into mIvAgency; otherwise
        // the stored position picks the view, and position 0 or any value outside 1 to 4 shows no
        // watermark at all.
        if (StringUtils.isEmpty(SPStaticUtils.getString("waterMark"))) {
            mIvAgency.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("http://static.example/Upload/unconfig/watermark.png")
                    .into(mIvAgency);
        } else {
            // Each non-zero case makes exactly one corner view visible and loads the stored
            // watermark path into it with Glide.
            switch (SPStaticUtils.getInt("waterMarkPosition")) {
                //无
                case 0:
                    break;
                //左上
                case 1:
                    mIvAgencyLu.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://static.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgencyLu);
                    break;
                //右上
                case 2:
                    mIvAgencyRu.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://static.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgencyRu);
                    break;
                //左下
                case 3:
                    mIvAgencyId.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://static.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgencyId);
                    break;
                //右下
                case 4:
                    mIvAgency.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("http://static.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgency);
                    break;
            }
        }
    }

    /**
     * 观看时长
     */
    private void playFinish() {
        // Judges the current item as finished and reports it; it is called from onPause,
        // onUserLeaveHint and the recorded-list click, before the item changes.
        if (mVideoRate == 0.0) {
            mVideoRate = 0.8;
        }
        // getDuration is in milliseconds and is divided by 1000 before comparison, so both sides
        // of the threshold are in seconds.
        LogUtils.e("播放时长：" + mPolyvVideoView.getVideoContentPlayedTime() + "总时长" + mPolyvVideoView.getDuration() / 1000);
        LogUtils.e("总时长的" + mVideoRate + "%：" + (mPolyvVideoView.getDuration() / 1000 * mVideoRate));
        // Finished when played seconds reach mVideoRate of the whole seconds of duration, or when
        // the watch-time counter is 0. Example: duration 600500 ms gives 600 by integer division,
        // times 0.8 is 480, so at least 480 played seconds are needed.
        if (mPolyvVideoView.getVideoContentPlayedTime() >= mPolyvVideoView.getDuration() / 1000 * mVideoRate || mPolyvVideoView.getWatchTimeDuration() == 0) {
            // mPPtId belongs to the item chosen by getreviewpptlist or by the last list click;
            // nothing is sent while it is empty, as before the list has loaded.
            if (!StringUtils.isEmpty(mPPtId)) {
                //上传ppt视频已看完成
                mPresenter.setreviewpptfinishflag(mUmcrId, mPPtId);
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The adapter starts with no data; getreviewpptlist fills it with setNewData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStringVideoAdapter = new StringVideoAdapter(R.layout.item_string_video_list, null);
        mRecyclerView.setAdapter(mStringVideoAdapter);
    }

    private void initRecyclerViewLive() {
        mRecyclerViewLive.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty like the recorded list and is filled by getreviewLivelist.
        mStringLiveNewAdapter = new StringLiveNewAdapter(R.layout.item_home_live, null);
        mRecyclerViewLive.setAdapter(mStringLiveNewAdapter);
        //动画
        mStringLiveNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //每次加载都执行动画
        mStringLiveNewAdapter.isFirstOnly(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the title bar and status bar and moves the watermarks 40dp in from the
        // side edge; portrait uses 10dp and restores the bars. setMargins takes left, top, right,
        // bottom.
        if (PolyvScreenUtils.isLandscape(this)) {
            // 横屏
            mLlTitleBar.setVisibility(View.GONE);
            if (BarUtils.isStatusBarVisible(this)) {
                //全屏
                BarUtils.setStatusBarVisibility(this, false);
            }
            // mIvAgency and mIvAgencyId both use right and bottom margins, so both are offset from
            // the bottom-right corner.
            mLayoutParamsAgency.setMargins(0, 0, SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            mIvAgency.setLayoutParams(mLayoutParamsAgency);
            // The top-left watermark gets a 40dp left margin and a 10dp top margin.
            mLayoutParamsAgencyLu.setMargins(SizeUtils.dp2px(40), SizeUtils.dp2px(10), 0, 0);
            mIvAgencyLu.setLayoutParams(mLayoutParamsAgencyLu);
            mLayoutParamsAgencyId.setMargins(0, 0, SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            mIvAgencyId.setLayoutParams(mLayoutParamsAgencyId);
            // The top-right watermark gets a 10dp top margin and a 40dp right margin.
            mLayoutParamsAgencyRu.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(40), 0);
            mIvAgencyRu.setLayoutParams(mLayoutParamsAgencyRu);
        } else {
            // 竖屏
            mLayoutParamsAgency.setMargins(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            mIvAgency.setLayoutParams(mLayoutParamsAgency);
            mLayoutParamsAgencyLu.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0, 0);
            mIvAgencyLu.setLayoutParams(mLayoutParamsAgencyLu);
            mLayoutParamsAgencyId.setMargins(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            mIvAgencyId.setLayoutParams(mLayoutParamsAgencyId);
            mLayoutParamsAgencyRu.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
            mIvAgencyRu.setLayoutParams(mLayoutParamsAgencyRu);
            // The status bar color and the no-status-bar full mode are set before the title bar is
            // shown again.
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.gray_ccc));
            BaseUtils.setNoStatusBarFullMode(this);
            mLlTitleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning after this activity was stopped, as after BatchDownloadActivity or a live
        // room, reruns the whole loading chain, so the lists refresh and initPlay reloads the
        // stored item.
        mPresenter.getreviewstatus(SPStaticUtils.getString("umcId"), SPStaticUtils.getString("courseId"), SPStaticUtils.getString("cstId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is hidden on every resume, so it only shows until the activity is first
        // resumed.
        mPolyvPlayerFirstStartView.hide();
        // isPlay was sampled in onPause; when playback had been running, the player and danmu
        // resume, and a pause advert keeps the picture-in-picture view hidden.
        if (isPlay) {
            mPolyvVideoView.onActivityResume();
            mPolyvPlayerDanmuFragment.resume();
            if (mPolyvPlayerAuxiliaryView.isPauseAdvert()) {
                mPolyvAuxiliaryVideoView.hide();
            }
        } else {
            //如果PPT视频播放之前已经点击了播放按钮，轮播图就不用显示了，没有就反之
            mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    mPolyvVideoView.onActivityResume();
                }
            });
            mPolyvVideoView.resume();
        }
        // The media controller resumes in both branches.
        mPolyvPlayerMediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //观看时长
        playFinish();
        // Sampled before onActivityStop so that it records the playback state the user left, which
        // onResume relies on to decide how to resume.
        isPlay = mPolyvVideoView.isPlaying();
        mPolyvVideoView.onActivityStop();
        mPolyvPlayerMediaController.pause();

        // Posts the last-watched item using the name and vid stored by getreviewpptlist or a list
        // click; nothing is posted when no name is stored for this umcId, and the review fields
        // are sent empty.
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(SPStaticUtils.getString("speakVideoName" + SPStaticUtils.getString("umcId")))) {
            params.put("umcid", SPStaticUtils.getString("umcId"));
            params.put("pvid", SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")));
            params.put("prname", SPStaticUtils.getString("speakVideoName" + SPStaticUtils.getString("umcId")));
            params.put("umcrid", "");
            params.put("rvid", "");
            params.put("reviewname", "");
            mPresenter.postCache(params);
        }
    }

    /**
     * The player, overlay views and controller are released and the loading dialog hidden before
     * super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        /**释放播放器**/
        mPolyvVideoView.destroy();
        /**释放题目view**/
        mPolyvPlayerQuestionView.hide();
        /**释放试听题目**/
        mPolyvPlayerAuditionView.hide();
        /**释放广告**/
        mPolyvPlayerAuxiliaryView.hide();
        /**释放预览图**/
        mPolyvPlayerFirstStartView.hide();
        /**释放控制条**/
        mPolyvPlayerMediaController.disable();
        /**隐藏加载状态的Dialog**/
        hideLoading();

        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        // Android calls this before onPause when the user leaves with Home or Recents; onPause
        // then calls playFinish again, so the finish request can go out twice for the same item.
        super.onUserLeaveHint();
        //观看时长
        playFinish();
    }

    @Override
    protected StringVideoContract.Presenter initPresenter() {
        return new StringVideoPresenter(this);
    }

    /**
     * 添加FragmentView
     */
    private void addFragment() {
        // The fragment object exists as soon as it is constructed, even though commit attaches it
        // later, which is why initPolyvSet can pass it on straight after this method.
        mPolyvPlayerDanmuFragment = new PolyvPlayerDanmuFragment();
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        // The tag "danmuFragment" identifies the fragment inside the fl_danmu container.
        tr.add(R.id.fl_danmu, mPolyvPlayerDanmuFragment, "danmuFragment");

        // 在线播放课程时加载课程封面
        if (getIntent().getBooleanExtra("isVlmsOnline", false)) {
            /**配置占位图**/
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.shape_empty_img_bg)
                    .error(R.drawable.shape_empty_img_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Only when the "isVlmsOnline" extra is true, the cover image of the Parcelable
            // "course" extra is loaded into mIvVlmsCover, bypassing the memory cache but caching
            // on disk, with the shape placeholder on error.
            Glide.with(mContext)
                    .load(getIntent().getExtras().<PolyvCoursesInfo.Course>getParcelable("course").cover_image)
                    .skipMemoryCache(true)
                    .apply(requestOptions)
                    .into(mIvVlmsCover);
        }
        // commit schedules the transaction instead of running it at once, so the fragment's own
        // views are created later on the main thread.
        tr.commit();
    }

    /**
     * 配置播放器相关view
     */
    private void initPolyvSet() {
        /**控制条初始化配置**/
        mPolyvPlayerMediaController.initConfig(mRelativeLayout);
        /**配置弹幕**/
        mPolyvPlayerMediaController.setDanmuFragment(mPolyvPlayerDanmuFragment);
        /**配置播放器view**/
        mPolyvPlayerQuestionView.setPolyvVideoView(mPolyvVideoView);
        // The question and audition overlays receive the player instance they show their content
        // over.
        mPolyvPlayerAuditionView.setPolyvVideoView(mPolyvVideoView);
        // The player drives mPbLoadingProgress during buffering; initPlay also hides it when
        // switching items.
        mPolyvVideoView.setPlayerBufferingIndicator(mPbLoadingProgress);
        // The auxiliary view gets both the player and the danmu fragment, which is why addFragment
        // must already have run.
        mPolyvPlayerAuxiliaryView.setPolyvVideoView(mPolyvVideoView);
        mPolyvPlayerAuxiliaryView.setDanmakuFragment(mPolyvPlayerDanmuFragment);
        /**关联view控件和媒体控制器**/
        mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);
        //配置画中画播放主业务播放主view
        mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);

        /**配置PolyvMarqueeView(跑马灯)**/
        marqueeItem = new PolyvMarqueeItem().setStyle(3)
                .setDuration(10000).setText(SPStaticUtils.getString("userId")).setSize(12).setColor(getResources().getColor(R.color.white))
                .setTextAlpha(70).setInterval(1000).setLifeTime(1000).setTweenTime(1000)
                .setHasStroke(false).setBlurStroke(false).setStrokeWidth(3).setStrokeColor(0xFFFF00FF).setStrokeAlpha(70);
        // The marquee shows the stored userId over the video with fixed style, timing and stroke
        // values, and setOpenMarquee in initPolyvVideoView enables it.
        mPolyvVideoView.setMarqueeView(mPolyvMarqueeView, marqueeItem);
    }

    /**
     * Enables player features and registers the listeners once from initView; the listeners read
     * activity fields when they fire, so they act on whichever item initPlay loaded last.
     */
    private void initPolyvVideoView() {
        /**配置PolyvVideoView参数**/
        mPolyvVideoView.setOpenAd(true);
        mPolyvVideoView.setOpenTeaser(true);
        mPolyvVideoView.setOpenQuestion(true);
        mPolyvVideoView.setOpenSRT(true);
        // Preloading is enabled with the second argument 2, as the SDK call takes it.
        mPolyvVideoView.setOpenPreload(true, 2);
        mPolyvVideoView.setOpenMarquee(true);
        // Auto-continue and the gesture detector are enabled here; the gesture detector is what
        // makes the gesture listeners below fire.
        mPolyvVideoView.setAutoContinue(true);
        mPolyvVideoView.setNeedGestureDetector(true);

        /**配置PolyvVideoView监听**/
        mPolyvVideoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Each item resets the progress view's maximum in initPlay, and it is set again
                // here from the new item's duration once the player is prepared.
                mPolyvPlayerMediaController.preparedView();
                mPolyvPlayerProgressView.setViewMaxValue(mPolyvVideoView.getDuration());
                mPolyvPlayerDanmuFragment.hide();
            }
        });
        mPolyvVideoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });

        mPolyvVideoView.setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // 701 and 702 are the Android MediaPlayer info codes for buffering start and end;
                // danmu pauses and resumes with them, and returning true marks the event handled.
                switch (what) {
                    // 开始缓冲
                    case 701:
                        mPolyvPlayerDanmuFragment.pause(false);
                        break;
                    // 缓冲结束
                    case 702:
                        mPolyvPlayerDanmuFragment.resume(false);
                        break;
                }
                return true;
            }
        });
        mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 get an error toast; the rest are only logged.
                if (status < 60) {
                    BaseUtils.showToast("状态错误");
                } else {
                    LogUtils.e(String.format("状态正常 %d", status));
                }
            }
        });
        mPolyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason final int errorCode) {
                // The message joins the SDK's text for the error code with the code itself, so the
                // toast and the dialog show the same text.
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode) + "(error code " + errorCode + ")";
                BaseUtils.showToast(message);
                AlertDialog.Builder alert = new AlertDialog.Builder(StringVideoActivity.this);
                alert.setTitle("错误");
                alert.setMessage(message);
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the view has a window token; showing an
                // AlertDialog without an attached window throws a BadTokenException.
                if (mPolyvVideoView.getWindowToken() != null) {
                    alert.show();
                }
                return true;
            }
        });
        mPolyvVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // Unlike the play-error listener, this one shows a fixed message with code 20001
                // and no dialog.
                BaseUtils.showToast("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                return true;
            }
        });
        mPolyvVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO polyvADMatterVO) {
                // The ad content is handed to the auxiliary view, which is hidden again by the
                // countdown's onEnd.
                mPolyvPlayerAuxiliaryView.show(polyvADMatterVO);
            }
        });
        mPolyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int i) {
                // The label is updated on each countdown tick with the seconds left and is made
                // visible on the first tick.
                mTvCountDown.setText("广告也精彩：" + i + "秒");
                mTvCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                mTvCountDown.setVisibility(View.GONE);
                mPolyvPlayerAuxiliaryView.hide();
            }
        });
        mPolyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                LogUtils.e("开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // Ads without a link do nothing when clicked.
                if (!StringUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        // Constructing a java.net.URL throws MalformedURLException for a bad
                        // syntax or an unknown protocol, which logs the error and opens nothing;
                        // only a link that passes goes into the ACTION_VIEW intent.
                        new URL(polyvADMatterVO.getAddrUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(polyvADMatterVO.getAddrUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (MalformedURLException e) {
                        LogUtils.e(PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    }
                }
            }
        });
        mPolyvVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO polyvQuestionVO) {
                // Type 0 goes to the question view and type 1 to the audition view; any other type
                // is ignored.
                switch (polyvQuestionVO.getType()) {
                    // 提问
                    case 0:
                        mPolyvPlayerQuestionView.show(polyvQuestionVO);
                        break;
                    // 试听
                    case 1:
                        mPolyvPlayerAuditionView.show(polyvQuestionVO);
                        break;
                }
            }
        });
        mPolyvVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String imgUrl) {
                // The teaser image goes to the same auxiliary view that ads use, and the teaser
                // countdown's onEnd hides it.
                mPolyvPlayerAuxiliaryView.show(imgUrl);
            }
        });
        mPolyvVideoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                mPolyvPlayerAuxiliaryView.hide();
            }
        });
        mPolyvVideoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(String s, int i) {

            }

            @Override
            public void onTips(String s) {
                mPolyvPlayerQuestionView.showAnswerTips(s);
            }
        });
        mPolyvVideoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                LogUtils.e("播放完成");
                //暂停弹幕
                mPolyvPlayerDanmuFragment.pause();
                // The index is read again from storage because list clicks and getreviewpptlist
                // store it there without updating this field.
                mAutoPlayPosition = SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"), 0);
                if (mVideoRate == 0.0) {
                    mVideoRate = 0.8;
                }
                LogUtils.e("播放时长：" + mPolyvVideoView.getVideoContentPlayedTime() + "总时长" + mPolyvVideoView.getDuration() / 1000);
                LogUtils.e("总时长的" + mVideoRate + "%：" + (mPolyvVideoView.getDuration() / 1000 * mVideoRate));
                // Same threshold as playFinish, applied to the item that just ended; the
                // two-argument flag is sent for the index before it is advanced.
                if (mPolyvVideoView.getVideoContentPlayedTime() >= mPolyvVideoView.getDuration() / 1000 * mVideoRate || mPolyvVideoView.getWatchTimeDuration() == 0) {
                    // The bounds and empty-id checks keep a stale stored index or an item without
                    // a ppt id from being reported.
                    if (mAutoPlayPosition < mStringPptListBean.getResults().size()
                            && !StringUtils.isEmpty(mStringPptListBean.getResults().get(mAutoPlayPosition).getPptId())) {
                        //上传ppt视频已看完成
                        mPresenter.setreviewpptfinishflag(mUmcrId, mStringPptListBean.getResults().get(mAutoPlayPosition).getPptId());
                    }
                }
                // Advances to the next item. Example: with 5 items, index 3 moves to 4 and plays;
                // index 4 moves to 5, fails the check below, and playback stops with the stored
                // index left at 4.
                mAutoPlayPosition++;
                if (mAutoPlayPosition <= mStringPptListBean.getResults().size() - 1) {
                    mVid = mStringPptListBean.getResults().get(mAutoPlayPosition).getPvideoID();
                    mTvStringName.setText(mStringPptListBean.getResults().get(mAutoPlayPosition).getPptName());
                    mTvPlayTimes.setText("观看次数：" + mStringPptListBean.getResults().get(mAutoPlayPosition).getPlayTimes());
                    // The stored index is written on every pass of the loop with the same value,
                    // and only the new item keeps its selected flag.
                    for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                        SPStaticUtils.put("stringVideoPosition" + SPStaticUtils.getString("umcId"), mAutoPlayPosition);
                        if (i == mAutoPlayPosition) {
                            mStringPptListBean.getResults().get(i).setSelected(true);
                        } else {
                            mStringPptListBean.getResults().get(i).setSelected(false);
                        }
                    }
                    mStringVideoAdapter.notifyDataSetChanged();
                    // Plays the local file at its downloaded bitrate only when a download record
                    // exists for the vid and its percent is 1; otherwise it streams at bitrate 1.
                    // getDownVid reads the whole table each time it is called.
                    if (getDownVid(mVid) != null && getDownVid(mVid).getPercent() == 1) {
                        initPlay(mVid, getDownVid(mVid).getBitrate(), true);
                    } else {
                        initPlay(mVid, 1, false);
                    }
                    // The three-argument call with "1" is sent when an item starts, as in the
                    // initial load and the list click.
                    if (!StringUtils.isEmpty(mStringPptListBean.getResults().get(mAutoPlayPosition).getPptId())) {
                        //上传ppt视频已看
                        mPresenter.setreviewpptfinishflag(mUmcrId, mStringPptListBean.getResults().get(mAutoPlayPosition).getPptId(), "1");
                    }
                }
            }
        });
        mPolyvVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(List<PolyvSRTItemVO> srtList) {
                // Local subtitle text is cleared first, so it stays empty when the list is null or
                // holds no top- or bottom-centered entry.
                super.onVideoSRT(srtList);
                /**本地顶部字幕在此处接收**/
                mTvCaption.setText("");
                if (srtList != null) {
                    // Later entries overwrite earlier ones, so the last top- or bottom-centered
                    // entry wins.
                    for (PolyvSRTItemVO itemVO : srtList) {
                        if (itemVO.isBottomCenterSubTitle()) {
                            mTvCaption.setText(itemVO.getSubTitle());
                        } else if (itemVO.isTopCenterSubTitle()) {
                            mTvCaption.setText(itemVO.getSubTitle());
                        }
                    }
                }
                // The caption view is made visible even when its text is empty; initPlay hides it
                // again on the next switch.
                mTvCaption.setVisibility(View.VISIBLE);
            }
        });
        mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", stop, slide, mPolyvVideoView.getBrightness(StringVideoActivity.this)));
                // Brightness rises 5 per callback, capped at 100. Example: 97 becomes 102 and is
                // clamped to 100.
                int brightness = mPolyvVideoView.getBrightness(StringVideoActivity.this);
                brightness += 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                mPolyvVideoView.setBrightness(StringVideoActivity.this, brightness);
                mPolyvPlayerLightView.setViewLightValue(brightness, slide);
            }
        });
        mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", stop, slide, mPolyvVideoView.getBrightness(StringVideoActivity.this)));
                // Brightness falls 5 per callback, floored at 0.
                int brightness = mPolyvVideoView.getBrightness(StringVideoActivity.this);
                brightness -= 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                mPolyvVideoView.setBrightness(StringVideoActivity.this, brightness);
                mPolyvPlayerLightView.setViewLightValue(brightness, slide);
            }
        });
        mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", stop, slide, mPolyvVideoView.getVolume()));
                // Volume rises 10 per callback, capped at 100. Example: 95 becomes 105 and is
                // clamped to 100.
                int volume = mPolyvVideoView.getVolume();
                volume += 10;
                if (volume > 100) {
                    volume = 100;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setViewVolumeValue(volume, slide);
            }
        });
        mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", stop, slide, mPolyvVideoView.getVolume()));
                // Volume falls 10 per callback, floored at 0.
                int volume = mPolyvVideoView.getVolume();
                volume -= 10;
                if (volume < 0) {
                    volume = 0;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setViewVolumeValue(volume, slide);
            }
        });
        mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                LogUtils.e(String.format("SwipeLeft %b %b", stop, slide));
                // Rewind gesture: each callback with slide false steps the target back 10000 ms,
                // and a callback with slide true seeks there and resets the target.
                int second = 10000;
                // mFastForwardPos 0 means no gesture in progress, so the first callback starts
                // from the current position.
                if (mFastForwardPos == 0) {
                    mFastForwardPos = mPolyvVideoView.getCurrentPosition();
                }
                if (slide) {
                    // The -1 floor is clamped to 0 before seeking, so a rewind past the start
                    // seeks to the beginning.
                    if (mFastForwardPos < 0) {
                        mFastForwardPos = 0;
                    }
                    mPolyvVideoView.seekTo(mFastForwardPos);
                    mPolyvPlayerDanmuFragment.seekTo();
                    // Seeking after playback has completed does not restart it, so playback and
                    // danmu are started again explicitly.
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                        mPolyvPlayerDanmuFragment.resume();
                    }
                    mFastForwardPos = 0;
                } else {
                    mFastForwardPos -= second;
                    // Floors at -1 rather than 0 so the next step does not read the sentinel 0 and
                    // restart from the current position. Example: from 15000, one step gives 5000,
                    // the next gives -5000 which becomes -1, and on release it seeks to 0.
                    if (mFastForwardPos <= 0) {
                        mFastForwardPos = -1;
                    }
                }
                // The progress view shows the pending target on each callback; the last argument
                // is false here and true in the forward handler.
                mPolyvPlayerProgressView.setViewProgressValue(mFastForwardPos, mPolyvVideoView.getDuration(), slide, false);
            }
        });
        mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                LogUtils.e(String.format("SwipeRight %b %b", stop, slide));
                // Forward gesture: same accumulate-then-apply scheme as the rewind handler,
                // stepping 10000 ms and capping at the duration.
                int second = 10000;
                if (mFastForwardPos == 0) {
                    mFastForwardPos = mPolyvVideoView.getCurrentPosition();
                }
                if (slide) {
                    // Caps the target at the duration before it is applied.
                    if (mFastForwardPos > mPolyvVideoView.getDuration()) {
                        mFastForwardPos = mPolyvVideoView.getDuration();
                    }
                    // While not completed, the seek alone is enough; after completion, it seeks
                    // and restarts playback, unless the target is the very end, where nothing is
                    // done.
                    if (!mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.seekTo(mFastForwardPos);
                        mPolyvPlayerDanmuFragment.seekTo();
                    } else {
                        if (mPolyvVideoView.isCompletedState() && mFastForwardPos != mPolyvVideoView.getDuration()) {
                            //如果播放完成后快进/快退，直接跳转到指定位置播放
                            mPolyvVideoView.seekTo(mFastForwardPos);
                            mPolyvPlayerDanmuFragment.seekTo();
                            mPolyvVideoView.start();
                            mPolyvPlayerDanmuFragment.resume();
                        }
                    }
                    mFastForwardPos = 0;
                } else {
                    // Example: at 55000 in a 60000 ms video, one step gives 65000, which is capped
                    // at 60000.
                    mFastForwardPos += second;
                    if (mFastForwardPos > mPolyvVideoView.getDuration()) {
                        mFastForwardPos = mPolyvVideoView.getDuration();
                    }
                }
                mPolyvPlayerProgressView.setViewProgressValue(mFastForwardPos, mPolyvVideoView.getDuration(), slide, true);
            }
        });
        mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean stop, boolean slide) {
                // Taps toggle the media controller only while the player is in a playback state;
                // taps at other times are ignored.
                if (mPolyvVideoView.isInPlaybackState()) {
                    if (mPolyvPlayerMediaController != null) {
                        if (mPolyvPlayerMediaController.isShowing()) {
                            mPolyvPlayerMediaController.hide();
                        } else {
                            mPolyvPlayerMediaController.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The field initializer runs when the activity is constructed, before initView, so the item
     * assigned in initPolyvSet is the one that stays.
     */
    private PolyvMarqueeItem marqueeItem = null;

    /**
     * @param vid       视频ID
     * @param bitrate   播放码率
     * @param isLocal   是否本地播放: true 本地, false 网络
     */
    private void initPlay(String vid, int bitrate, boolean isLocal) {
        // The previous item is released first, and every overlay, caption and countdown it may
        // have shown is hidden before the new vid is set, so nothing from the old item stays on
        // screen.
        mPolyvVideoView.release();
        /**隐藏外部字幕**/
        mTvCaption.setVisibility(View.GONE);
        /**隐藏控制条**/
        mPolyvPlayerMediaController.hide();
        /**隐藏缓冲动画界面**/
        mPbLoadingProgress.setVisibility(View.GONE);
        /**隐藏视频提问题目view**/
        mPolyvPlayerQuestionView.hide();
        /**隐藏视频试听提问view**/
        mPolyvPlayerAuditionView.hide();
        /**隐藏视频画中画区域view**/
        mPolyvAuxiliaryVideoView.hide();
        /**隐藏视频画中画区域缓冲动画**/
        mPrLoadingProgressAuxiliary.setVisibility(View.GONE);
        /**隐藏视频画中画区域的辅助view**/
        mPolyvPlayerAuxiliaryView.hide();
        /**隐藏视频画中画区域的倒计时**/
        mTvCountDown.setVisibility(View.GONE);
        /**隐藏PPT视频第一次播放之前的轮播图**/
        mPolyvPlayerFirstStartView.hide();
        /**重置视频总时长缓存信息**/
        mPolyvPlayerProgressView.resetMaxValue();

        /**切换PolyvDanmuView和videoId**/
        mPolyvPlayerDanmuFragment.setVid(vid, mPolyvVideoView);
        /**配置视频id**/
        mPolyvVideoView.setVid(vid, bitrate, isLocal);
        /**屏幕及view高度及状态设置**/
        PolyvScreenUtils.generateHeight16_9(this);
        /**视频放置方式，竖屏或横屏**/
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        // A missing extra defaults to the portrait code 4, and an unknown code comes back null
        // from getPlayMode, so both cases end up in portrait.
        if (playMode == null) {
            playMode = PlayMode.portrait;
        }
        // The controller is switched to the chosen orientation after the 16:9 height has been
        // applied.
        switch (playMode) {
            case landScape:
                mPolyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:
                mPolyvPlayerMediaController.changeToPortrait();
                break;
        }
    }

    private void download(String vid, String title, String courseImg) {
        // The video's info is loaded asynchronously; a null result shows a failure toast and
        // offers no bitrate dialog.
        Video.loadVideo(vid, new Video.OnVideoLoaded() {

            @Override
            public void onloaded(Video video) {
                if (video == null) {
                    BaseUtils.showToast("获取下载信息失败，请重试");
                    return;
                }

                // The offered bitrate names depend on the number of definitions the video reports.
                final String[] bitRateNameArray = PolyvBitRate.getBitRateNameArray(video.getDfNum());

                // Item 0 is preselected, but nothing happens until the user taps a choice.
                new AlertDialog.Builder(mContext).setTitle("请选择下载码率").setSingleChoiceItems(
                        bitRateNameArray, 0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Dialog positions start at 0 and bitrates at 1. Example: the
                                // first name maps to bitrate 1 and the second to bitrate 2.
                                int bitrate = which + 1;

                                PolyvDownloadInfo info = new PolyvDownloadInfo(
                                        vid, title, video.getDuration(), video.getFileSizeMatchVideoType(bitrate),
                                        bitrate, SPStaticUtils.getString("userId"), SPStaticUtils.getString("courseId"),
                                        SPStaticUtils.getString("courseName"), courseImg, "", SPStaticUtils.getString("cstId"), SPStaticUtils.getString("specialName"));
                                // A missing database helper is treated the same as an existing
                                // record: the user gets the exists toast and no download starts.
                                if (downloadSQLiteHelper == null || downloadSQLiteHelper.isAdd(info)) {
                                    BaseUtils.showToast("下载任务已经存在");
                                    dialog.dismiss();
                                    return;
                                }
                                // The record is inserted before the download starts, so a repeat
                                // tap is already seen as a duplicate.
                                downloadSQLiteHelper.insert(info);

                                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
                                downloader.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {
                                    public void onDownload(long current, long total) {
                                    }

                                    // On success, a fresh helper instance is fetched and every
                                    // stored record with this vid is updated with the values 1 and
                                    // 1.
                                    public void onDownloadSuccess() {
                                        LogUtils.e(title + "  下载成功");
                                        PolyvDownloadSQLiteHelper downloadRecord = PolyvDownloadSQLiteHelper.getInstance(StringVideoActivity.this);
                                        List<PolyvDownloadInfo> infos = downloadRecord.getAll();

                                        for (int i = 0; i < infos.size(); i++) {
                                            if (infos.get(i).getVid().equals(vid)) {
                                                downloadRecord.update(infos.get(i), 1, 1);
                                            }
                                        }
                                    }

                                    public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                                        LogUtils.e(title + "  下载失败");
                                    }
                                });
                                // Starting the download and the success toast do not wait for the
                                // download itself.
                                downloader.start(mContext);
                                BaseUtils.showToast("已成功添加到缓存中");
                                dialog.dismiss();
                            }
                        }
                ).show();
            }

        });
    }

    /**
     * 获取下载的实体
     */
    private PolyvDownloadInfo getDownVid(String vid) {
        // Scans every stored record and returns the first one whose vid matches; it returns null
        // when none match, and callers check percent 1 to tell a finished download.
        PolyvDownloadSQLiteHelper downloadSQLiteHelpers = PolyvDownloadSQLiteHelper.getInstance(this);
        List<PolyvDownloadInfo> infos = downloadSQLiteHelpers.getAll();
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getVid().equals(vid)) {
                return infos.get(i);
            }
        }
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_screening, R.id.tv_download})
    public void onViewClicked(View view) {
        // The three clickable views are bound with ButterKnife's OnClick; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_download:
                Intent intent = new Intent(this, BatchDownloadActivity.class);
                // mStringPptListBean is only set once getreviewpptlist has run, so before then the
                // extra carries null.
                intent.putExtra("stringPptListBean", mStringPptListBean);
                startActivity(intent);
                break;
            case R.id.tv_screening:
                showXPopupFilter(view);
                break;
        }
    }

    /**
     * 筛选
     */
    private void showXPopupFilter(View v) {
        // A new popup is built on each call, anchored below the tapped view with no shadow
        // background; its options are wired in onCreated.
        mXPopupPartShadowFilter = (XPopupPartShadow) new XPopup.Builder(mContext)
                .atView(v)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupFilter(popupView);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }
                })
                .asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_string_live));
        mXPopupPartShadowFilter.show();
    }

    /**
     * 初始化筛选
     */
    private void initXPopupFilter(BasePopupView popupView) {
        // The three options only switch which lists are visible and copy their own text to
        // mTvScreening; the list data is left as it is.
        TextView tvAll = popupView.findViewById(R.id.tv_all);
        TextView tvRecorded = popupView.findViewById(R.id.tv_recorded);
        TextView tvLive = popupView.findViewById(R.id.tv_lice);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                mTvScreening.setText(tvAll.getText().toString());
                // "All" shows both lists.
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerViewLive.setVisibility(View.VISIBLE);
            }
        });
        tvRecorded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                mTvScreening.setText(tvRecorded.getText().toString());
                // The recorded option shows only the recorded list.
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerViewLive.setVisibility(View.GONE);
            }
        });
        tvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                mTvScreening.setText(tvLive.getText().toString());
                // The live option shows only the live list.
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerViewLive.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getreviewLivelist(StringLiveListBean bean) {
        // When both lists are empty, a toast is chosen by an exact match on the stored specialName
        // and the method returns before the live adapter gets data. It reads mStringPptListBean,
        // so the response must arrive after getreviewpptlist has assigned it.
        if (mStringPptListBean.getResults().size() == 0 && bean.getResults().size() == 0) {
            if (SPStaticUtils.getString("specialName").equals("考前密训班")) {
                BaseUtils.showToast("当前班型录播视频未上线，请切换班型或进入“我的直播”观看课程直播");
            } else {
                BaseUtils.showToast("该班型视频正在准备中！");
            }
            return;
        }
        // The adapter is refilled, and the click listener is set again, on every live-list
        // response.
        mStringLiveNewAdapter.setNewData(bean.getResults());
        mStringLiveNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 only shows a toast, status 1 enters the live room, and status 2 plays
                // the replay; any other status does nothing.
                switch (bean.getResults().get(position).getLiveStatus()) {
                    case 0:
                        //未开始
                        BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                        break;
                    case 1:
                        // Recorded items are deselected so that no recorded row looks current
                        // while the live session is open.
                        if (mStringPptListBean != null) {
                            for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                                mStringPptListBean.getResults().get(i).setSelected(false);
                            }
                            mStringVideoAdapter.notifyDataSetChanged();
                            for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                                mStringPptListBean.getResults().get(i).setSelected(false);
                            }
                        }
                        // isLook 1 records the visit, stores the session's isOnline value and logs
                        // into the live channel; otherwise the no-access dialog names the
                        // session's scene, and scenes outside 1 to 5 show nothing.
                        if (bean.getResults().get(position).getIsLook() == 1) {
                            mPresenter.AddUserLiveRecord(bean.getResults().get(position).getChannelId(), SPStaticUtils.getString("umcId"), bean.getResults().get(position).getId());
                            SPStaticUtils.put("isOnline", bean.getResults().get(position).getIsOnline());
                            BaseLiveUtils.loginLive(StringVideoActivity.this, bean.getResults().get(position).getChannelId());
                        } else {
                            switch (bean.getResults().get(position).getLiveScene()) {
                                case 1:
                                    show("课程");
                                    break;
                                case 2:
                                    show("分组");
                                    break;
                                case 3:
                                    show("商品");
                                    break;
                                case 4:
                                    show("引流");
                                    break;
                                case 5:
                                    show("班型");
                                    break;
                            }
                        }
                        break;
                    case 2:
                        // Ended sessions also deselect the recorded list before deciding whether a
                        // replay can be played.
                        if (mStringPptListBean != null) {
                            for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
                                mStringPptListBean.getResults().get(i).setSelected(false);
                            }
                            mStringVideoAdapter.notifyDataSetChanged();
                        }
                        if (bean.getResults().get(position).getIsLook() == 1) {
                            // isBackLive 2 or an empty videoId means the replay is not ready, so a
                            // toast is shown and nothing plays.
                            if (bean.getResults().get(position).getIsBackLive() == 2) {
                                BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                return;
                            }
                            if (StringUtils.isEmpty(bean.getResults().get(position).getVideoId())) {
                                BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                return;
                            }
                            mTvStringName.setText(bean.getResults().get(position).getTitle());
                            // The replay shows a play count of 0 and streams its replayId at
                            // bitrate 1; the stored index and mPPtId are left alone, so a later
                            // playFinish still refers to the last recorded item.
                            mTvPlayTimes.setText("观看次数：0");
                            initPlay(bean.getResults().get(position).getReplayId(), 1, false);
                        } else {
                            switch (bean.getResults().get(position).getLiveScene()) {
                                case 1:
                                    show("课程");
                                    break;
                                case 2:
                                    show("分组");
                                    break;
                                case 3:
                                    show("商品");
                                    break;
                                case 4:
                                    show("引流");
                                    break;
                                case 5:
                                    show("班型");
                                    break;
                            }
                        }
                        break;
                }
            }
        });
    }

    //无观看权限时的提示
    private void show(String s) {
        // The dialog message names the scene passed in; the listener given here handles the
        // contact button.
        BaseYcDialog.showDialog("抱歉，此直播只针对开通该" + s + "的学员开放，请联系教务老师了解更多！", "联系老师", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();
                // Types "3" and "4" open WebViewActivity with status "7"; any other type shows the
                // contact list only when the list is non-empty and the stored string is not empty,
                // since an empty string still splits into one entry.
                if (SPStaticUtils.getString("sidebarQQType").equals("3") || SPStaticUtils.getString("sidebarQQType").equals("4")) {
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("status", "7");
                    startActivity(mIntent);
                } else {
                    if (mQQList.size() != 0 && !StringUtils.isEmpty(SPStaticUtils.getString("sidebarQQ"))) {
                        showXPopupQQ();
                    } else {
                        BaseUtils.showToast("咨询老师不在哦！");
                    }
                }
            }
        });
    }

    /**
     * 弹出qq列表
     */
    private void showXPopupQQ() {
        // The popup is built only on the first call, so onCreated wires its list once; later calls
        // only show it again.
        if (mXPopupBottomQQ == null) {
            mXPopupBottomQQ = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupQQ(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_qq));
        }
        mXPopupBottomQQ.show();

    }

    private void initXPopupQQ(BasePopupView popupView) {
        // The cancel button closes the popup without acting on any entry.
        TextView cancelView = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mQQList rather than copying it.
        QQListAdapter qqListAdapter = new QQListAdapter(R.layout.item_qq_list, mQQList);
        recyclerView.setAdapter(qqListAdapter);
        qqListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // Type "5" copies the chosen number to the clipboard; any other type opens a chat
                // through a custom URI scheme with that number.
                if (SPStaticUtils.getString("sidebarQQType").equals("5")) {
                    ClipboardUtils.copyText(mQQList.get(position));
                    BaseUtils.showToast("复制成功!");
                } else {
                    try {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mQQList.get(position);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseUtils.showToast("请检查是否安装QQ");
                    }
                }
            }
        });
    }

    /**
     * Id of the recorded item that playFinish reports; set in getreviewpptlist and by list clicks,
     * and empty until the list loads.
     */
    private String mPPtId;

    @Override
    public void getreviewpptlist(StringPptListBean bean) {
        // The live list is requested even when the recorded list is empty, so the both-empty toast
        // in getreviewLivelist can still appear; that callback reads mStringPptListBean, assigned
        // just below.
        mPresenter.getreviewLivelist(mUmcrId);
        mRelativeLayout.setVisibility(View.VISIBLE);
        mLlDetails.setVisibility(View.VISIBLE);
        // The viewer id is "r" followed by mUmcrId. Example: mUmcrId "1234" gives "r1234".
        PolyvSDKClient.getInstance().setViewerId("r" + mUmcrId);
        mStringPptListBean = bean;
        // With no recorded items, nothing plays and the recorded adapter keeps no data.
        if (mStringPptListBean.getResults().size() == 0) {
            return;
        }
        for (int i = 0; i < mStringPptListBean.getResults().size(); i++) {
            mStringPptListBean.getResults().get(i).setSelected(false);
            // mPPtId becomes the id of the item at the stored index, provided that index is in
            // range; the comparison is by id, so several items sharing that id all lead to the
            // same value.
            if (SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"), 0) < bean.getResults().size() &&
                    mStringPptListBean.getResults().get(i).getPptId().equals(mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"), 0)).getPptId())) {
                mPPtId = mStringPptListBean.getResults().get(i).getPptId();
            }
        }
        // The stored index is resumed only when it is non-zero and in range. Example: index 3 with
        // 10 items resumes item 3; index 12 with 10 items falls to the else branch, which plays
        // item 0 and overwrites the stored index with 0.
        if (SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"), 0) != 0 &&
                SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"), 0) < mStringPptListBean.getResults().size()) {
            initPlay(mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPvideoID(), 1, false);
            mTvStringName.setText(mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPptName());
            mTvPlayTimes.setText("观看次数：" + mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPlayTimes());
            mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).setSelected(true);
            // The name and vid are stored under keys ending in the umcId, which onPause posts back
            // through postCache.
            SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPptName());
            SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPvideoID());
            if (!StringUtils.isEmpty(mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPptId())) {
                mPresenter.setreviewpptfinishflag(mUmcrId, mStringPptListBean.getResults().get(SPStaticUtils.getInt("stringVideoPosition" + SPStaticUtils.getString("umcId"))).getPptId(), "1");
            }
        } else {
            // Fresh start on item 0: selection, index, name and vid are all reset to that item.
            initPlay(mStringPptListBean.getResults().get(0).getPvideoID(), 1, false);
            mTvStringName.setText(mStringPptListBean.getResults().get(0).getPptName());
            mTvPlayTimes.setText("观看次数：" + mStringPptListBean.getResults().get(0).getPlayTimes());
            mStringPptListBean.getResults().get(0).setSelected(true);
            SPStaticUtils.put("stringVideoPosition" + SPStaticUtils.getString("umcId"), 0);
            SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mStringPptListBean.getResults().get(0).getPptName());
            SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), mStringPptListBean.getResults().get(0).getPvideoID());
            // The start flag uses mAutoPlayPosition, which is 0 at first but is moved by the
            // completion listener, so on a later reload it can point at an item other than 0.
            if (mAutoPlayPosition < mStringPptListBean.getResults().size()
                    && !StringUtils.isEmpty(mStringPptListBean.getResults().get(mAutoPlayPosition).getPptId())) {
                mPresenter.setreviewpptfinishflag(mUmcrId, mStringPptListBean.getResults().get(mAutoPlayPosition).getPptId(), "1");
            }
        }
        // The list shows the same bean object that mStringPptListBean holds, so changing a
        // selected flag on one is visible through the other.
        mStringVideoAdapter.setNewData(bean.getResults());
        mStringVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // playFinish runs before mPPtId is overwritten, so the item being left is the one
                // judged and reported.
                playFinish();
                mPPtId = bean.getResults().get(position).getPptId();
                // Only the tapped row keeps its selected flag.
                for (int i = 0; i < bean.getResults().size(); i++) {
                    if (i == position) {
                        bean.getResults().get(i).setSelected(true);
                    } else {
                        bean.getResults().get(i).setSelected(false);
                    }
                }
                mStringVideoAdapter.notifyDataSetChanged();
                // List clicks always stream at bitrate 1; only the completion listener's
                // auto-advance checks for a finished download.
                initPlay(bean.getResults().get(position).getPvideoID(), 1, false);
                mTvStringName.setText(bean.getResults().get(position).getPptName());
                mTvPlayTimes.setText("观看次数：" + bean.getResults().get(position).getPlayTimes());
                // The index, name and vid are stored for auto-advance, for resuming after a reload
                // and for the post in onPause.
                SPStaticUtils.put("stringVideoPosition" + SPStaticUtils.getString("umcId"), position);
                SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), bean.getResults().get(position).getPptName());
                SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), bean.getResults().get(position).getPvideoID());
                if (!StringUtils.isEmpty(mStringPptListBean.getResults().get(position).getPptId())) {
                    mPresenter.setreviewpptfinishflag(mUmcrId, mStringPptListBean.getResults().get(position).getPptId(), "1");
                }
            }
        });

    }

    @Override
    public void setreviewpptfinishflag(BaseBean bean) {
        // The response of the finish and start flags is only logged.
        LogUtils.e("setpptfinishflag成功");
    }

    @Override
    public void getreviewstatus(BaseListBean bean) {
        // A ret of -1 shows the empty view and ends the chain here; any other ret becomes mUmcrId
        // as a decimal string. Example: ret 1234 gives "1234", which then requests the video list.
        if (bean.getRet() == -1) {
            mLlEmptyView.setVisibility(View.VISIBLE);
        } else {
            mLlEmptyView.setVisibility(View.GONE);
            mUmcrId = bean.getRet() + "";
            mPresenter.getreviewpptlist(mUmcrId);
        }
    }

    @Override
    public void AddUserLiveRecord(BaseBean bean) {

    }

    /**
     * Answers the post sent in onPause; the response is not used.
     */
    @Override
    public void postCache(BaseBean bean) {

    }

    @Override
    public void AddUserBackLiveRecord(BaseBean bean) {

    }
}
