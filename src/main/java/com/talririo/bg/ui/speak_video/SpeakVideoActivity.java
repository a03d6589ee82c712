/*
 * Plays course videos in a Polyv player next to a three-level chapter tree, with a lecture-notes
 * tab, homework, Q&A, favourites and offline-cache entry points. initView asks the presenter for
 * the chapter list. getcoursechapter picks the lesson to resume, or the first level-3 entry, fills
 * the tree and asks for that lesson's sibling list. getcatipart picks the lesson's index in that
 * list and starts it through initPlay. The completion listener advances autoPlayPosition and plays
 * the next sibling, and EventBus events from the tree switch lessons. The methods share mCatId,
 * the three course names, autoPlayPosition and the SPStaticUtils keys
 * "speakVideoName"/"speakVideoVid" plus umcId and "speakVideoPosition", and playFinish reports
 * watched progress before any of these change.
 */
package com.talririo.bg.ui.speak_video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.event_bus.SpeakVideoEventBus;
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.model.CourseChapterBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.SpeakVideoAdapter;
import com.talririo.bg.ui.answer_publish.AnswerActivity;
import com.talririo.bg.ui.cache.BatchDownloadActivity;
import com.talririo.bg.ui.homework.HomeworkActivity;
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
import com.talririo.bg.ui.speak_video.three_recycler_view.Level0Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level1Item;
import com.talririo.bg.ui.speak_video.three_recycler_view.Level2Item;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupFullScreen;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说课视频
 */

