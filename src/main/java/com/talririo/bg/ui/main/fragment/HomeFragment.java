/*
 * Builds the home tab from a list of modules that the presenter loads for the stored agency and
 * user. Each module becomes an inflated view appended to mLlHomeModule: a small or big banner, a
 * grid menu, a live, teacher, news or product list, or an embedded web page for any other type.
 * Each successful response is saved as JSON through SPStaticUtils and is redrawn from there when a
 * later request fails. A floating corner button and a "more" menu lead to consult, WeChat, QQ and
 * phone popups, each built on first use and then reused. Item clicks start other activities, and
 * WebViewActivity is told what to show through a "status" string extra.
 */
package com.talririo.bg.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.HomePageDataBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.HomeGoodsAdapter;
import com.talririo.bg.ui.adapter.HomeLiveAdapter;
import com.talririo.bg.ui.adapter.HomeMenuAdapter;
import com.talririo.bg.ui.adapter.HomeNewsAdapter;
import com.talririo.bg.ui.adapter.HomeTeacherAdapter;
import com.talririo.bg.ui.adapter.MobileListAdapter;
import com.talririo.bg.ui.adapter.QQListAdapter;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.main.adapter.HomeBannerAdapter;
import com.talririo.bg.ui.main.adapter.HomeBannerHolder;
import com.talririo.bg.ui.main.home_inner.course_sorts.CourseSortsActivity;
import com.talririo.bg.ui.main.home_inner.live.LiveListActivity;
import com.talririo.bg.ui.main.home_inner.news.NewsDetailsActivity;
import com.talririo.bg.ui.main.home_inner.news.NewsListActivity;
import com.talririo.bg.ui.main.home_inner.teacher.TeacherListActivity;
import com.talririo.bg.ui.my_question.MyQuestionActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.teacher.TeacherAnswerActivity;
import com.talririo.bg.ui.teacher.TeacherInfoActivity;
import com.talririo.bg.util.BaseLiveUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupAttachMore;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of HomeContract. initView starts the request, and the presenter answers
 * through getHomePageData, getHomePageDataError or AddUserLiveRecord.
 */