public class SpeakVideoActivity extends BaseActivity<SpeakVideoContract.Presenter> implements
        SpeakVideoContract.View {
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_directory)
    LinearLayout mLlDirectory;
    @BindView(R.id.tv_directory)
    TextView mTvDirectory;
    @BindView(R.id.iv_directory)
    ImageView mIvDirectory;
    @BindView(R.id.ll_notes)
    LinearLayout mLlNotes;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;
    @BindView(R.id.iv_notes)
    ImageView mIvNotes;
    @BindView(R.id.ll_navigation)
    LinearLayout mLlNavigation;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Adapter for the expandable chapter tree; it starts empty and is filled from generateData
     * once the chapter list arrives.
     */
    private SpeakVideoAdapter mSpeakVideoAdapter;
    /**
     * Flat list of every chapter entry at all three levels, set in getcoursechapter; name lookups,
     * tree building, auto-advance and the cache screen all walk it, so they assume the chapter
     * response has already arrived.
     */
    private CourseChapterBean mCourseChapterBean;
    /**
     * Sibling lessons under the current second-level chapter, replaced on each getcatipart
     * response; autoPlayPosition and the stored "speakVideoPosition" are indexes into its results.
     */
    private CatiPartBean mCatiPartBean;
    @BindView(R.id.rl_notes)
    RelativeLayout mRlNotes;
    @BindView(R.id.tv_path)
    TextView mTvPath;
    @BindView(R.id.tv_cat_name)
    TextView mTvCatName;
    /**
     * Catalogue id of the lesson now selected; playFinish and the Q&A button use it, and
     * getcatipart matches it against the sibling list to find the play index.
     */
    private String mCatId;
    /**
     * Parent (level-2) id of the current lesson, passed to getcatipart to fetch the sibling list.
     */
    private String mFartherCatId;
    /**
     * Top-level (level-1) id of the current lesson, used to find its level-1 name and its row
     * index in list1.
     */
    private String mFirstCatId;
    @BindView(R.id.ll_homework)
    LinearLayout mLlHomework;
    /**
     * Marquee settings created once in initPolyvSet and handed to the video view.
     */
    private PolyvMarqueeItem marqueeItem = null;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mPolyvPlayerMediaController;
    @BindView(R.id.polyv_player_question_view)
    PolyvPlayerQuestionView mPolyvPlayerQuestionView;
    @BindView(R.id.polyv_player_audition_view)
    PolyvPlayerAuditionView mPolyvPlayerAuditionView;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    @BindView(R.id.pb_loading_progress)
    ProgressBar mPbLoadingProgress;
    @BindView(R.id.tv_caption)
    TextView mTvCaption;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    @BindView(R.id.pr_loading_progress_auxiliary)
    ProgressBar mPrLoadingProgressAuxiliary;
    @BindView(R.id.polyv_player_auxiliary_view)
    PolyvPlayerAuxiliaryView mPolyvPlayerAuxiliaryView;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.fl_danmu)
    FrameLayout mFlDanmu;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView mPolyvMarqueeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    @BindView(R.id.iv_vlms_cover)
    ImageView mIvVlmsCover;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    /**
     * Full-screen notes popup, built on first use by showXPopupFullScreen and reused after that.
     */
    private XPopupFullScreen mXPopupFullScreen;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_speak_answer)
    LinearLayout mLlSpeakAnswer;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.iv_default)
    ImageView mIvDefault;
    /**
     * Danmu overlay fragment, created in addFragment; initPolyvSet, initPlay and most playback
     * listeners pause, resume or seek it in step with the video.
     */
    private PolyvPlayerDanmuFragment mPolyvPlayerDanmuFragment;
    /**
     * Fraction of the video duration that counts as watched; read from storage in initView, and 0
     * is replaced by 0.8 at first use in playFinish or on completion.
     */
    private double mVideoRate;
    @BindView(R.id.ll_catalog)
    LinearLayout mLlCatalog;
    @BindView(R.id.iv_agency)
    ImageView mIvAgency;// 水印
    @BindView(R.id.iv_agency_lu)
    ImageView mIvAgencyLu;// 水印左上
    @BindView(R.id.iv_agency_ru)
    ImageView mIvAgencyRu;// 水印右上
    @BindView(R.id.iv_agency_id)
    ImageView mIvAgencyId;
    /**
     * Layout params of the four watermark views, cached in initView so onConfigurationChanged can
     * change their margins and apply them again.
     */
    private RelativeLayout.LayoutParams mLayoutParamsAgency, mLayoutParamsAgencyLu, mLayoutParamsAgencyRu, mLayoutParamsAgencyId;
    private Intent mIntent;
    /**
     * Level-1, level-2 and level-3 names of the current lesson; they form the path text, the
     * stored resume name and the adapter's highlight.
     */
    private String mCourseName1;
    private String mCourseName2 = "";
    private String mCourseName3 = "";
    /**
     * Video id chosen for the next lesson by the completion listener.
     */
    private String mVid;
    //快进或快退的进度
    private int fastForwardPos = 0;
    /**
     * Index into mCatiPartBean's results of the lesson playing; the notes tab, the full-screen
     * notes and auto-advance read it.
     */
    private int autoPlayPosition = 0;
    /**
     * Level-1, level-2 and level-3 entries of the chapter list, split by getcoursechapter; list1's
     * order gives the row index stored for the tree, and list3's first entry is the default
     * lesson.
     */
    private List<CourseChapterBean.ResultsBean> list1 = new ArrayList<>();
    private List<CourseChapterBean.ResultsBean> list2 = new ArrayList<>();
    private List<CourseChapterBean.ResultsBean> list3 = new ArrayList<>();
    @BindView(R.id.ll_collection_video)
    LinearLayout mLlCollectionVideo;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_play_times)
    TextView mTvPlayTimes;
    @BindView(R.id.ll_cache)
    LinearLayout mLlCache;
    /**
     * Whether the video was playing when the activity paused, so onResume knows whether to resume
     * it or only wait on the preview view.
     */
    private boolean isPlay = false;

    /**
     * Presenter that runs the chapter, lesson, finish-flag, favourite and cache requests and calls
     * back the View methods below.
     */
    @Override
    protected SpeakVideoContract.Presenter initPresenter() {
        return new SpeakVideoPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_speak_video;
    }

    /**
     * Order matters here: addFragment must create the danmu fragment before initPolyvSet hands it
     * to the controller, and the adapter must exist before the chapter request's answer is
     * handled.
     */
    @Override
    protected void initView() {
        //窗口设为半透明格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        EventBus.getDefault().register(this);
        mLlTitleBar.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText(SPStaticUtils.getString("specialName"));
        mTvDirectory.setTextSize(16);
        mTvNotes.setTextSize(12);
        initWebView(mWebView);

        // 0 is the default when nothing is stored, and later code reads it as "use 0.8".
        mVideoRate = SPStaticUtils.getFloat("videoRate", 0);
        addFragment();
        initPolyvSet();
        initPolyvVideoView();
        initRecyclerView();
        // Starts the chain: the answer arrives in getcoursechapter, which in turn requests the
        // sibling list.
        mPresenter.getcoursechapter(SPStaticUtils.getString("umcId"), "1");

        // The casts rely on the watermark views sitting directly inside a RelativeLayout.
        mLayoutParamsAgency = (RelativeLayout.LayoutParams) mIvAgency.getLayoutParams();
        mLayoutParamsAgencyLu = (RelativeLayout.LayoutParams) mIvAgencyLu.getLayoutParams();
        mLayoutParamsAgencyRu = (RelativeLayout.LayoutParams) mIvAgencyRu.getLayoutParams();
        mLayoutParamsAgencyId = (RelativeLayout.LayoutParams) mIvAgencyId.getLayoutParams();

        // With no custom watermark stored, a fixed default image goes into the mIvAgency slot and
        // waterMarkPosition is ignored.
        if (StringUtils.isEmpty(SPStaticUtils.getString("waterMark"))) {
            mIvAgency.setVisibility(View.VISIBLE);
            Glide.with(SpeakVideoActivity.this)
                    .load("http://ppt.example/Upload/unconfig/watermark.png")
                    .into(mIvAgency);
        } else {
            //1 左上，2 右上
            switch (SPStaticUtils.getInt("waterMarkPosition")) {
                // Positions 3 and 4 use the id view and the default-corner view; any other stored
                // value leaves all four watermark views hidden.
                case 1:
                    mIvAgencyLu.setVisibility(View.VISIBLE);
                    Glide.with(SpeakVideoActivity.this)
                            .load("http://ppt.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgencyLu);
                    break;
                case 2:
                    mIvAgencyRu.setVisibility(View.VISIBLE);
                    Glide.with(SpeakVideoActivity.this)
                            .load("http://ppt.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgencyRu);
                    break;
                case 3:
                    mIvAgencyId.setVisibility(View.VISIBLE);
                    Glide.with(SpeakVideoActivity.this)
                            .load("http://ppt.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgencyId);
                    break;
                case 4:
                    mIvAgency.setVisibility(View.VISIBLE);
                    Glide.with(SpeakVideoActivity.this)
                            .load("http://ppt.example/" + SPStaticUtils.getString("waterMark"))
                            .into(mIvAgency);
                    break;
            }
        }
        // The stored isQa flag alone decides whether the Q&A entry is offered.
        if (SPStaticUtils.getBoolean("isQa")) {
            mLlSpeakAnswer.setVisibility(View.VISIBLE);
        } else {
            mLlSpeakAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPolyvPlayerFirstStartView.hide();
        if (isPlay) {
            mPolyvVideoView.onActivityResume();
            mPolyvPlayerDanmuFragment.resume();
            // A pause advert belongs to the paused state, so the auxiliary video view is hidden
            // when playback comes back.
            if (mPolyvPlayerAuxiliaryView.isPauseAdvert()) {
                mPolyvAuxiliaryVideoView.hide();
            }
        } else {
            mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    mPolyvVideoView.onActivityResume();
                }
            });
            mPolyvVideoView.resume();
        }
        // The media controller is resumed in both branches.
        mPolyvPlayerMediaController.resume();
    }

    @Override
    protected void onPause() {
        // playFinish runs first, while the player still holds the position and duration it reads;
        // onActivityStop comes afterwards.
        playFinish();
        // Recorded before the player is stopped, because after onActivityStop isPlaying no longer
        // reflects what the user was doing.
        isPlay = mPolyvVideoView.isPlaying();
        mPolyvVideoView.onActivityStop();
        mPolyvPlayerMediaController.pause();
        // Posts the last-watched lesson (user id, stored vid and the "a > b > c" path name) to the
        // server; the three review fields are sent empty. Nothing is posted when no lesson name
        // has been stored for this user.
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(SPStaticUtils.getString("speakVideoName" + SPStaticUtils.getString("umcId")))) {
            map.put("umcid", SPStaticUtils.getString("umcId"));// 用户id
            map.put("pvid", SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")));// 视频id
            map.put("prname", SPStaticUtils.getString("speakVideoName" + SPStaticUtils.getString("umcId")));// 知识点名称
            map.put("umcrid", "");// 复习用户id
            map.put("rvid", "");// 复习视频id
            map.put("reviewname", "");// 复习知识名称

            mPresenter.postCache(map);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPolyvVideoView.destroy();
        mPolyvPlayerQuestionView.hide();
        mPolyvPlayerAuditionView.hide();
        mPolyvPlayerAuxiliaryView.hide();
        mPolyvPlayerFirstStartView.hide();
        mPolyvPlayerMediaController.disable();
        hideLoading();
        super.onDestroy();
    }

    /**
     * The adapter starts with null data, so the empty view, which reads "暂无" plus the stored
     * special name, shows until the chapter list arrives.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSpeakVideoAdapter = new SpeakVideoAdapter(null);
        mRecyclerView.setAdapter(mSpeakVideoAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ((ImageView) view.findViewById(R.id.iv_no)).setImageResource(R.drawable.icon_empty_list1);
        ((TextView) view.findViewById(R.id.tv_content)).setText("暂无" + SPStaticUtils.getString("specialName"));
        mSpeakVideoAdapter.setEmptyView(view);
    }

    /**
     * Builds the tree from each parent's sonCatIdSet, a '|'-separated list of child ids; for
     * example "12|15" splits into "12" and "15", and each token is matched against the catIds of
     * the next level. Child order therefore follows that list, not the response order.
     */
    private ArrayList<MultiItemEntity> generateData2() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        // Local lists that shadow the fields of the same names, so this build leaves the field
        // lists untouched.
        List<CourseChapterBean.ResultsBean> list1 = new ArrayList<>();
        List<CourseChapterBean.ResultsBean> list2 = new ArrayList<>();
        List<CourseChapterBean.ResultsBean> list3 = new ArrayList<>();
        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
            if (mCourseChapterBean.getResults().get(i).getLevel() == 1) {
                list1.add(mCourseChapterBean.getResults().get(i));
            }
            if (mCourseChapterBean.getResults().get(i).getLevel() == 2) {
                list2.add(mCourseChapterBean.getResults().get(i));
            }
            if (mCourseChapterBean.getResults().get(i).getLevel() == 3) {
                list3.add(mCourseChapterBean.getResults().get(i));
            }
        }
        for (int i = 0; i < list1.size(); i++) {
            Level0Item lv0 = new Level0Item(list1.get(i).getCatName(),
                    list1.get(i).getPassKnowledgeScore(),
                    list1.get(i).getPptNum());
            String s = list1.get(i).getSonCatIdSet();
            String[] arr = s.split("\\|");
            for (int ii = 0; ii < arr.length; ii++) {
                for (int j = 0; j < list2.size(); j++) {
                    if (arr[ii].equals(list2.get(j).getCatId())) {
                        Level1Item lv1 = new Level1Item(list2.get(j).getCatName(),
                                list2.get(j).getPassKnowledgeScore(),
                                list2.get(j).getPptNum());
                        String s2 = list2.get(j).getSonCatIdSet();
                        String[] arr2 = s2.split("\\|");
                        lv0.addSubItem(lv1);
                        for (int k = 0; k < arr2.length; k++) {
                            for (int j2 = 0; j2 < list3.size(); j2++) {
                                if (arr2[k].equals(list3.get(j2).getCatId())) {
                                    Level2Item lv2 = new Level2Item(list3.get(j2).getCatName(),
                                            list3.get(j2).getPvideoID(),
                                            list3.get(j2).getCatId(),
                                            list3.get(j2).getFartherCatId(),
                                            list3.get(j2).getFirstCatid(),
                                            list3.get(j2).getIsDown());
                                    lv1.addSubItem(lv2);
                                }
                            }
                        }
                    }
                }
            }
            res.add(lv0);
        }
        return res;
    }

    /**
     * Builds the tree from parent links: every entry whose fartherCatId is "0" becomes a root,
     * entries whose fartherCatId equals a root's catId become its level-1 children, and their own
     * children become level-2 leaves. Example: A(catId 1, parent 0), B(2, parent 1), C(3, parent
     * 2) gives A > B > C. Within each level the order follows the flat list.
     */
    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
            if (mCourseChapterBean.getResults().get(i).getFartherCatId().equals("0")) {
                Level0Item lv0 = new Level0Item(mCourseChapterBean.getResults().get(i).getCatName(),
                        mCourseChapterBean.getResults().get(i).getPassKnowledgeScore(),
                        mCourseChapterBean.getResults().get(i).getPptNum());
                for (int i1 = 0; i1 < mCourseChapterBean.getResults().size(); i1++) {
                    if (mCourseChapterBean.getResults().get(i).getCatId().equals(mCourseChapterBean.getResults().get(i1).getFartherCatId())) {
                        Level1Item lv1 = new Level1Item(mCourseChapterBean.getResults().get(i1).getCatName(),
                                mCourseChapterBean.getResults().get(i1).getPassKnowledgeScore(),
                                mCourseChapterBean.getResults().get(i1).getPptNum());
                        lv0.addSubItem(lv1);
                        for (int i2 = 0; i2 < mCourseChapterBean.getResults().size(); i2++) {
                            if (mCourseChapterBean.getResults().get(i1).getCatId().equals(mCourseChapterBean.getResults().get(i2).getFartherCatId())) {
                                // Only leaves carry the video id, catalogue ids and download flag
                                // that the adapter's lesson rows need.
                                Level2Item lv2 = new Level2Item(mCourseChapterBean.getResults().get(i2).getCatName(),
                                        mCourseChapterBean.getResults().get(i2).getPvideoID(),
                                        mCourseChapterBean.getResults().get(i2).getCatId(),
                                        mCourseChapterBean.getResults().get(i2).getFartherCatId(),
                                        mCourseChapterBean.getResults().get(i2).getFirstCatid(),
                                        mCourseChapterBean.getResults().get(i2).getIsDown());
                                lv1.addSubItem(lv2);
                            }
                        }
                    }
                }
                res.add(lv0);
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PolyvScreenUtils.isLandscape(this)) {
            mLlTitleBar.setVisibility(View.GONE);
            if (BarUtils.isStatusBarVisible(this)) {
                BarUtils.setStatusBarVisibility(this, false);
            }
            //横屏下，设置水印与边缘距离
            mLayoutParamsAgency.setMargins(0, 0, SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            mIvAgency.setLayoutParams(mLayoutParamsAgency);
            mLayoutParamsAgencyLu.setMargins(SizeUtils.dp2px(40), SizeUtils.dp2px(10), 0, 0);
            mIvAgencyLu.setLayoutParams(mLayoutParamsAgencyLu);
            mLayoutParamsAgencyId.setMargins(0, 0, SizeUtils.dp2px(40), SizeUtils.dp2px(10));
            mIvAgencyId.setLayoutParams(mLayoutParamsAgencyId);
            mLayoutParamsAgencyRu.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(40), 0);
            mIvAgencyRu.setLayoutParams(mLayoutParamsAgencyRu);
        } else {
            //设置水印与边缘距离
            mLayoutParamsAgency.setMargins(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            mIvAgency.setLayoutParams(mLayoutParamsAgency);
            mLayoutParamsAgencyLu.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0, 0);
            mIvAgencyLu.setLayoutParams(mLayoutParamsAgencyLu);
            mLayoutParamsAgencyId.setMargins(0, 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            mIvAgencyId.setLayoutParams(mLayoutParamsAgencyId);
            mLayoutParamsAgencyRu.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
            mIvAgencyRu.setLayoutParams(mLayoutParamsAgencyRu);

            BaseUtils.setNoStatusBarFullMode(this);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.gray_ccc));//设置状态栏颜色
            mLlTitleBar.setVisibility(View.VISIBLE);
            if (BarUtils.isNavBarVisible(this)) {
                LogUtils.e("有导航栏");
                // One LayoutParams instance with a bottom margin equal to the navigation bar
                // height is given to both the catalog and the notes pane.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, 0, 0, BarUtils.getNavBarHeight());//让导航栏不遮挡布局
                mLlCatalog.setLayoutParams(linearParams);
                mRlNotes.setLayoutParams(linearParams);
            } else {
                LogUtils.e("没导航栏");
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        playFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpeakVideoEventBus event) {
        if (StringUtils.isEmpty(event.pvideoId)) {
            BaseUtils.showToast("测试账号无法观看该视频");
            return;
        }
        // Must run before mCatId is replaced, or the finish flag would be sent for the new lesson.
        playFinish();
        mCatId = event.catId;
        mFartherCatId = event.fartherCatId;
        mFirstCatId = event.firstCatId;
        mPresenter.getcatipart(SPStaticUtils.getString("umcId"), event.fartherCatId, SPStaticUtils.getString("courseId"));
        // A full scan with no break, so if an id appears more than once the last match supplies
        // the name.
        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
            if (event.catId.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                mCourseName3 = mCourseChapterBean.getResults().get(i).getCatName();
            }
            if (event.fartherCatId.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                mCourseName2 = mCourseChapterBean.getResults().get(i).getCatName();
            }
            if (event.firstCatId.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                mCourseName1 = mCourseChapterBean.getResults().get(i).getCatName();
            }
        }
        SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mCourseName1 + " > " + mCourseName2 + " > " + mCourseName3);
        // getcatipart plays the stored vid when it is not empty, so this value decides which video
        // starts once the sibling list arrives.
        SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), event.pvideoId);
        mTvPath.setText(mCourseName1 + "/ " + mCourseName2 + "/ " + mCourseName3);
        mTvCatName.setText(mCourseName3);
        mSpeakVideoAdapter.setSelectedCourseName(mCourseName1, mCourseName2, mCourseName3);
        mSpeakVideoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventScrollBy(BaseEventBusMessage messageEvent) {
        if (messageEvent.type.equals("scrollBy")) {
            if (!StringUtils.isEmpty(messageEvent.content)) {
                if (messageEvent.content.equals(list1.get(list1.size() - 1).getCatName())) {
                    mRecyclerView.scrollToPosition(mSpeakVideoAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Sets up a notes WebView with JavaScript, pinch zoom without on-screen buttons, and
     * wide-viewport overview so a page fits the screen width; it is used for both the inline and
     * the full-screen notes.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Returning true consumes long presses, so the WebView shows no text-selection or context
        // menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Adds the danmu fragment to fl_danmu. When the intent sets isVlmsOnline it also loads the
     * Parcelable course's cover image into the cover view, skipping the memory cache. Both paths
     * commit the transaction exactly once.
     */
    private void addFragment() {
        mPolyvPlayerDanmuFragment = new PolyvPlayerDanmuFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_danmu, mPolyvPlayerDanmuFragment, "danmuFragment");
        if (!getIntent().getBooleanExtra("isVlmsOnline", false)) {
            transaction.commit();
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.shape_empty_img_bg)
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        PolyvCoursesInfo.Course course = (PolyvCoursesInfo.Course) getIntent().getExtras().getParcelable("course");
        Glide.with(mContext)
                .load(course.cover_image)
                .skipMemoryCache(true)// 跳过内存缓存
                .apply(requestOptions)
                .into(mIvVlmsCover);
        transaction.commit();
    }

    private void initPolyvSet() {
        // Links the controller, question, audition and auxiliary views to the one video view, so
        // ads, questions and danmu all follow the same playback.
        mPolyvPlayerMediaController.initConfig(mRelativeLayout);
        mPolyvPlayerMediaController.setDanmuFragment(mPolyvPlayerDanmuFragment);
        mPolyvPlayerQuestionView.setPolyvVideoView(mPolyvVideoView);
        mPolyvPlayerAuditionView.setPolyvVideoView(mPolyvVideoView);
        mPolyvVideoView.setPlayerBufferingIndicator(mPbLoadingProgress);

        mPolyvPlayerAuxiliaryView.setPolyvVideoView(mPolyvVideoView);
        mPolyvPlayerAuxiliaryView.setDanmakuFragment(mPolyvPlayerDanmuFragment);

        //		设置同一个PolyvMediaController
        mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);

//		设置加载辅助视频
        mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);

//		开启跑马灯
//		mPolyvMarqueeView显示跑马灯的位置
        mPolyvVideoView.setMarqueeView(
                mPolyvMarqueeView,
                marqueeItem = new PolyvMarqueeItem()
                        .setStyle(3)
                        .setDuration(10000)
                        //学员号
                        .setText(SPStaticUtils.getString("userId"))
                        .setSize(12)
                        .setColor(getResources().getColor(R.color.white))
                        .setTextAlpha(70)
                        .setInterval(1000)
                        .setLifeTime(1000)
                        .setTweenTime(1000)
                        .setHasStroke(false)
                        .setBlurStroke(false)
                        .setStrokeWidth(3)
                        .setStrokeColor(0xFFFF00FF)
                        .setStrokeAlpha(70));
    }

    /**
     * Turns on ads, teasers, in-video questions, subtitles, preloading, marquee, auto-continue and
     * gesture detection, then registers the listeners that tie player events to the overlay views
     * and the lesson sequence.
     */
    private void initPolyvVideoView() {
        mPolyvVideoView.setOpenAd(true);
        mPolyvVideoView.setOpenTeaser(true);
        mPolyvVideoView.setOpenQuestion(true);
        mPolyvVideoView.setOpenSRT(true);
        mPolyvVideoView.setOpenPreload(true, 2);
        mPolyvVideoView.setOpenMarquee(true);
        mPolyvVideoView.setAutoContinue(true);
        mPolyvVideoView.setNeedGestureDetector(true);//打开手势

        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mPolyvPlayerMediaController.preparedView();//为播放器准备好视图
                mPolyvPlayerProgressView.setViewMaxValue(mPolyvVideoView.getDuration());
                mPolyvPlayerDanmuFragment.hide();
            }
        });
        mPolyvVideoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    case 701:// 缓冲开始
                        mPolyvPlayerDanmuFragment.pause(false);
                        break;
                    case 702:// 缓冲结束
                        mPolyvPlayerDanmuFragment.resume(false);
                        break;
                }
                return true;
            }
        });
        mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status values below 60 show an error toast; any other value is only logged.
                if (status < 60) {
                    BaseUtils.showToast("状态错误");
                } else {
                    LogUtils.e(String.format("状态正常 %d", status));
                }
            }
        });
        mPolyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason) {
                String msg = PolyvErrorMessageUtils.getPlayErrorMessage(errorReason) + "(error code " + errorReason + ")";
                BaseUtils.showToast(msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(SpeakVideoActivity.this);
                builder.setTitle("错误");
                builder.setMessage(msg);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // A dialog needs a live window; once the view is detached its window token is null
                // and show() would fail, so only the toast appears.
                if (mPolyvVideoView.getWindowToken() != null) {
                    builder.show();
                }
                return true;
            }
        });
        mPolyvVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // Generic player failures show a fixed message with code 20001, and returning true
                // marks the error as handled.
                BaseUtils.showToast("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                return true;
            }
        });
        mPolyvVideoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO adMatter) {
                // Advert material is shown through the auxiliary overlay, which the countdown's
                // onEnd hides again.
                mPolyvPlayerAuxiliaryView.show(adMatter);
            }
        });
        mPolyvVideoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // The countdown label shows the remaining advert seconds and is hidden in onEnd.
                mTvCountDown.setText("广告也精彩：" + time + "秒");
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
                if (!StringUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        URL url = new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        LogUtils.e(PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                } else {
                    return;
                }
            }
        });
        mPolyvVideoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO polyvQuestionVO) {
                // Question type 0 goes to the question overlay and type 1 to the audition overlay;
                // other types are ignored.
                switch (polyvQuestionVO.getType()) {
                    case 0:
                        mPolyvPlayerQuestionView.show(polyvQuestionVO);
                        break;
                    case 1:
                        mPolyvPlayerAuditionView.show(polyvQuestionVO);
                        break;
                }

            }
        });
        mPolyvVideoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String teaserImg) {
                // Teaser images use the same auxiliary overlay as adverts and are hidden when the
                // teaser countdown ends.
                mPolyvPlayerAuxiliaryView.show(teaserImg);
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
            public void onTips(String webUrl) {
                // Only the web-address variant of answer tips is shown; the image-and-style
                // variant is left empty.
                mPolyvPlayerQuestionView.showAnswerTips(webUrl);
            }

            @Override
            public void onTips(String imgUrl, int style) {
            }
        });
        ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                LogUtils.e("播放完成");
                mPolyvPlayerDanmuFragment.pause();
                // The play index comes from storage, as getcatipart last saved it, not from the
                // field.
                autoPlayPosition = SPStaticUtils.getInt("speakVideoPosition", 0);
                if (mVideoRate == 0) {
                    mVideoRate = 0.8;
                }
                LogUtils.e("播放时长：" + mPolyvVideoView.getVideoContentPlayedTime() + "总时长" + mPolyvVideoView.getDuration() / 1000);
                LogUtils.e("总时长的" + mVideoRate + "%：" + mPolyvVideoView.getDuration() / 1000 * mVideoRate);
                // Finished means played seconds ≥ duration / 1000 × rate. Example: a 600000 ms
                // video at rate 0.8 needs 480 s, so 500 s passes. A watch-time duration of 0 also
                // counts as finished.
                if (mPolyvVideoView.getVideoContentPlayedTime() >= mPolyvVideoView.getDuration() / 1000 * mVideoRate || mPolyvVideoView.getWatchTimeDuration() == 0) {
                    if (!StringUtils.isEmpty(mCatiPartBean.getResults().get(autoPlayPosition).getCatId())) {
                        mPresenter.setpptfinishflag("0",
                                SPStaticUtils.getString("umcId"),
                                mCatiPartBean.getResults().get(autoPlayPosition).getCatId());
                    }
                }
                // The index moves on even when nothing was reported, so a half-watched lesson
                // still leads to the next one.
                autoPlayPosition++;
                // The favourite icon and label follow the next lesson's collection id, where "0"
                // means not collected.
                if (autoPlayPosition < mCatiPartBean.getResults().size()) {
                    if (mCatiPartBean.getResults().get(autoPlayPosition).getMyCollectionId().equals("0")) {
                        mIvCollection.setImageResource(R.drawable.icon_collection_unselected);
                        mTvCollection.setText("收藏");
                    } else {
                        mIvCollection.setImageResource(R.drawable.icon_collection_selected);
                        mTvCollection.setText("取消收藏");
                    }
                }
                if (autoPlayPosition <= mCatiPartBean.getResults().size() - 1) {
                    mCatId = mCatiPartBean.getResults().get(autoPlayPosition).getCatId();
                    mVid = mCatiPartBean.getResults().get(autoPlayPosition).getPvideoID();
                    mPresenter.getcatipart(SPStaticUtils.getString("umcId"), mFartherCatId, SPStaticUtils.getString("courseId"));
                    // Defaults to the first entry, so the parent and top-level lookups below still
                    // have an entry to read if mCatId is not in the flat list.
                    CourseChapterBean.ResultsBean resultsBean = mCourseChapterBean.getResults().get(0);
                    for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                        if (mCatId.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                            resultsBean = mCourseChapterBean.getResults().get(i);
                            mCourseName3 = mCourseChapterBean.getResults().get(i).getCatName();
                            // The parent and top-level ids are refreshed from the new lesson, so
                            // later requests and the tree highlight follow it.
                            mFartherCatId = mCourseChapterBean.getResults().get(i).getFartherCatId();
                            mFirstCatId = mCourseChapterBean.getResults().get(i).getFirstCatid();
                        }
                    }

                    for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                        if (resultsBean.getFartherCatId().equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                            mCourseName2 = mCourseChapterBean.getResults().get(i).getCatName();
                        }
                    }

                    for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                        if (resultsBean.getFirstCatid().equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                            mCourseName1 = mCourseChapterBean.getResults().get(i).getCatName();
                        }
                    }
                    SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mCourseName1 + " > " + mCourseName2 + " > " + mCourseName3);
                    SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), mVid);
                    mTvPath.setText(mCourseName1 + "/ " + mCourseName2 + "/ " + mCourseName3);
                    mTvCatName.setText(mCourseName3);
                    mSpeakVideoAdapter.setSelectedCourseName(mCourseName1, mCourseName2, mCourseName3);
                    mSpeakVideoAdapter.notifyDataSetChanged();

                    // A record whose percent is exactly 1 is a finished download; it plays at the
                    // stored bitrate with true as the third argument. Anything else streams at
                    // bitrate 1 with false.
                    if (getDownVid(mVid) != null) {
                        if (getDownVid(mVid).getPercent() == 1) {
                            initPlay(mVid, getDownVid(mVid).getBitrate(), true);
                            SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), mVid);
                            return;
                        }
                    }
                    initPlay(mVid, 1, false);
                    SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), mVid);
                }
            }
        });
        mPolyvVideoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(List<PolyvSRTItemVO> srtList) {
                super.onVideoSRT(srtList);
                mTvCaption.setText("");
                if (srtList != null) {
                    for (PolyvSRTItemVO item : srtList) {
                        if (item.isBottomCenterSubTitle()) {
                            mTvCaption.setText(item.getSubTitle());
                        } else if (item.isTopCenterSubTitle()) {
                            mTvCaption.setText(item.getSubTitle());
                        } else {
                            continue;
                        }
                    }
                }
                mTvCaption.setVisibility(View.VISIBLE);
            }
        });

        mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isClick, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", isClick, isEnd, mPolyvVideoView.getBrightness(SpeakVideoActivity.this)));
                int brightness = mPolyvVideoView.getBrightness(SpeakVideoActivity.this) + 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                mPolyvVideoView.setBrightness(SpeakVideoActivity.this, brightness);
                mPolyvPlayerLightView.setViewLightValue(brightness, isEnd);
            }
        });
        mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isClick, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", isClick, isEnd, mPolyvVideoView.getBrightness(SpeakVideoActivity.this)));
                int brightness = mPolyvVideoView.getBrightness(SpeakVideoActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                mPolyvVideoView.setBrightness(SpeakVideoActivity.this, brightness);
                mPolyvPlayerLightView.setViewLightValue(brightness, isEnd);
            }
        });
        mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isClick, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", isClick, isEnd, mPolyvVideoView.getVolume()));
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
            public void callback(boolean isClick, boolean isEnd) {
                LogUtils.e(String.format("LeftUp %b %b brightness %d", isClick, isEnd, mPolyvVideoView.getVolume()));
                int volume = mPolyvVideoView.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                mPolyvVideoView.setVolume(volume);
                mPolyvPlayerVolumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isClick, boolean isEnd) {
                LogUtils.e(String.format("SwipeLeft %b %b", isClick, isEnd));
                if (fastForwardPos == 0) {
                    fastForwardPos = mPolyvVideoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    mPolyvVideoView.seekTo(fastForwardPos);
                    mPolyvPlayerDanmuFragment.seekTo();
                    // If the video had already completed, seeking alone would not play it, so
                    // playback and danmu are restarted.
                    if (mPolyvVideoView.isCompletedState()) {
                        mPolyvVideoView.start();
                        mPolyvPlayerDanmuFragment.resume();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos - 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                mPolyvPlayerProgressView.setViewProgressValue(fastForwardPos, mPolyvVideoView.getDuration(), isEnd, false);
            }
        });
        mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isClick, boolean isEnd) {
                LogUtils.e(String.format("SwipeRight %b %b", isClick, isEnd));
                if (fastForwardPos == 0) {
                    fastForwardPos = mPolyvVideoView.getCurrentPosition();
                }
                if (isEnd) {
                    if (fastForwardPos > mPolyvVideoView.getDuration()) {
                        fastForwardPos = mPolyvVideoView.getDuration();
                    }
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
            public void callback(boolean isDoubleClick, boolean isLandscape) {
                if (!mPolyvVideoView.isInPlaybackState() || mPolyvPlayerMediaController == null) {
                    return;
                }
                if (mPolyvPlayerMediaController.isShowing()) {
                    mPolyvPlayerMediaController.hide();
                } else {
                    mPolyvPlayerMediaController.show();
                }
            }
        });
    }

    private void initPlay(String vid, int bitrate, boolean isAuditionOpen) {
        // Prepares a new video: it releases the current one, hides every overlay and indicator,
        // resets the progress maximum, and points the danmu fragment and the player at the new
        // vid. It then sizes the player to 16:9 and applies the orientation from the intent's
        // playMode.
        mPolyvVideoView.release();
        mTvCaption.setVisibility(View.GONE);
        mPolyvPlayerMediaController.hide();
        mPbLoadingProgress.setVisibility(View.GONE);
        mPolyvPlayerQuestionView.hide();
        mPolyvPlayerAuditionView.hide();
        mPolyvAuxiliaryVideoView.hide();
        mPrLoadingProgressAuxiliary.setVisibility(View.GONE);
        mPolyvPlayerAuxiliaryView.hide();
        mTvCountDown.setVisibility(View.GONE);
        mPolyvPlayerFirstStartView.hide();
        mPolyvPlayerProgressView.resetMaxValue();

        // 切换播放视频
        mPolyvPlayerDanmuFragment.setVid(vid, mPolyvVideoView);
        mPolyvVideoView.setVid(vid, bitrate, isAuditionOpen);

        //generateHeight动态获取视频宽高
        PolyvScreenUtils.generateHeight16_9(this);

        // A missing extra defaults to portrait's code 4; an unknown code maps to null and is also
        // treated as portrait.
        PlayMode playModeFromClient = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playModeFromClient == null) {
            playModeFromClient = PlayMode.portrait;
        }
        switch (playModeFromClient) {
            case landScape:
                mPolyvPlayerMediaController.changeToLandscape();
                break;
            case portrait:
                mPolyvPlayerMediaController.changeToPortrait();
                break;
        }
    }

    /**
     * Reports the current lesson (mCatId) as finished when played seconds reach duration / 1000 ×
     * rate or watch time is 0, using 0.8 when the rate is 0. It is called before the lesson
     * changes or the activity leaves the foreground.
     */
    private void playFinish() {
        if (mVideoRate == 0) {
            mVideoRate = 0.8;
        }
        LogUtils.e("播放时长：" + mPolyvVideoView.getVideoContentPlayedTime() + "总时长" + mPolyvVideoView.getDuration() / 1000);
        LogUtils.e("总时长的" + mVideoRate + "%：" + mPolyvVideoView.getDuration() / 1000 * mVideoRate);
        if (mPolyvVideoView.getVideoContentPlayedTime() >= mPolyvVideoView.getDuration() / 1000 * mVideoRate || mPolyvVideoView.getWatchTimeDuration() == 0) {
            // No request is sent until a lesson has been selected.
            if (!StringUtils.isEmpty(mCatId)) {
                mPresenter.setpptfinishflag("0",
                        SPStaticUtils.getString("umcId"),
                        mCatId);
            }
        }
    }

    /**
     * Scans every stored download record and returns the first whose vid matches, or null when the
     * video was never downloaded.
     */
    private PolyvDownloadInfo getDownVid(String vid) {
        List<PolyvDownloadInfo> downloadInfoList = PolyvDownloadSQLiteHelper.getInstance(this).getAll();

        for (int i = 0; i < downloadInfoList.size(); i++) {
            if (downloadInfoList.get(i).getVid().equals(vid)) {
                return downloadInfoList.get(i);
            }
        }
        return null;
    }

    @OnClick({R.id.iv_back, R.id.ll_directory, R.id.ll_notes, R.id.ll_homework, R.id.iv_full_screen, R.id.ll_speak_answer, R.id.ll_collection_video, R.id.ll_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_directory:
                // The active tab is drawn at 16sp in black with its indicator shown, the other at
                // 12sp in gray; switching to the directory also clears the notes WebView with an
                // empty page.
                mTvDirectory.setTextSize(16);
                mTvDirectory.setTextColor(getResources().getColor(R.color.black));
                mIvDirectory.setVisibility(View.VISIBLE);

                mTvNotes.setTextSize(12);
                mTvNotes.setTextColor(getResources().getColor(R.color.gray));
                mIvNotes.setVisibility(View.INVISIBLE);
                mRlNotes.setVisibility(View.GONE);
                mWebView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                break;
            case R.id.ll_notes:
                mTvNotes.setTextSize(16);
                mTvNotes.setTextColor(getResources().getColor(R.color.black));
                mIvNotes.setVisibility(View.VISIBLE);

                mTvDirectory.setTextSize(12);
                mTvDirectory.setTextColor(getResources().getColor(R.color.gray));
                mIvDirectory.setVisibility(View.INVISIBLE);
                mRlNotes.setVisibility(View.VISIBLE);
                // Notes come from the lesson at autoPlayPosition, loaded as HTML without a base
                // URL.
                mWebView.loadDataWithBaseURL(null, mCatiPartBean.getResults().get(autoPlayPosition).getLectureNotes(), "text/html", "UTF-8", null);
                break;
            case R.id.ll_homework:
                if (mCatiPartBean != null) {
                    // Homework uses the stored position, not autoPlayPosition; a lesson with zero
                    // exercises shows a toast and does not open the screen.
                    if (mCatiPartBean.getResults().get(SPStaticUtils.getInt("speakVideoPosition")).getExerNum() == 0) {
                        BaseUtils.showToast("该知识点没有习题");
                        return;
                    }
                    mIntent = new Intent(this, HomeworkActivity.class);
                    mIntent.putExtra("catiPartBean", (Serializable) mCatiPartBean.getResults().get(SPStaticUtils.getInt("speakVideoPosition")));
                    startActivity(mIntent);
                }
                break;
            case R.id.iv_full_screen:
                //全屏
                showXPopupFullScreen();
                break;
            case R.id.ll_speak_answer:
                // If the selected lesson exists in the sibling list without a video id, a dialog
                // is shown and the Q&A screen is not opened.
                if (mCatId != null) {
                    for (int i = 0; i < mCatiPartBean.getResults().size(); i++) {
                        if (mCatId.equals(mCatiPartBean.getResults().get(i).getCatId())) {
                            if (StringUtils.isEmpty(mCatiPartBean.getResults().get(i).getPvideoID())) {
                                BaseYcDialog.showDialogSingle("该课件暂无视频！");
                                return;
                            }
                        }
                    }
                }
                mIntent = new Intent(this, AnswerActivity.class);
                mIntent.putExtra("catiPartBean", (Serializable) mCatiPartBean.getResults().get(SPStaticUtils.getInt("speakVideoPosition")));
                startActivity(mIntent);
                break;
            case R.id.ll_collection_video:
                // Toggles the favourite for the lesson at the stored position (default 0); the new
                // state comes back in addordelmycollectionppt.
                mPresenter.addordelmycollectionppt(SPStaticUtils.getString("umcId"),
                        mCatiPartBean.getResults().get(SPStaticUtils.getInt("speakVideoPosition", 0)).getPptId());
                break;
            case R.id.ll_cache:
                mIntent = new Intent(this, BatchDownloadActivity.class);
                // The batch download screen gets the whole chapter list and builds its own
                // selection from it.
                mIntent.putExtra("courseChapterBean", mCourseChapterBean);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * The popup is built once; its onCreated callback fills the WebView and close button through
     * initXPopupFullScreen, and later taps only show it again.
     */
    private void showXPopupFullScreen() {
        if (mXPopupFullScreen == null) {
            mXPopupFullScreen = (XPopupFullScreen) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupFullScreen(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new XPopupFullScreen(mContext, R.layout.item_popupwindow_webview));
        }
        mXPopupFullScreen.show();
    }

    /**
     * Loads the lesson notes at autoPlayPosition into the popup's WebView, set up like the inline
     * one, and makes the small-screen icon close the popup.
     */
    private void initXPopupFullScreen(BasePopupView popupView) {
        WebView webView = popupView.findViewById(R.id.web_view);
        ImageView imageView = popupView.findViewById(R.id.iv_small_screen);
        initWebView(webView);
        webView.loadDataWithBaseURL(null, mCatiPartBean.getResults().get(autoPlayPosition).getLectureNotes(), "text/html", "UTF-8", null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
    }

    @Override
    public void getcoursechapter(CourseChapterBean courseChapterBean) {
        //POLYV用户ID传递
        PolyvSDKClient.getInstance().setViewerId(SPStaticUtils.getString("umcId"));

        mCourseChapterBean = courseChapterBean;
        if (mCourseChapterBean.getResults().size() == 0) {
            // For the class named "考前密训班" the message points the user to live courses; every other
            // class gets a generic no-video message. Both dialogs close the activity.
            if (SPStaticUtils.getString("specialName").equals("考前密训班")) {
                BaseYcDialog.showDialogSingle("当前班型录播视频未上线，请切换班型或进入“我的直播”观看课程直播", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        finish();
                    }
                });
            } else {
                BaseYcDialog.showDialogSingle("当前班型没有视频！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        finish();
                    }
                });
            }
            return;
        }
        // Entries are appended to the field lists, which list1 lookups and the default-lesson
        // choice below depend on.
        for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
            if (mCourseChapterBean.getResults().get(i).getLevel() == 3) {
                list3.add(mCourseChapterBean.getResults().get(i));
            }
            if (mCourseChapterBean.getResults().get(i).getLevel() == 2) {
                list2.add(mCourseChapterBean.getResults().get(i));
            }
            if (mCourseChapterBean.getResults().get(i).getLevel() == 1) {
                list1.add(mCourseChapterBean.getResults().get(i));
            }
        }
        // Having chapters without any level-3 lesson is treated the same as having no chapters.
        if (list3.size() == 0) {
            if (SPStaticUtils.getString("specialName").equals("考前密训班")) {
                BaseYcDialog.showDialogSingle("当前班型录播视频未上线，请切换班型或进入“我的直播”观看课程直播", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        finish();
                    }
                });
            } else {
                BaseYcDialog.showDialogSingle("当前班型没有视频！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        finish();
                    }
                });
            }
            return;
        }
        //上次播放视频不存在，默认播放第一个
        if (StringUtils.isEmpty(SPStaticUtils.getString("speakVideoName" + SPStaticUtils.getString("umcId")))) {
            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                // Finds the first level-3 entry in the flat list and stores its bare name and
                // video id; the name is replaced with the full path a few lines below.
                if (mCourseChapterBean.getResults().get(i).getCatId().equals(list3.get(0).getCatId())) {
                    mCatId = mCourseChapterBean.getResults().get(i).getCatId();
                    mFartherCatId = mCourseChapterBean.getResults().get(i).getFartherCatId();
                    mFirstCatId = mCourseChapterBean.getResults().get(i).getFirstCatid();
                    mCourseName3 = mCourseChapterBean.getResults().get(i).getCatName();
                    SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mCourseChapterBean.getResults().get(i).getCatName());
                    SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), mCourseChapterBean.getResults().get(i).getPvideoID());
                }
            }

            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                if (mFartherCatId.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                    mCourseName2 = mCourseChapterBean.getResults().get(i).getCatName();
                }
            }

            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                if (mFirstCatId.equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                    mCourseName1 = mCourseChapterBean.getResults().get(i).getCatName();
                }
            }

            // Saves the level-1 row index of the current lesson so the tree can expand and scroll
            // to that chapter.
            for (int i = 0; i < list1.size(); i++) {
                if (mFirstCatId.equals(list1.get(i).getCatId())) {
                    SPStaticUtils.put("speakSelectedPosition1" + SPStaticUtils.getString("umcId"), i);
                }
            }

            // The stored resume name uses " > " between levels while the on-screen path uses "/ ";
            // for example "Ch1 > Sec2 > L3" against "Ch1/ Sec2/ L3".
            SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mCourseName1 + " > " + mCourseName2 + " > " + mCourseName3);
            mTvPath.setText(mCourseName1 + "/ " + mCourseName2 + "/ " + mCourseName3);
            mTvCatName.setText(mCourseName3);
            mPresenter.getcatipart(SPStaticUtils.getString("umcId"), mFartherCatId, SPStaticUtils.getString("courseId"));
        } else {
            CourseChapterBean.ResultsBean resultsBean = mCourseChapterBean.getResults().get(0);
            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                // Matches on video id, so the stored vid, not the stored name, decides which
                // lesson is resumed; with duplicate ids the last match wins.
                if (mCourseChapterBean.getResults().get(i).getPvideoID().equals(SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")))) {
                    resultsBean = mCourseChapterBean.getResults().get(i);
                    mCatId = mCourseChapterBean.getResults().get(i).getCatId();
                    mFartherCatId = mCourseChapterBean.getResults().get(i).getFartherCatId();
                    mFirstCatId = mCourseChapterBean.getResults().get(i).getFirstCatid();
                    mCourseName3 = mCourseChapterBean.getResults().get(i).getCatName();
                }
            }
            // mCatId is still null only when no entry carries the stored vid, so the first level-3
            // lesson and its vid replace the stale resume data.
            if (mCatId == null) {
                mCatId = list3.get(0).getCatId();
                mFartherCatId = list3.get(0).getFartherCatId();
                mFirstCatId = list3.get(0).getFirstCatid();
                mCourseName3 = list3.get(0).getCatName();
                SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), list3.get(0).getCatName());
                SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), list3.get(0).getPvideoID());
                resultsBean = list3.get(0);
            }

            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                if (resultsBean.getFartherCatId().equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                    mCourseName2 = mCourseChapterBean.getResults().get(i).getCatName();
                }
            }

            for (int i = 0; i < mCourseChapterBean.getResults().size(); i++) {
                if (resultsBean.getFirstCatid().equals(mCourseChapterBean.getResults().get(i).getCatId())) {
                    mCourseName1 = mCourseChapterBean.getResults().get(i).getCatName();
                }
            }

            for (int i = 0; i < list1.size(); i++) {
                if (mFirstCatId.equals(list1.get(i).getCatId())) {
                    SPStaticUtils.put("speakSelectedPosition1" + SPStaticUtils.getString("umcId"), i);
                }
            }

            mTvPath.setText(mCourseName1 + "/ " + mCourseName2 + "/ " + mCourseName3);
            mTvCatName.setText(mCourseName3);

            SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), mCourseName1 + " > " + mCourseName2 + " > " + mCourseName3);
            mPresenter.getcatipart(SPStaticUtils.getString("umcId"), mFartherCatId, SPStaticUtils.getString("courseId"));
        }

        // The tree is built with generateData, from parent links, and the stored level-1 row is
        // expanded without animation.
        mSpeakVideoAdapter.setNewData(generateData());
        mSpeakVideoAdapter.expand(SPStaticUtils.getInt("speakSelectedPosition1" + SPStaticUtils.getString("umcId")), false);

        mRecyclerView.scrollToPosition(SPStaticUtils.getInt("speakSelectedPosition1" + SPStaticUtils.getString("umcId")));
        mSpeakVideoAdapter.setSelectedCourseName(mCourseName1, mCourseName2, mCourseName3);
        mSpeakVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getcatipart(CatiPartBean catiPartBean) {
        if (catiPartBean.getResults().size() == 0) {
            // An empty sibling list hides the notes navigation and keeps the previous
            // mCatiPartBean.
            mLlNavigation.setVisibility(View.GONE);
            BaseUtils.showToast("视频不存在");
        } else {
            mCatiPartBean = catiPartBean;
            if (catiPartBean.getResults().size() == 1) {
                mCatId = catiPartBean.getResults().get(0).getCatId();
                autoPlayPosition = 0;
                SPStaticUtils.put("speakVideoPosition", 0);
                mTvPlayTimes.setText("已看：" + catiPartBean.getResults().get(0).getPlayTimes());
                if (catiPartBean.getResults().get(0).getMyCollectionId().equals("0")) {
                    mIvCollection.setImageResource(R.drawable.icon_collection_unselected);
                    mTvCollection.setText("收藏");
                } else {
                    mIvCollection.setImageResource(R.drawable.icon_collection_selected);
                    mTvCollection.setText("取消收藏");
                }

                // With no stored vid the lesson's own video plays and becomes the stored vid; a
                // lesson without a video gets a dialog instead.
                if (StringUtils.isEmpty(SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")))) {
                    if (StringUtils.isEmpty(catiPartBean.getResults().get(0).getPvideoID())) {
                        BaseYcDialog.showDialogSingle("该课件暂无视频！");
                    } else {
                        initPlay(catiPartBean.getResults().get(0).getPvideoID(), 1, false);
                        SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), catiPartBean.getResults().get(0).getPvideoID());
                    }
                } else {
                    if (StringUtils.isEmpty(SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")))) {
                        BaseYcDialog.showDialogSingle("该课件暂无视频！");
                    } else {
                        // A stored vid is played as-is and a finish flag is sent with the extra
                        // "1" argument, a different request form from playFinish's three
                        // arguments.
                        initPlay(SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")), 1, false);
                        SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")));
                        if (!StringUtils.isEmpty(mCatId)) {
                            mPresenter.setpptfinishflag("0",
                                    SPStaticUtils.getString("umcId"),
                                    mCatId, "1");
                        }
                    }
                }
            } else if (catiPartBean.getResults().size() > 1) {
                // If mCatId is null or matches none of the results, no index is saved and no video
                // starts here.
                if (mCatId != null) {
                    for (int i = 0; i < catiPartBean.getResults().size(); i++) {
                        if (mCatId.equals(catiPartBean.getResults().get(i).getCatId())) {
                            mCatId = catiPartBean.getResults().get(i).getCatId();
                            autoPlayPosition = i;
                            SPStaticUtils.put("speakVideoPosition", i);
                            mTvPlayTimes.setText("已看：" + catiPartBean.getResults().get(i).getPlayTimes());

                            if (catiPartBean.getResults().get(i).getMyCollectionId().equals("0")) {
                                mIvCollection.setImageResource(R.drawable.icon_collection_unselected);
                                mTvCollection.setText("收藏");
                            } else {
                                mIvCollection.setImageResource(R.drawable.icon_collection_selected);
                                mTvCollection.setText("取消收藏");
                            }

                            if (StringUtils.isEmpty(SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")))) {
                                if (StringUtils.isEmpty(catiPartBean.getResults().get(i).getPvideoID())) {
                                    BaseYcDialog.showDialogSingle("该课件暂无视频！");
                                } else {
                                    initPlay(catiPartBean.getResults().get(i).getPvideoID(), 1, false);
                                    SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), catiPartBean.getResults().get(i).getPvideoID());
                                }
                            } else {
                                // Here the lesson's own video id is checked for emptiness, but the
                                // stored vid is the one played.
                                if (StringUtils.isEmpty(catiPartBean.getResults().get(i).getPvideoID())) {
                                    BaseYcDialog.showDialogSingle("该课件暂无视频！");
                                } else {
                                    initPlay(SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")), 1, false);
                                    SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), SPStaticUtils.getString("speakVideoVid" + SPStaticUtils.getString("umcId")));
                                    if (!StringUtils.isEmpty(mCatId)) {
                                        mPresenter.setpptfinishflag("0",
                                                SPStaticUtils.getString("umcId"),
                                                mCatId, "1");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The homework entry is shown only when the lesson at the stored position has
            // exercises.
            if (mCatiPartBean.getResults().get(SPStaticUtils.getInt("speakVideoPosition")).getExerNum() == 0) {
                mLlHomework.setVisibility(View.GONE);
            } else {
                mLlHomework.setVisibility(View.VISIBLE);
            }

            // The notes navigation is shown only when the lesson at autoPlayPosition has lecture
            // notes.
            if (StringUtils.isEmpty(mCatiPartBean.getResults().get(autoPlayPosition).getLectureNotes())) {
                mLlNavigation.setVisibility(View.GONE);
            } else {
                mLlNavigation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setpptfinishflag(BaseBean baseBean) {
        LogUtils.e("setpptfinishflag成功");
    }

    @Override
    public void updatereviewstatus(BaseBean baseBean) {
        LogUtils.e("updatereviewstatus成功");
    }

    @Override
    public void addordelmycollectionppt(BaseBean baseBean) {
        switch (baseBean.getResults()) {
            case "1":
                BaseUtils.showToast("收藏成功");
                mIvCollection.setImageResource(R.drawable.icon_collection_selected);
                mTvCollection.setText("取消收藏");
                break;
            case "0":
                BaseUtils.showToast("取消收藏成功");
                mIvCollection.setImageResource(R.drawable.icon_collection_unselected);
                mTvCollection.setText("收藏");
                break;
            case "-1":
                BaseUtils.showToast("找不到该视频");
                break;
        }
    }

    @Override
    public void setpptIsDown(BaseBean baseBean) {

    }

    @Override
    public void postCache(BaseBean baseBean) {

    }

    /**
     * 横竖屏适配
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
         * Maps a code back to its mode and returns null for unknown codes, which initPlay treats
         * as portrait.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }
    }

}