public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    /**
     * The six corner image views act as floating consult buttons. initView makes at most one of
     * them visible, chosen by the stored barPosition.
     */
    @BindView(R.id.iv_right_bottom)
    ImageView mIvRightBottom;
    @BindView(R.id.iv_left_bottom)
    ImageView mIvLeftBottom;
    @BindView(R.id.iv_right_among)
    ImageView mIvRightAmong;
    @BindView(R.id.iv_left_among)
    ImageView mIvLeftAmong;
    @BindView(R.id.iv_right_top)
    ImageView mIvRightTop;
    @BindView(R.id.iv_left_top)
    ImageView mIvLeftTop;
    @BindView(R.id.ll_home_module)
    LinearLayout mLlHomeModule;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * A scratch Intent shared by most click handlers. Each handler assigns a fresh Intent to it
     * before adding extras, so extras from an earlier click never carry over.
     */
    private Intent mIntent;
    /**
     * Popups created on first use and then kept. Each one has its views bound only once, in the
     * onCreated callback of its show method.
     */
    private XPopupAttachMore mXPopupAttachMore;
    private XPopupCenter mXPopupCenterWX;
    private XPopupBottom mXPopupBottomQQ;
    private XPopupBottom mXPopupBottomMobile;
    /**
     * Set by the banner branches of setHomePageData. After a redraw they refer to the views of the
     * last banner module of that kind.
     */
    LinearLayout mLlBanner;
    Banner mBanner;
    /**
     * mLayoutParamsModule gets a new instance for each module added. mLayoutParamsBanner is the
     * banner view's own params object, edited in place and set back.
     */
    private LinearLayout.LayoutParams mLayoutParamsBanner;
    private LinearLayout.LayoutParams mLayoutParamsModule;
    LinearLayout mLlSmallBanner;
    Banner mSmallBanner;
    /**
     * Views of the most recent web module. Each web module built by setHomePageData overwrites
     * these fields.
     */
    LinearLayout mLlWeb;
    LinearLayout mLlMoreWeb;
    TextView mTvWebTitle;
    TextView mTvMoreWeb;
    WebView mWebView;
    /**
     * Adapters created by the initRecyclerView methods. setHomePageData reads them right after
     * each call to attach the module header, so the call must come first or the header goes to the
     * previous module's adapter.
     */
    private HomeMenuAdapter mHomeMenuAdapter;
    private HomeNewsAdapter mHomeNewsAdapter;
    private HomeLiveAdapter mHomeLiveAdapter;
    private HomeTeacherAdapter mHomeTeacherAdapter;
    private HomeGoodsAdapter mHomeGoodsAdapter;
    /**
     * Filled once in initView from comma-separated stored strings. They are passed by reference to
     * the QQ and phone popup adapters.
     */
    private List<String> mQQList = new ArrayList<>();
    private List<String> mMobileList = new ArrayList<>();
    /**
     * Shared target of the initRecyclerView methods. setHomePageData points it at the current
     * module's recycler_view just before calling one of them, so each call configures the module
     * being built.
     */
    RecyclerView mRecyclerView;

    /**
     * The presenter receives this fragment as its view, so its results come back through the
     * callback methods at the end of the class.
     */
    @Override
    protected HomeContract.Presenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Loads the logo, requests the home data, configures pull-to-refresh, fills the contact lists
     * and reveals the chosen corner button. The module views are built later, when the data
     * arrives in getHomePageData.
     */
    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        // The stored "logo" value is a path, which is appended to a fixed host prefix before Glide
        // loads it into the logo view.
        Glide.with(mContext).load("http://ppt.school.example/" + SPStaticUtils.getString("logo")).into(mIvLogo);
        // The request is asynchronous. Its outcome arrives in getHomePageData or
        // getHomePageDataError, and both of them close the refresh header.
        mPresenter.getHomePageData(SPStaticUtils.getString("agencyId"), SPStaticUtils.getString("userId"));

        // Only pull-down refresh is used. Load-more is switched off because one response carries
        // the whole module list.
        mSmartRefreshLayout.setEnableOverScrollDrag(true);//启用越界拖动
        mSmartRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        mSmartRefreshLayout.setEnableNestedScroll(true);//启用内联滚动
        mSmartRefreshLayout.setEnableOverScrollBounce(true);//启用越界回弹


        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms whatever the request does.
                // setHomePageData and getHomePageDataError also call finishRefresh, so the header
                // can close sooner if the answer arrives first.
                mSmartRefreshLayout.finishRefresh(1500);
                mPresenter.getHomePageData(SPStaticUtils.getString("agencyId"), SPStaticUtils.getString("userId"));
            }
        });

        // An isTeacher value of 0 marks a student. Only then is the admin number offered, and it
        // is added first so it heads the phone list.
        if (SPStaticUtils.getInt("isTeacher") == 0 && !StringUtils.isEmpty(SPStaticUtils.getString("adminMobile"))) { //仅限学生
            mMobileList.add(SPStaticUtils.getString("adminMobile"));
        }
        // Splitting on commas gives one entry per number; for example, "111,222" yields two
        // entries. An empty stored string still yields one empty entry, because Java's split
        // returns the original string when no comma is found.
        String[] customerMobile = SPStaticUtils.getString("customerMobile").split(",");
        for (int i = 0; i < customerMobile.length; i++) {
            mMobileList.add(customerMobile[i]);
        }

        // Same splitting as for the phones. Because an empty string still gives one entry, the QQ
        // checks also test that the stored sidebarQQ string is non-empty instead of relying on
        // mQQList.size() alone.
        String[] sidebarQQ = SPStaticUtils.getString("sidebarQQ").split(",");
        for (int i = 0; i < sidebarQQ.length; i++) {
            mQQList.add(sidebarQQ[i]);
        }
        // barPosition selects one corner button: "1" to "3" are left top, middle and bottom, and
        // "4" to "6" are the same on the right. Any other value, or isShowBar being false, makes
        // none of them visible here.
        if (SPStaticUtils.getBoolean("isShowBar")) {
            switch (SPStaticUtils.getString("barPosition")) {
                case "1": //左上
                    mIvLeftTop.setVisibility(View.VISIBLE);
                    break;
                case "2": //左中
                    mIvLeftAmong.setVisibility(View.VISIBLE);
                    break;
                case "3": //左下
                    mIvLeftBottom.setVisibility(View.VISIBLE);
                    break;
                case "4": //右上
                    mIvRightTop.setVisibility(View.VISIBLE);
                    break;
                case "5": //右中
                    mIvRightAmong.setVisibility(View.VISIBLE);
                    break;
                case "6": //右下
                    mIvRightBottom.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Only forwards to the base class. Hiding or showing the tab does not reload the data here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Builds the graphic navigation row as a grid with one column per entry, so all entries share
     * a single row; for example, 5 entries give 5 columns. Math.max keeps the span at 1 for an
     * empty list, because GridLayoutManager rejects a span count below 1.
     */
    private void initRecyclerViewMenu(List<HomePageDataBean.Data.ShowData> showData) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, showData.size())));
        mHomeMenuAdapter = new HomeMenuAdapter(R.layout.item_home_menu, showData);
        mRecyclerView.setAdapter(mHomeMenuAdapter);
        mHomeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap passes the entry's jumpType, name and jumpUrl to graphicNavigation, which
                // chooses the target screen.
                graphicNavigation(
                        showData.get(position).getJumpType(),
                        showData.get(position).getName(),
                        showData.get(position).getJumpUrl());
            }
        });
    }

    /**
     * Product list style 1 shows one product per row. A tap opens WebViewActivity with status "5"
     * and the entry's productId.
     */
    private void initRecyclerViewGoods1(List<HomePageDataBean.Data.ShowData> showData) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeGoodsAdapter = new HomeGoodsAdapter(R.layout.item_home_goods1, showData, 1);
        mRecyclerView.setAdapter(mHomeGoodsAdapter);
        mHomeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("status", "5");
                mIntent.putExtra("productId", showData.get(position).getProductId());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Product list style 2 uses the same vertical list and click handling as style 1. Only the
     * item layout and the style number given to HomeGoodsAdapter differ.
     */
    private void initRecyclerViewGoods2(List<HomePageDataBean.Data.ShowData> showData) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeGoodsAdapter = new HomeGoodsAdapter(R.layout.item_home_goods2, showData, 2);
        mRecyclerView.setAdapter(mHomeGoodsAdapter);
        mHomeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("status", "5");
                mIntent.putExtra("productId", showData.get(position).getProductId());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Product list style 3 is a two-column grid. setHomePageData adds extra side padding to the
     * module and its header for this style.
     */
    private void initRecyclerViewGoods3(List<HomePageDataBean.Data.ShowData> showData) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeGoodsAdapter = new HomeGoodsAdapter(R.layout.item_home_goods3, showData, 3);
        mRecyclerView.setAdapter(mHomeGoodsAdapter);
        mHomeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("status", "5");
                mIntent.putExtra("productId", showData.get(position).getProductId());
                startActivity(mIntent);
            }
        });
    }

    /**
     * A vertical news list. A tap opens NewsDetailsActivity with the whole entry as the extra
     * "homeMoreNewsBean", so the entry class must implement Serializable for the cast to succeed.
     */
    private void initRecyclerViewNews1(List<HomePageDataBean.Data.ShowData> showData) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeNewsAdapter = new HomeNewsAdapter(R.layout.item_home_news, showData);
        mRecyclerView.setAdapter(mHomeNewsAdapter);
        mHomeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIntent = new Intent(mContext, NewsDetailsActivity.class);
                mIntent.putExtra("homeMoreNewsBean", (Serializable) showData.get(position));
                startActivity(mIntent);
            }
        });
    }


    /**
     * A live list whose click handler branches on liveStatus (0 not started, 1 live, 2 ended) and
     * on isLook. Depending on these, it enters the room, plays the replay, or explains why the
     * user cannot watch.
     */
    private void initRecyclerViewLive(List<HomePageDataBean.Data.ShowData> showDataList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHomeLiveAdapter = new HomeLiveAdapter(R.layout.item_home_live, showDataList);
        mRecyclerView.setAdapter(mHomeLiveAdapter);
        mHomeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //                直播状态（0:直播未开始        1:直播中          2:直播结束）

                switch (showDataList.get(position).getLiveStatus()) {
                    // A stream that has not started only shows a toast saying the room opens five
                    // minutes before the start.
                    case 0:
                        BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                        break;
                    case 1:
                        // For a live stream the user may watch, the presenter first records the
                        // view; its answer arrives in AddUserLiveRecord. The entry's isOnline flag
                        // is then stored, and BaseLiveUtils logs into the channel.
                        if (showDataList.get(position).getIsLook() == 1) { //isLook 是否可观看该直播间（0：否   1：是）
                            // 添加观看记录
                            mPresenter.AddUserLiveRecord(showDataList.get(position).getChannelId(), SPStaticUtils.getString("umcId"), showDataList.get(position).getId());
                            SPStaticUtils.put("isOnline", showDataList.get(position).getIsOnline());
                            BaseLiveUtils.loginLive(mActivity, showDataList.get(position).getChannelId());
                        } else {
                            // When the user may not watch, liveScene (1 to 5) chooses the word
                            // passed to show(), which builds the restriction dialog around it. A
                            // scene outside 1 to 5 shows nothing.
                            switch (showDataList.get(position).getLiveScene()) {
                                case 1: //课程（1:课程 2：分组 3：商品 4：引流 5：班型）
                                    show("课程");
                                    break;
                                case 2: //分组
                                    show("分组");
                                    break;
                                case 3: //商品
                                    show("商品");
                                    break;
                                case 4: //引流
                                    show("引流");
                                    break;
                                case 5: //班型
                                    show("班型");
                                    break;
                                default:
                                    break;
                            }

                        }
                        break;
                    // For an ended stream, the replay plays only when isLook is 1, isBackLive is
                    // not 2 and videoId is non-empty. Otherwise a viewer sees the "replay being
                    // generated" toast, and a non-viewer gets the same scene dialog as in the live
                    // case.
                    case 2:
                        if (showDataList.get(position).getIsLook() == 1) { //isLook 是否可观看该直播间（0：否   1：是）
                            if (showDataList.get(position).getIsBackLive() == 2) { //直播生成中
                                BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                            } else {
                                if (StringUtils.isEmpty(showDataList.get(position).getVideoId())) {
                                    BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                } else {

                                    // The name sent to the player is the stored nickName when one
                                    // is set. Otherwise it is the first eight digits of the
                                    // current time in milliseconds.
                                    String uuid = String.valueOf(TimeUtils.getNowMills()).substring(0, 8);//生成学员id
                                    if (!StringUtils.isEmpty(SPStaticUtils.getString("nickName"))) {
                                        uuid = SPStaticUtils.getString("nickName"); //学员昵称
                                    }
                                    if (StringUtils.isEmpty(showDataList.get(position).getIntoLiveBack())) {
                                        // The player gets playType "live" and the entry's replayId
                                        // as vId, plus the title, channelId and the stored user id
                                        // and avatar.
                                        mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                                        mIntent.putExtra("playType", "live");
                                        mIntent.putExtra("vId", showDataList.get(position).getReplayId());
                                        mIntent.putExtra("title", showDataList.get(position).getTitle());
                                        mIntent.putExtra("channelId", showDataList.get(position).getChannelId());
                                        mIntent.putExtra("userId", SPStaticUtils.getString("userId"));//学员id
                                        mIntent.putExtra("nickName", uuid); //学员昵称
                                        mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));//学员头像
                                        startActivity(mIntent);
                                    } else {
                                        mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                                        mIntent.putExtra("playType", "live");
                                        mIntent.putExtra("vId", showDataList.get(position).getReplayId());
                                        mIntent.putExtra("title", showDataList.get(position).getTitle());
                                        mIntent.putExtra("channelId", showDataList.get(position).getChannelId());
                                        mIntent.putExtra("userId", SPStaticUtils.getString("userId"));//学员id
                                        mIntent.putExtra("nickName", uuid); //学员昵称
                                        mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));//学员头像
                                        startActivity(mIntent);
                                    }
                                }
                            }
                        } else {
                            // Same scene-to-word mapping as in the live case. There is no default
                            // branch, so an unknown scene does nothing.
                            switch (showDataList.get(position).getLiveScene()) {
                                case 1: //课程
                                    show("课程");
                                    break;
                                case 2: //分组
                                    show("分组");
                                    break;
                                case 3: //商品
                                    show("商品");
                                    break;
                                case 4: //引流
                                    show("引流");
                                    break;
                                case 5: //班型
                                    show("班型");
                                    break;

                            }
                        }
                        break;

                }
            }
        });
    }

    /**
     * A horizontally scrolling teacher list. A tap opens TeacherInfoActivity with the entry's
     * teacherId.
     */
    private void initRecyclerViewTeacher(List<HomePageDataBean.Data.ShowData> showData) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mHomeTeacherAdapter = new HomeTeacherAdapter(R.layout.item_home_teacher, showData);
        mRecyclerView.setAdapter(mHomeTeacherAdapter);
        mHomeTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TeacherInfoActivity.class);//跳转到老师详情
                intent.putExtra("teacherId", showData.get(position).getTeacherId());
                startActivity(intent);
            }
        });
    }

    /**
     * Maps a navigation entry's jumpType to a screen, and every target receives the entry's name
     * as "title". Only "customUrl" forwards jumpUrl, with status "10"; "product" opens
     * WebViewActivity with status "6". Unknown types do nothing.
     */
    private void graphicNavigation(String jumpType, String title, String jumpUrl) {
        switch (jumpType) {
            case "courseType": //图文导航-课程分类
                mIntent = new Intent(mActivity, CourseSortsActivity.class);//课程分类
                mIntent.putExtra("title", title);
                startActivity(mIntent);
                break;
            case "teacher": //图文导航-师资介绍
                mIntent = new Intent(mActivity, TeacherListActivity.class);//老师列表
                mIntent.putExtra("title", title);
                startActivity(mIntent);
                break;
            case "product": //图文导航-商品
                mIntent = new Intent(mActivity, WebViewActivity.class);//商品
                mIntent.putExtra("status", "6");
                mIntent.putExtra("title", title);
                startActivity(mIntent);
                break;
            case "news": //图文导航-资讯中心
                mIntent = new Intent(mActivity, NewsListActivity.class);//新闻
                mIntent.putExtra("title", title);
                startActivity(mIntent);
                break;
            case "liveNotice": //图文导航-直播通知
                mIntent = new Intent(mActivity, LiveListActivity.class);//直播列表
                mIntent.putExtra("title", title);
                startActivity(mIntent);
                break;
            case "customUrl": //图文导航-自定义链接
                mIntent = new Intent(mActivity, WebViewActivity.class);//展示H5
                mIntent.putExtra("status", "10");
                mIntent.putExtra("title", title);
                mIntent.putExtra("jumpUrl", jumpUrl);
                startActivity(mIntent);
                break;

        }
    }

    /**
     * Handles the search icon, the more icon and all six corner buttons. Search opens
     * WebViewActivity with status "6".
     */
    @OnClick({R.id.iv_search, R.id.iv_more, R.id.iv_right_bottom, R.id.iv_left_bottom, R.id.iv_right_among, R.id.iv_left_among, R.id.iv_right_top, R.id.iv_left_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("status", "6");
                startActivity(mIntent);
                break;
            case R.id.iv_more:
                //更多
                showXPopupMore(view);
                break;
            case R.id.iv_left_top:
            case R.id.iv_left_among:
            case R.id.iv_left_bottom:
            case R.id.iv_right_top:
            case R.id.iv_right_among:
            // Consult routing, which is repeated in the more menu and in show(), so a change must
            // be made in all three places. A sidebarQQType of "3" or "4" opens WebViewActivity
            // with status "7". Otherwise the QQ popup opens when mQQList has entries and the
            // stored sidebarQQ string is non-empty; if not, a toast says no consultant is
            // available.
            case R.id.iv_right_bottom:
                //浮窗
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
                break;
        }
    }

    /**
     * Shows the "more" menu below the icon, shifted 10 dp left, without a shadow behind it. It is
     * built on first use and then reused, so its anchor stays the view passed the first time.
     */
    private void showXPopupMore(View view) {
        // initXPopupMore runs from the onCreated callback while the popup is being built, which is
        // why the listeners are attached there and not after show().
        if (mXPopupAttachMore == null) {
            mXPopupAttachMore = (XPopupAttachMore) new XPopup.Builder(mContext)
                    .atView(view)
                    .offsetX(SizeUtils.dp2px(-10))
                    .popupPosition(PopupPosition.Bottom)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromRightTop)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupMore(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupAttachMore(mContext));

        }
        mXPopupAttachMore.show();
    }

    /**
     * Wires the five menu entries. Each one dismisses the menu before acting, so the menu does not
     * stay open over the next screen or popup.
     */
    private void initXPopupMore(BasePopupView popupView) {
        TextView tvAdvisory = popupView.findViewById(R.id.tv_advisory);
        TextView tvWx = popupView.findViewById(R.id.tv_wx);
        TextView tvPhone = popupView.findViewById(R.id.tv_phone);
        TextView tvQuestion = popupView.findViewById(R.id.tv_question);
        TextView tvFeedback = popupView.findViewById(R.id.tv_feedback);
        tvAdvisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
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
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                // A missing or purely numeric sidebarQRCode counts as having no WeChat account.
                // Only a non-numeric value opens the QR popup.
                if (StringUtils.isEmpty(SPStaticUtils.getString("sidebarQRCode")) || BaseUtils.isNumeric(SPStaticUtils.getString("sidebarQRCode"))) {
                    BaseUtils.showToast("暂无微信公众号！");
                } else {
                    showXPopupWX();
                }
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile list was built in initView under the same rule, so the popup opens
                // only when that list received a real number.
                popupView.dismiss();
                // The phone popup opens if a number this user is offered is set: customerMobile,
                // or adminMobile for a student.
                if (StringUtils.isEmpty(SPStaticUtils.getString("customerMobile"))
                        && (SPStaticUtils.getInt("isTeacher") != 0 || StringUtils.isEmpty(SPStaticUtils.getString("adminMobile")))) {
                    BaseUtils.showToast("客服小姐姐暂时不方便与您联系！");
                } else {
                    showXPopupMobile();
                }
            }
        });
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                // An isTeacher value of 1 goes to the teacher answer screen. Any other value goes
                // to the student question screen.
                if (SPStaticUtils.getInt("isTeacher") == 1) {
                    ActivityUtils.startActivity(TeacherAnswerActivity.class);//答疑专区老师
                } else {
                    ActivityUtils.startActivity(MyQuestionActivity.class);//答疑专区学员
                }
            }
        });
        // Feedback opens WebViewActivity with status "11".
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("status", "11");
                startActivity(intent);
            }
        });

    }

    /**
     * A centre popup, capped at the screen size, showing the stored WeChat name and a QR image. It
     * is built and bound once, so it shows the stored values as they were at the first show.
     */
    private void showXPopupWX() {
        if (mXPopupCenterWX == null) {
            mXPopupCenterWX = (XPopupCenter) new XPopup.Builder(mContext)
                    .maxHeight(ScreenUtils.getScreenHeight())
                    .maxWidth(ScreenUtils.getScreenWidth())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupWX(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_wx));

        }
        mXPopupCenterWX.show();
    }

    private void initXPopupWX(BasePopupView popupView) {
        TextView tvAgency = popupView.findViewById(R.id.tv_agency);
        ImageView ivWxCode = popupView.findViewById(R.id.iv_wx_code);
        tvAgency.setText(SPStaticUtils.getString("weChat"));
        // Repeats the menu's test. A missing or numeric code loads a default QR image from a fixed
        // URL; otherwise the stored path is appended to the same host prefix used for the logo.
        if (StringUtils.isEmpty(SPStaticUtils.getString("sidebarQRCode")) || BaseUtils.isNumeric(SPStaticUtils.getString("sidebarQRCode"))) {
            Glide.with(this).load("http://www.school.example/content/images/wx-qrcode.jpg").into(ivWxCode);
        } else {
            Glide.with(this).load("http://ppt.school.example/" + SPStaticUtils.getString("sidebarQRCode")).into(ivWxCode);
        }
    }

    /**
     * A bottom sheet listing mQQList. It is created on first use and reused, with its rows bound
     * once in initXPopupQQ.
     */
    private void showXPopupQQ() {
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
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives mQQList itself, not a copy made here, so it shows the entries
        // collected in initView.
        QQListAdapter qqListAdapter = new QQListAdapter(R.layout.item_qq_list, mQQList);
        recyclerView.setAdapter(qqListAdapter);
        qqListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // Type "5" means the entries are plain QQ numbers: the number is copied and a
                // toast confirms it. Any other type opens a QQ chat through its URL scheme.
                if (SPStaticUtils.getString("sidebarQQType").equals("5")) { //直接给QQ号
                    //复制到剪切板
                    ClipboardUtils.copyText(mQQList.get(position));
                    BaseUtils.showToast("复制成功!");
                } else {
                    // Starting the chat throws when no installed app handles the QQ URL scheme.
                    // The catch turns any exception into a toast asking the user to check that QQ
                    // is installed.
                    try {
                        String url;
                        url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mQQList.get(position);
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
     * A phone bottom sheet that reuses the QQ popup layout but fills it with mMobileList. Like the
     * other popups, it is built once and reused.
     */
    private void showXPopupMobile() {
        if (mXPopupBottomMobile == null) {
            mXPopupBottomMobile = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupMobile(popupView);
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
        mXPopupBottomMobile.show();
    }

    private void initXPopupMobile(BasePopupView popupView) {
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MobileListAdapter qqListAdapter = new MobileListAdapter(R.layout.item_qq_list, mMobileList);
        recyclerView.setAdapter(qqListAdapter);
        qqListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // A tap dismisses the sheet and passes the chosen number to BaseUtils.call.
                BaseUtils.call(mMobileList.get(position));
            }
        });
    }

    /**
     * Shows a dialog saying this live stream is open only to students who have opened the given
     * content, which is the scene word chosen by the live click handler. The "联系老师" button closes
     * the dialog and runs the same consult routing as the corner buttons.
     */
    private void show(String content) {
        BaseYcDialog.showDialog("抱歉，此直播只针对开通该" + content + "的学员开放，请联系教务老师了解更多！",
                "联系老师", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseYcDialog.dismissDialog();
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
     * Rebuilds every home module from scratch, in the order the response lists them. The
     * navigation grid and both banner types are built even with empty showData, while every other
     * type is skipped when its showData is empty.
     */
    private void setHomePageData(HomePageDataBean homePageDataBean) {
        // Clearing first means a refresh, or a fallback to saved data, replaces the modules
        // instead of stacking a second copy below the first.
        mLlHomeModule.removeAllViews();
        mSmartRefreshLayout.finishRefresh();
        LayoutInflater inflaterModule = LayoutInflater.from(mContext);
        // 循环多个模块
        for (int i = 0; i < homePageDataBean.getResults().size(); i++) {
            // Each case inflates its module layout with a null parent, so its layout params are
            // set explicitly before addView. Any type not named below is treated as a web module.
            switch (homePageDataBean.getResults().get(i).getType()) {
                // Small banner with 14 dp margins on the top and sides. Its height keeps a 3.54:1
                // ratio to the screen width minus 50 dp; for example, a 1080 px screen at density
                // 3 gives (1080 - 150) / 3.54 = 262 px after truncation.
                case "banner-small": // 小轮播
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(14), SizeUtils.dp2px(14), SizeUtils.dp2px(14), SizeUtils.dp2px(0));
                    View viewBannerSmall = inflaterModule.inflate(R.layout.include_home_module_small_banner, null);
                    viewBannerSmall.setLayoutParams(mLayoutParamsModule);
                    mLlSmallBanner = viewBannerSmall.findViewById(R.id.ll_small_banner);
                    mSmallBanner = viewBannerSmall.findViewById(R.id.small_banner);
                    mLlHomeModule.addView(viewBannerSmall);
                    mLayoutParamsBanner = (LinearLayout.LayoutParams) mSmallBanner.getLayoutParams();
                    mLayoutParamsBanner.weight = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50);
                    mLayoutParamsBanner.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3.54);
                    mSmallBanner.setLayoutParams(mLayoutParamsBanner);

                    // The loop index is copied into an effectively final local because the
                    // anonymous listener cannot capture the changing i. An empty jumpUrl means no
                    // navigation; otherwise WebViewActivity opens with status "3" and the URL as
                    // "bannerUrl".
                    int smallBannerPosition = i;
                    mSmallBanner.setAdapter(new HomeBannerAdapter<HomePageDataBean.Data.ShowData>(homePageDataBean.getResults().get(i).getShowData()) {
                        @Override
                        public void onBindView(HomeBannerHolder holder, HomePageDataBean.Data.ShowData data, int position, int size) {
                            //绑定
                            YLCircleImageView imageView = holder.mView.findViewById(R.id.iv_banner);
                            imageView.setRadius(SizeUtils.dp2px(90));
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.shape_empty_img_bg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with(holder.itemView)
                                    .load(data.getImage())
                                    .apply(options)
                                    .into(imageView);
                        }
                    }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (StringUtils.isEmpty(homePageDataBean.getResults().get(smallBannerPosition).getShowData().get(position).getJumpUrl())) { // 为空表示 不跳转
                                return;
                            }
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("status", "3");
                            intent.putExtra("bannerUrl", homePageDataBean.getResults().get(smallBannerPosition).getShowData().get(position).getJumpUrl());
                            startActivity(intent);
                        }
                    }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext), false);
                    break;
                // Big banner with no margins, 10 dp of vertical padding and a zoom-out page
                // transformer. Its height uses a 2.18 ratio on the screen width minus 30 dp; on a
                // 1080 px screen at density 3, (1080 - 90) / 2.18 = 454 px.
                case "banner-big":
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                    View viewBannerBig = inflaterModule.inflate(R.layout.include_home_module_banner, null);
                    viewBannerBig.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10));
                    viewBannerBig.setLayoutParams(mLayoutParamsModule);
                    mLlBanner = viewBannerBig.findViewById(R.id.ll_banner);
                    mBanner = viewBannerBig.findViewById(R.id.banner);
                    mLlHomeModule.addView(viewBannerBig);

                    mLayoutParamsBanner = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
                    mLayoutParamsBanner.weight = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                    mLayoutParamsBanner.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2.18);
                    mBanner.setLayoutParams(mLayoutParamsBanner);

                    int bigBannerPosition = i;
                    mBanner.setBannerGalleryEffect(SizeUtils.dp2px(0), SizeUtils.dp2px(0))
                            .setPageTransformer(new ZoomOutPageTransformer(0.9f, 0.5f))
                            .setAdapter(new HomeBannerAdapter<HomePageDataBean.Data.ShowData>(homePageDataBean.getResults().get(i).getShowData()) {
                                @Override
                                public void onBindView(HomeBannerHolder holder, HomePageDataBean.Data.ShowData data, int position, int size) {
                                    //绑定
                                    YLCircleImageView imageView = holder.mView.findViewById(R.id.iv_banner);
                                    // Each page's image gets the same computed height plus 14 dp
                                    // side margins, which insets the picture from the page edges.
                                    LinearLayout.LayoutParams ivBannerParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                    ivBannerParams.weight = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                                    ivBannerParams.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2.18);
                                    ivBannerParams.setMargins(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14), 0);
                                    imageView.setLayoutParams(ivBannerParams);
                                    RequestOptions options = new RequestOptions()
                                            .error(R.drawable.shape_empty_img_bg)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                                    Glide.with(holder.itemView)
                                            .load(data.getImage())
                                            .apply(options)
                                            .into(imageView);
                                }
                            }).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (StringUtils.isEmpty(homePageDataBean.getResults().get(bigBannerPosition).getShowData().get(position).getJumpUrl())) { // 为空表示 不跳转
                                return;
                            }
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("status", "3");
                            intent.putExtra("bannerUrl", homePageDataBean.getResults().get(bigBannerPosition).getShowData().get(position).getJumpUrl());
                            startActivity(intent);
                        }
                    }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext), true);
                    break;
                // Navigation grid with no margins and a white rounded background. It is built even
                // when showData is empty, in which case initRecyclerViewMenu keeps the span at 1.
                case "graphicNav":
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    View viewModuleMenu = inflaterModule.inflate(R.layout.include_home_module_list, null);
                    viewModuleMenu.setLayoutParams(mLayoutParamsModule);
                    viewModuleMenu.setBackground(getResources().getDrawable(R.drawable.shape_bg_white_dp15_un));
                    mRecyclerView = viewModuleMenu.findViewById(R.id.recycler_view);
                    mLlHomeModule.addView(viewModuleMenu);
                    initRecyclerViewMenu(homePageDataBean.getResults().get(i).getShowData());
                    break;
                // Live module with a 14 dp top margin. Its header is added to mHomeLiveAdapter, so
                // initRecyclerViewLive must run before the header code.
                case "live":
                    if (homePageDataBean.getResults().get(i).getShowData().size() <= 0) {
                        break;
                    }
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(14), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                    View viewModuleLive = inflaterModule.inflate(R.layout.include_home_module_list, null);
                    viewModuleLive.setLayoutParams(mLayoutParamsModule);
                    mRecyclerView = viewModuleLive.findViewById(R.id.recycler_view);
                    mLlHomeModule.addView(viewModuleLive);

                    initRecyclerViewLive(homePageDataBean.getResults().get(i).getShowData());

                    //头布局
                    View head = inflaterModule.inflate(R.layout.include_home_module_head, null);
                    // The header row is inflated separately from the list and later attached as
                    // the adapter's header view, so it scrolls with the list items.
                    TextView tvHead = head.findViewById(R.id.tv_head_title);
                    TextView tvHeadMore = head.findViewById(R.id.tv_more_head);
                    ImageView ivDecoration = head.findViewById(R.id.iv_decoration);
                    LinearLayout llHeadMore = head.findViewById(R.id.ll_more_head);
                    tvHead.setText(homePageDataBean.getResults().get(i).getTitle());
                    ivDecoration.setImageResource(R.drawable.icon_modified2);
                    // isShowTitle sets the visibility of the ll_more_head row, and isShowMore sets
                    // that of the "more" text.
                    if (homePageDataBean.getResults().get(i).isShowTitle()) { // 模块标题
                        llHeadMore.setVisibility(View.VISIBLE);
                    } else {
                        llHeadMore.setVisibility(View.GONE);
                    }
                    if (homePageDataBean.getResults().get(i).isShowMore()) { // 更多
                        tvHeadMore.setVisibility(View.VISIBLE);
                    } else {
                        tvHeadMore.setVisibility(View.GONE);
                    }
                    // Same effectively final copy of i as in the banners. "More" opens
                    // LiveListActivity with the module title.
                    int livePosition = i;
                    tvHeadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直播更多
                            mIntent = new Intent(mActivity, LiveListActivity.class);
                            mIntent.putExtra("title", homePageDataBean.getResults().get(livePosition).getTitle());
                            startActivity(mIntent);
                        }
                    });
                    mHomeLiveAdapter.addHeaderView(head);
                    break;
                // Teacher module with 14 dp left and top margins and no right margin.
                case "teacher":
                    if (homePageDataBean.getResults().get(i).getShowData().size() <= 0) {
                        break;
                    }
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(14), SizeUtils.dp2px(14), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                    View viewModuleTeacher = inflaterModule.inflate(R.layout.include_home_module_list, null);
                    viewModuleTeacher.setLayoutParams(mLayoutParamsModule);
                    mRecyclerView = viewModuleTeacher.findViewById(R.id.recycler_view);
                    mLlHomeModule.addView(viewModuleTeacher);

                    initRecyclerViewTeacher(homePageDataBean.getResults().get(i).getShowData());

                    //头布局
                    View headTeacher = inflaterModule.inflate(R.layout.include_home_module_head, null);
                    TextView tvHeadTitle = headTeacher.findViewById(R.id.tv_head_title);
                    TextView tvHeadMoreTeacher = headTeacher.findViewById(R.id.tv_more_head);
                    ImageView ivDecorationTeacher = headTeacher.findViewById(R.id.iv_decoration);
                    LinearLayout llHeadMoreTeacher = headTeacher.findViewById(R.id.ll_more_head);
                    // The 14 dp right padding gives the header row an inset on the side where the
                    // module itself has no margin.
                    llHeadMoreTeacher.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(14), SizeUtils.dp2px(0));
                    tvHeadTitle.setText(homePageDataBean.getResults().get(i).getTitle());
                    ivDecorationTeacher.setImageResource(R.drawable.icon_modified2);
                    if (homePageDataBean.getResults().get(i).isShowTitle()) { // 模块标题
                        llHeadMoreTeacher.setVisibility(View.VISIBLE);
                    } else {
                        llHeadMoreTeacher.setVisibility(View.GONE);
                    }
                    if (homePageDataBean.getResults().get(i).isShowMore()) { // 更多
                        tvHeadMoreTeacher.setVisibility(View.VISIBLE);
                    } else {
                        tvHeadMoreTeacher.setVisibility(View.GONE);
                    }
                    // "More" opens TeacherListActivity with the module's title and its seq.
                    int teacherPosition = i;
                    tvHeadMoreTeacher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mActivity, TeacherListActivity.class);//老师列表
                            mIntent.putExtra("title", homePageDataBean.getResults().get(teacherPosition).getTitle());
                            mIntent.putExtra("seq", homePageDataBean.getResults().get(teacherPosition).getSeq());
                            startActivity(mIntent);
                        }
                    });
                    //头中有 RecyclerView
                    RecyclerView recyclerViewTeacherHead = viewModuleTeacher.findViewById(R.id.recycler_view_head);
                    // The teacher header goes into a second, vertical RecyclerView,
                    // recycler_view_head, whose adapter has no items, so it shows only the header.
                    // The teachers themselves scroll horizontally in recycler_view.
                    recyclerViewTeacherHead.setVisibility(View.VISIBLE);
                    recyclerViewTeacherHead.setLayoutManager(new LinearLayoutManager(mContext));
                    HomeTeacherAdapter homeTeacherAdapter = new HomeTeacherAdapter(R.layout.item_home_teacher, null);
                    recyclerViewTeacherHead.setAdapter(homeTeacherAdapter);
                    homeTeacherAdapter.addHeaderView(headTeacher);
                    break;
                // News module with a 14 dp top margin. Its header, which has 10 dp of bottom
                // padding, is added to mHomeNewsAdapter after initRecyclerViewNews1 creates that
                // adapter; "more" opens NewsListActivity with the title and seq.
                case "news": // 新闻
                    if (homePageDataBean.getResults().get(i).getShowData().size() <= 0) {
                        break;
                    }
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(14), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                    View viewModuleNews = inflaterModule.inflate(R.layout.include_home_module_list, null);
                    viewModuleNews.setLayoutParams(mLayoutParamsModule);
                    mRecyclerView = viewModuleNews.findViewById(R.id.recycler_view);

                    mLlHomeModule.addView(viewModuleNews);

                    initRecyclerViewNews1(homePageDataBean.getResults().get(i).getShowData());

                    View viewHeadNews = inflaterModule.inflate(R.layout.include_home_module_head, null);
                    viewHeadNews.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(10));
                    TextView tvHeadTitleNews = viewHeadNews.findViewById(R.id.tv_head_title);
                    TextView tvHeadMoreNews = viewHeadNews.findViewById(R.id.tv_more_head);
                    ImageView ivDecorationNews = viewHeadNews.findViewById(R.id.iv_decoration);
                    LinearLayout llHeadMoreNews = viewHeadNews.findViewById(R.id.ll_more_head);
                    tvHeadTitleNews.setText(homePageDataBean.getResults().get(i).getTitle());
                    ivDecorationNews.setImageResource(R.drawable.icon_modified2);
                    if (homePageDataBean.getResults().get(i).isShowTitle()) { // 模块标题
                        llHeadMoreNews.setVisibility(View.VISIBLE);
                    } else {
                        llHeadMoreNews.setVisibility(View.GONE);
                    }
                    if (homePageDataBean.getResults().get(i).isShowMore()) { // 更多
                        tvHeadMoreNews.setVisibility(View.VISIBLE);
                    } else {
                        tvHeadMoreNews.setVisibility(View.GONE);
                    }
                    int newsPosition = i;
                    tvHeadMoreNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mActivity, NewsListActivity.class);//新闻列表
                            mIntent.putExtra("title", homePageDataBean.getResults().get(newsPosition).getTitle());
                            mIntent.putExtra("seq", homePageDataBean.getResults().get(newsPosition).getSeq());
                            startActivity(mIntent);
                        }
                    });

                    mHomeNewsAdapter.addHeaderView(viewHeadNews);
                    break;
                // Product module with a 14 dp top margin. listType 1, 2 or 3 chooses the list
                // style, and the header is attached to the mHomeGoodsAdapter that the chosen style
                // just created.
                case "product": //商品
                    if (homePageDataBean.getResults().get(i).getShowData().size() <= 0) {
                        break;
                    }
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(14), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                    View viewModuleGoods = inflaterModule.inflate(R.layout.include_home_module_list, null);
                    // Style 3 is the two-column grid, so the module gets 14 dp of left padding and
                    // 7 dp of right padding, and the header row below gets a matching 7 dp on the
                    // right.
                    if (homePageDataBean.getResults().get(i).getListType() == 3) {
                        viewModuleGoods.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(0), SizeUtils.dp2px(7), SizeUtils.dp2px(0));
                    }
                    viewModuleGoods.setLayoutParams(mLayoutParamsModule);
                    mRecyclerView = viewModuleGoods.findViewById(R.id.recycler_view);
                    mLlHomeModule.addView(viewModuleGoods);

                    switch (homePageDataBean.getResults().get(i).getListType()) {
                        case 1:
                            initRecyclerViewGoods1(homePageDataBean.getResults().get(i).getShowData());
                            break;
                        case 2:
                            initRecyclerViewGoods2(homePageDataBean.getResults().get(i).getShowData());
                            break;
                        case 3:
                            initRecyclerViewGoods3(homePageDataBean.getResults().get(i).getShowData());
                            break;
                    }

                    //头布局
                    View headTeacher1 = inflaterModule.inflate(R.layout.include_home_module_head, null);
                    TextView tvHeadTitle1 = headTeacher1.findViewById(R.id.tv_head_title);
                    TextView tvHeadMoreTeacher1 = headTeacher1.findViewById(R.id.tv_more_head);
                    ImageView ivDecorationTeacher1 = headTeacher1.findViewById(R.id.iv_decoration);
                    LinearLayout llHeadMoreTeacher1 = headTeacher1.findViewById(R.id.ll_more_head);
                    tvHeadTitle1.setText(homePageDataBean.getResults().get(i).getTitle());
                    ivDecorationTeacher1.setImageResource(R.drawable.icon_modified1);
                    if (homePageDataBean.getResults().get(i).getListType() == 3) {
                        llHeadMoreTeacher1.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(7), SizeUtils.dp2px(0));
                    }
                    if (homePageDataBean.getResults().get(i).isShowTitle()) { // 模块标题
                        llHeadMoreTeacher1.setVisibility(View.VISIBLE);
                    } else {
                        llHeadMoreTeacher1.setVisibility(View.GONE);
                    }
                    if (homePageDataBean.getResults().get(i).isShowMore()) { // 更多
                        tvHeadMoreTeacher1.setVisibility(View.VISIBLE);
                    } else {
                        tvHeadMoreTeacher1.setVisibility(View.GONE);
                    }
                    // "More" opens WebViewActivity with status "8", the module title and its seq.
                    int goodsPosition = i;
                    tvHeadMoreTeacher1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mActivity, WebViewActivity.class);//商品
                            mIntent.putExtra("status", "8");
                            mIntent.putExtra("title", homePageDataBean.getResults().get(goodsPosition).getTitle());
                            mIntent.putExtra("seq", homePageDataBean.getResults().get(goodsPosition).getSeq());
                            startActivity(mIntent);
                        }
                    });
                    mHomeGoodsAdapter.addHeaderView(headTeacher1);
                    break;
                // Any other type becomes a web module showing the first entry's jumpUrl in an
                // embedded WebView. The size check below makes sure that get(0) exists.
                default:
                    if (homePageDataBean.getResults().get(i).getShowData().size() <= 0) {
                        break;
                    }
                    mLayoutParamsModule = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutParamsModule.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(14), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
                    View viewModuleWeb = inflaterModule.inflate(R.layout.include_home_module_web, null);
                    viewModuleWeb.setLayoutParams(mLayoutParamsModule);
                    mLlWeb = viewModuleWeb.findViewById(R.id.ll_web);
                    mLlMoreWeb = viewModuleWeb.findViewById(R.id.ll_more_web);
                    mTvWebTitle = viewModuleWeb.findViewById(R.id.tv_web_title);
                    mTvMoreWeb = viewModuleWeb.findViewById(R.id.tv_more_web);
                    mWebView = viewModuleWeb.findViewById(R.id.web_view);
                    mLlHomeModule.addView(viewModuleWeb);

                    // "More" opens WebViewActivity with status "10", the module title and the same
                    // first-entry URL that the embedded view loads.
                    int webPosition = i;
                    mTvMoreWeb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mActivity, WebViewActivity.class);
                            mIntent.putExtra("status", "10");
                            mIntent.putExtra("title", homePageDataBean.getResults().get(webPosition).getTitle());
                            mIntent.putExtra("jumpUrl", homePageDataBean.getResults().get(webPosition).getShowData().get(0).getJumpUrl());
                            startActivity(mIntent);
                        }
                    });
                    // isShowTitle controls the ll_more_web row and isShowMore the "more" text,
                    // just as in the list modules.
                    mTvWebTitle.setText(homePageDataBean.getResults().get(i).getTitle());
                    if (homePageDataBean.getResults().get(i).isShowTitle()) { // 模块标题
                        mLlMoreWeb.setVisibility(View.VISIBLE);
                    } else {
                        mLlMoreWeb.setVisibility(View.GONE);
                    }
                    if (homePageDataBean.getResults().get(i).isShowMore()) { // 更多
                        mTvMoreWeb.setVisibility(View.VISIBLE);
                    } else {
                        mTvMoreWeb.setVisibility(View.GONE);
                    }

                    mWebView.loadUrl(homePageDataBean.getResults().get(i).getShowData().get(0).getJumpUrl());
                    WebSettings webSettings = mWebView.getSettings();
                    // JavaScript, DOM storage and the application cache are enabled. Wide viewport
                    // together with overview mode scales the page to the width of the view.
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAppCacheEnabled(true); // 启用 Application Caches
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLoadWithOverviewMode(true);
                    // Loading the URL in the same view and returning true keeps link taps inside
                    // the embedded WebView instead of passing them to another app.
                    mWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    break;
            }

        }
    }

    /**
     * Presenter callback on success. The response is saved as JSON under "homePageData" before
     * drawing, so a later failure can redraw this data.
     */
    @Override
    public void getHomePageData(HomePageDataBean homePageDataBean) {
        SPStaticUtils.put("homePageData", GsonUtils.toJson(homePageDataBean));
        setHomePageData(homePageDataBean);
    }

    /**
     * On failure the refresh header is closed, and the last saved response, if any, is parsed back
     * with Gson and drawn. With nothing saved, the screen keeps whatever modules it already shows.
     */
    @Override
    public void getHomePageDataError(String err) {
        mSmartRefreshLayout.finishRefresh();
        //网络请求失败
        if (!StringUtils.isEmpty(SPStaticUtils.getString("homePageData"))) {//读取缓存
            setHomePageData(GsonUtils.fromJson(SPStaticUtils.getString("homePageData"), HomePageDataBean.class));
        }
    }

    /**
     * Presenter callback for the view record sent by the live click handler. The result is not
     * used here.
     */
    @Override
    public void AddUserLiveRecord(BaseBean baseBean) {

    }


}
