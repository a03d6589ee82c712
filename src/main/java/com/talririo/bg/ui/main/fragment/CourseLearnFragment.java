/*
 * Runs the course-learning tab. It loads the user's active courses through the presenter and shows
 * each unexpired one as a swipeable card in a gallery banner, with its video and practice lists.
 * The chosen course is written to SPStaticUtils preferences. Data goes from
 * getactivemajorcoursenew into mCourseListBean and mCardList, then into a freshly built banner
 * adapter. The picker popup, the banner page listener and switchingCourse all write the same
 * selection state: mCourseListResultsBean, mLastCourseId and the courseId/courseName keys. Card
 * entries go through incident, which checks expiry and parks the target in mIntent. The
 * signing-status callbacks start that intent later, so mIntent must be set before each check.
 */
package com.talririo.bg.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.CourseChapterListBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.GetCacheBean;
import com.talririo.bg.model.SigningStatusBean;
import com.talririo.bg.model.UserCourseInfoBean;
import com.talririo.bg.ui.adapter.ChooseCourseAdapter;
import com.talririo.bg.ui.adapter.CourseCardPracticeAdapter;
import com.talririo.bg.ui.adapter.CourseCardVideoAdapter;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseListActivity;
import com.talririo.bg.ui.course_introduction.CourseIntroductionActivity;
import com.talririo.bg.ui.course_ware_list.CourseWareListActivity;
import com.talririo.bg.ui.favorites.FavoritesActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.learning_progress.LearningProgressActivity;
import com.talririo.bg.ui.main.adapter.CourseCardAdapter;
import com.talririo.bg.ui.main.adapter.CourseCardHolder;
import com.talririo.bg.ui.mock_test.MockTestListActivity;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;
import com.talririo.bg.ui.string_video.StringVideoActivity;
import com.talririo.bg.ui.string_yati.StringYaTiListActivity;
import com.talririo.bg.ui.wrong_book.WrongBookActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupCenter;
import com.talririo.bg.widget.XPopupPartShadow;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:课程学习
 */
public class CourseLearnFragment extends BaseFragment<CourseLearnContract.Presenter> implements CourseLearnContract.View, UiMessageUtils.UiMessageCallback {

    /**
     * Tapping this row opens the course picker popup anchored under it through onViewClicked.
     * incident also uses it as the anchor when no course is selected yet.
     */
    @BindView(R.id.ll_choose_course)
    LinearLayout mLlChooseCourse;
    /**
     * Header label with the selected course name, or 请选择课程 when nothing is selected. It is
     * rewritten by each list load, each banner page change and switchingCourse.
     */
    @BindView(R.id.tv_choose_course)
    TextView mTvChooseCourse;
    /**
     * Page-level background image. Its drawable follows the selected card's bgType (0 to 3), or
     * the placeholder number (1 to 4) when only placeholder cards are shown.
     */
    @BindView(R.id.iv_course_card_bg)
    ImageView mIvCourseCardBg;
    /**
     * Container whose background shape switches together with mIvCourseCardBg, so the page and the
     * card share one of the four colour sets.
     */
    @BindView(R.id.course_learn)
    LinearLayout mLlCourseLearn;
    /**
     * Pull-to-refresh wrapper configured in initView. A pull reruns the full course-list request.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Gallery banner holding one card per unexpired course, or three or four placeholder cards.
     * Each load and each load error sets a new adapter and listeners on it.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Shows the total course count and summed wrong-question count, for example 课程3 | 共12题. It is
     * written only when at least one course is unexpired; otherwise it keeps its previous text.
     */
    @BindView(R.id.tv_wrong_amount)
    TextView mTvWrongAmount;
    /**
     * Shows favourite videos and favourite exercises summed over every returned course, expired
     * ones included, for example 视频4 | 习题9.
     */
    @BindView(R.id.tv_favorites_amount)
    TextView mTvFavoritesAmount;
    /**
     * Entry to the wrong-question book. onViewClicked opens it directly, without the expiry and
     * signing checks in incident.
     */
    @BindView(R.id.ll_wrong_book)
    LinearLayout mLlWrongBook;
    /**
     * Entry to personal favorites. Like the wrong book, onViewClicked opens it directly, without
     * course checks.
     */
    @BindView(R.id.ll_favorites)
    LinearLayout mLlFavorites;
    /**
     * Strip holding the wrong-book and favorites entries. Its gradient background changes with the
     * selected card style in every page-change handler.
     */
    @BindView(R.id.ll_wrong_favorites)
    LinearLayout mLlWrongFavorites;

    /**
     * These point to the recycler views inside the card bound most recently, not necessarily the
     * card on screen. The initRecyclerView* methods read these fields, so onBindView must assign
     * them before calling those methods.
     */
    private RecyclerView mRecyclerViewVideo;
    private RecyclerView mRecyclerViewPractice;

    /**
     * Destination prepared by incident or by the secret-training entry. It is held until the
     * signing-status reply arrives; getSigningStatus (check 0) or getSigningStatusError then
     * starts it.
     */
    private Intent mIntent;
    /**
     * umcId of the card or item last clicked. incident sends it in the signing-status request, so
     * each click handler sets it before calling incident.
     */
    private String mUmcId;
    /**
     * Replaced by a new instance every time a card is bound, through the initRecyclerView*
     * methods. Data and click listeners are then set on that new instance.
     */
    private CourseCardVideoAdapter mCourseCardVideoAdapter;
    private CourseCardPracticeAdapter mCourseCardPracticeAdapter;
    /**
     * Adapter of the course picker list. It stays null until the picker popup is first built,
     * which is why the load and search callbacks check it before calling setData.
     */
    private ChooseCourseAdapter mChooseCourseAdapter;
    /**
     * The latest list from either the full load or a search reply. The picker's empty-state header
     * and setData read it when a new popup is built.
     */
    private CourseListBean mCourseListBean;
    /**
     * The selected course, used for intent extras and expiry checks. It is null until a load finds
     * an unexpired course or the user picks one; incident answers null by opening the picker.
     */
    private CourseListBean.ResultsBean mCourseListResultsBean;
    /**
     * Sectioned picker rows produced by setData. Item click positions index this list, header rows
     * included.
     */
    private List<CourseListBean.ResultsBean> mCourseListBeanList = new ArrayList<>();
    /**
     * Unexpired courses from the last setData call. They are listed under the 我的课程 header.
     */
    private List<CourseListBean.ResultsBean> mNoExpiredList = new ArrayList<>();
    /**
     * Expired courses from the last setData call. They are listed under the 已学课程 header, after the
     * unexpired ones.
     */
    private List<CourseListBean.ResultsBean> mExpiredList = new ArrayList<>();
    /**
     * Unexpired courses shown as banner cards, kept in server order. The card index plus one is
     * the banner item index used with setStartPosition and setCurrentItem.
     */
    private List<CourseListBean.ResultsBean> mCardList = new ArrayList<>();
    /**
     * Placeholder card values 1 to 4 used when no course can be shown as a card. Each value picks
     * one of four drawable and colour sets in onBindView and onPageSelected.
     */
    private List<Integer> mDefaultList = new ArrayList<>();
    /**
     * Course id of the last selected course. It is read from the lastCourseId preference in
     * initView and updated on page change and on picking from the list. A load selects the
     * matching card.
     */
    private String mLastCourseId = "";
    /**
     * Course id received through handleMessage. An empty string means no card was requested;
     * otherwise the next load starts on and scrolls to the matching card.
     */
    private String mNoticeCourseId = "";
    /**
     * Banner item index of the card that matched mNoticeCourseId, equal to its mCardList index
     * plus one. It is used by setCurrentItem after the adapter is set.
     */
    private int mNoticeCourseIdPosition = 0;
    /**
     * Guide popup, created on first need and kept for reuse, so its button listener is attached
     * once.
     */
    private XPopupCenter mXPopupCenterCourseCourseGuide;
    /**
     * The picker popup built last. It is kept so switchingCourse can dismiss it after a course is
     * chosen.
     */
    private XPopupPartShadow mXPopupPartShadowCourseCourse;

    /**
     * The presenter is constructed with this fragment as its CourseLearnContract.View. The request
     * methods called on mPresenter throughout this class go to it.
     */
    @Override
    protected CourseLearnContract.Presenter initPresenter() {
        return new CourseLearnPresenter(this);
    }

    /**
     * Chooses the layout from the device class and screen pixels. Tablets get
     * fragment_course_learn. A phone whose width is at most 1080 and height at most 1920 gets the
     * compact fragment_course_learn1, for example 720x1280. A 1080x2340 phone fails the height
     * test and gets fragment_course_learn.
     */
    @Override
    protected int getFragmentLayoutID() {
        if (DeviceUtils.isTablet()) {
            return R.layout.fragment_course_learn;
        } else {
            if (ScreenUtils.getScreenWidth() <= 1080 && ScreenUtils.getScreenHeight() <= 1920) {
                return R.layout.fragment_course_learn1;
            } else {
                return R.layout.fragment_course_learn;
            }
        }
    }

    /**
     * Registers for UI messages and restores the last course id first, so both are in place before
     * the list reply can use them. It then starts the first list load behind a loading popup,
     * which the success and error callbacks hide.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with removeListener in onDestroy so this fragment stops receiving UI messages
        // once destroyed.
        UiMessageUtils.getInstance().addListener(this);
        //记录最后学习的课程
        mLastCourseId = SPStaticUtils.getString("lastCourseId");
        //课程列表
        showXPopupLoading("课程列表加载中...");
        // The user id comes from preferences. The reply arrives in getactivemajorcoursenew, or in
        // getactivemajorcourseError on failure.
        mPresenter.getactivemajorcoursenew(SPStaticUtils.getString("userId"));
        //设置刷新
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        // Load-more is off: the whole course list comes back from one call, so pull-to-refresh is
        // the only way to reload it here.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableNestedScroll(true);
        mSmartRefreshLayout.setEnableOverScrollBounce(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh header to close 1500 ms after the pull. The success and
                // error callbacks also call finishRefresh without delay, so whichever comes first
                // closes it.
                mSmartRefreshLayout.finishRefresh(1500);
                // A pull sends the same request as the first load. The reply rebuilds the card
                // list, the banner and the selection.
                mPresenter.getactivemajorcoursenew(SPStaticUtils.getString("userId"));
            }
        });
    }

    /**
     * Removes the UI message listener that initView registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiMessageUtils.getInstance().removeListener(this);
    }

    /**
     * On every resume, writes the current selection back to the courseId and courseName
     * preferences, so those keys match the course shown here again. Nothing is written while no
     * course is selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mCourseListResultsBean != null) {
            //默认所选择的课程
            SPStaticUtils.put("courseId", mCourseListResultsBean.getCourseId());
            SPStaticUtils.put("courseName", mCourseListResultsBean.getCourseName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Four-column grid with item_course_card_video. It is used for cards with zero videos or five
     * and more. Each init method makes a new empty adapter, filled afterwards by setNewData in
     * onBindView.
     */
    private void initRecyclerViewVideo() {
        mRecyclerViewVideo.setLayoutManager(new GridLayoutManager(mContext, 4));
        mCourseCardVideoAdapter = new CourseCardVideoAdapter(R.layout.item_course_card_video, null);
        mRecyclerViewVideo.setAdapter(mCourseCardVideoAdapter);
    }

    /**
     * Single-column list with item_course_card_video1, chosen when a card has exactly one video.
     */
    private void initRecyclerViewVideo1() {
        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseCardVideoAdapter = new CourseCardVideoAdapter(R.layout.item_course_card_video1, null);
        mRecyclerViewVideo.setAdapter(mCourseCardVideoAdapter);
    }

    /**
     * Single-column list with item_course_card_video2, chosen when a card has exactly two videos.
     */
    private void initRecyclerViewVideo2() {
        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseCardVideoAdapter = new CourseCardVideoAdapter(R.layout.item_course_card_video2, null);
        mRecyclerViewVideo.setAdapter(mCourseCardVideoAdapter);
    }

    /**
     * Two-column grid with item_course_card_video3 for three or four videos. Four videos lay out
     * as two rows of two.
     */
    private void initRecyclerViewVideo3() {
        mRecyclerViewVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        mCourseCardVideoAdapter = new CourseCardVideoAdapter(R.layout.item_course_card_video3, null);
        mRecyclerViewVideo.setAdapter(mCourseCardVideoAdapter);
    }

    /**
     * Four-column grid for practice entries. It is used for every count except exactly one, empty
     * lists included.
     */
    private void initRecyclerViewQuestion() {
        mRecyclerViewPractice.setLayoutManager(new GridLayoutManager(mContext, 4));
        mCourseCardPracticeAdapter = new CourseCardPracticeAdapter(R.layout.item_course_card_practice, null);
        mRecyclerViewPractice.setAdapter(mCourseCardPracticeAdapter);
    }

    /**
     * Single-column list with item_course_card_practice1, used when a card has exactly one
     * practice entry.
     */
    private void initRecyclerViewQuestion1() {
        mRecyclerViewPractice.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseCardPracticeAdapter = new CourseCardPracticeAdapter(R.layout.item_course_card_practice1, null);
        mRecyclerViewPractice.setAdapter(mCourseCardPracticeAdapter);
    }

    /**
     * 判断
     *
     * @param cls
     */
    private void incident(Class cls) {
        // With no selected course, the picker opens under the header row instead of navigating. An
        // expired selected course shows the purchase prompt. A valid one parks cls in mIntent and
        // sends the signing check with mUmcId, so callers must set mUmcId first. Only the selected
        // course's own expiry flag is checked here.
        if (mCourseListResultsBean == null) {
            showXPopupCourseList(mLlChooseCourse);
        } else {
            if (mCourseListResultsBean.isUmcOverdue()) {
                //课程已过期
                BaseYcDialog.showDialog("您所选的课程已过期，继续学习需要购买该课程，是否购买", "去购买", "以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        // The purchase page is WebViewActivity with status 4 and the selected
                        // course's id. The other expiry prompts in this class build the same
                        // intent.
                        mIntent = new Intent(mActivity, WebViewActivity.class);
                        mIntent.putExtra("status", "4");
                        mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                        startActivity(mIntent);
                    }
                });
            } else {
                //课程未过期
                mIntent = new Intent(mActivity, cls);
                //查询是否签约协议
                mPresenter.getSigningStatus(mUmcId);
            }
        }
    }

    /**
     * 判断
     *
     * @param cls
     * @param isOverdue
     */
    private void incident(Class cls, boolean isOverdue) {
        // Two expiry checks run in order: first the selected course's isUmcOverdue, then isOverdue
        // from the clicked item. For example, a valid course whose clicked video item is overdue
        // shows the 班型 prompt. That prompt opens the purchase page with the selected course's id,
        // not the item's.
        if (mCourseListResultsBean == null) {
            showXPopupCourseList(mLlChooseCourse);
        } else {
            if (mCourseListResultsBean.isUmcOverdue()) {
                //课程已过期
                BaseYcDialog.showDialog("您所选的课程已过期，继续学习需要购买该课程，是否购买", "去购买", "以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        mIntent = new Intent(mActivity, WebViewActivity.class);
                        mIntent.putExtra("status", "4");
                        mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                        startActivity(mIntent);
                    }
                });
            } else {
                //课程未过期
                //判断选课的班型是否过期
                if (isOverdue) {
                    // The class-expired prompt differs from the course-expired one only in its
                    // text. Its purchase intent is identical.
                    BaseYcDialog.showDialog("您所选的课程班型已过期，是否前往购买", "去购买", "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            mIntent = new Intent(mActivity, WebViewActivity.class);
                            mIntent.putExtra("status", "4");
                            mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                            startActivity(mIntent);
                        }
                    });
                } else {
                    //课程未过期
                    mIntent = new Intent(mActivity, cls);
                    //查询是否签约协议
                    mPresenter.getSigningStatus(mUmcId);
                }
            }
        }
    }

    /**
     * 判断
     *
     * @param cls
     * @param isOverdue
     */
    private void incident(Class cls, boolean isOverdue, int practiceType) {
        // Performs the same course and class expiry checks as the two-argument version. When both
        // pass, it also adds practiceType as an int extra, used by the 期末考试 and 模拟考试 entries.
        if (mCourseListResultsBean == null) {
            showXPopupCourseList(mLlChooseCourse);
        } else {
            if (mCourseListResultsBean.isUmcOverdue()) {
                //课程已过期
                BaseYcDialog.showDialog("您所选的课程已过期，继续学习需要购买该课程，是否购买", "去购买", "以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        mIntent = new Intent(mActivity, WebViewActivity.class);
                        mIntent.putExtra("status", "4");
                        mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                        startActivity(mIntent);
                    }
                });
            } else {
                //课程未过期
                //判断选课的班型是否过期
                if (isOverdue) {
                    BaseYcDialog.showDialog("您所选的课程班型已过期，是否前往购买", "去购买", "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            mIntent = new Intent(mActivity, WebViewActivity.class);
                            mIntent.putExtra("status", "4");
                            mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                            startActivity(mIntent);
                        }
                    });
                } else {
                    //课程未过期
                    mIntent = new Intent(mActivity, cls);
                    // The extra is added before the signing request, so the intent carries it
                    // whichever callback starts it.
                    mIntent.putExtra("practiceType", practiceType);
                    //查询是否签约协议
                    mPresenter.getSigningStatus(mUmcId);
                }
            }
        }
    }

    /**
     * The wrong book and favorites open directly through ActivityUtils. They need no selected
     * course and go through no expiry or signing check.
     */
    @OnClick({R.id.ll_choose_course, R.id.ll_wrong_book, R.id.ll_favorites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_course: //选课
                // The clicked row is passed as the anchor, so the picker drops down under it.
                showXPopupCourseList(view);
                break;
            case R.id.ll_wrong_book: //错题本
                ActivityUtils.startActivity(WrongBookActivity.class);
                break;
            case R.id.ll_favorites: //个人收藏
                ActivityUtils.startActivity(FavoritesActivity.class);
                break;
        }
    }

    /**
     * 显示XPop
     */
    private void showXPopupCourseCourseGuide() {
        // The guide popup is built once and reused. Its course name is filled in on every show.
        if (mXPopupCenterCourseCourseGuide == null) {
            // Sized to the full screen, and touching outside does not close it. The button wired
            // up in initXPopupCourseCourseGuide closes it.
            mXPopupCenterCourseCourseGuide = (XPopupCenter) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .maxWidth(ScreenUtils.getScreenWidth())
                    .maxHeight(ScreenUtils.getScreenHeight())
                    .popupHeight(ScreenUtils.getScreenHeight())
                    .popupWidth(ScreenUtils.getScreenWidth())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // Listeners are attached when the popup view is created. Because the
                            // instance is reused, later shows do not add listeners again.
                            initXPopupCourseCourseGuide(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            TextView tvChooseCourse = popupView.findViewById(R.id.tv_choose_course);
                            // The name is read at show time, so it reflects whichever course the
                            // load has just selected.
                            if (mCourseListResultsBean != null) {
                                tvChooseCourse.setText(mCourseListResultsBean.getCourseName());
                            } else {
                                tvChooseCourse.setText("请选择课程");
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_choose_course_guide));

        }
        mXPopupCenterCourseCourseGuide.show();
    }

    /**
     * 操作
     *
     * @param popupView
     */
    private void initXPopupCourseCourseGuide(BasePopupView popupView) {
        // The checkbox is read only when the button is tapped. Toggling it and leaving by other
        // means saves nothing.
        CheckBox cbAutomatic = popupView.findViewById(R.id.cb_automatic);
        ImageView ivIKnow = popupView.findViewById(R.id.iv_i_know);

        ivIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the checkbox as isPopupCourse. When true, getactivemajorcoursenew stops
                // showing the guide. When false, the guide appears after every successful list
                // load, pull-to-refresh included.
                popupView.dismiss();
                //保存状态
                SPStaticUtils.put("isPopupCourse", cbAutomatic.isChecked());
            }
        });
    }

    /**
     * 显示XPop
     */
    private void showXPopupCourseList(View view) {
        // Builds a new picker popup on every call rather than reusing one. initXPopupCourseList
        // therefore recreates mChooseCourseAdapter and its header each time. The field is
        // overwritten so switchingCourse dismisses the most recent popup.
        mXPopupPartShadowCourseCourse = (XPopupPartShadow) new XPopup.Builder(mContext)
                .atView(view)
                .autoOpenSoftInput(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        // Runs when this new popup is created. It sets up the list, the
                        // empty-state header and the search field, and fills rows from
                        // mCourseListBean.
                        initXPopupCourseList(popupView);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                })
                .asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_choose_course)).show();
    }

    /**
     * 操作
     *
     * @param popupView
     */
    private void initXPopupCourseList(BasePopupView popupView) {
        // Sets the list to a fixed height, installs an empty-state header matched to the current
        // list, fills rows through setData, and turns every text change into a search request.
        EditText etWordKey = popupView.findViewById(R.id.et_word_key);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Height is 55 percent of the screen height minus the navigation bar when it is visible.
        // For a 2340 px screen that is 1287; a visible 130 px bar brings it to 1157. The int cast
        // truncates fractions.
        int screenHeight = (int) (ScreenUtils.getScreenHeight() * 0.55);
        if (BarUtils.isNavBarVisible(mActivity)) {
            screenHeight -= BarUtils.getNavBarHeight();
        }
        lp.weight = -1;
        // The computed pixel height is written into the layout params, so the list keeps that size
        // whatever its row count.
        lp.height = screenHeight;
        recyclerView.setLayoutParams(lp);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created without data; setData below supplies the rows. The adapter is created before
        // setData because setData writes into this field.
        mChooseCourseAdapter = new ChooseCourseAdapter(null);
        recyclerView.setAdapter(mChooseCourseAdapter);
        mChooseCourseAdapter.openLoadAnimation();
        View header = LayoutInflater.from(mContext).inflate(R.layout.include_course_search, null);
        LinearLayout llSearch = header.findViewById(R.id.ll_search);
        ImageView ivTitle = header.findViewById(R.id.iv_title);
        TextView tvTitle = header.findViewById(R.id.tv_title);
        // The header becomes the adapter's empty view, so it shows only when setData produces no
        // rows. If the current list has courses, no rows means the search matched nothing:
        // 没有找到该课程哦 shows and the search area is hidden. If it has none, 您还没有开通网校学习课程 shows with
        // the search area visible. With mCourseListBean null, layout defaults stay.
        if (mCourseListBean != null) {
            if (mCourseListBean.getResults().size() > 0) {
                tvTitle.setText("没有找到该课程哦");
                tvTitle.setTextColor(getResources().getColor(R.color.gray_ddd));
                llSearch.setVisibility(View.GONE);
                ivTitle.setImageResource(R.drawable.icon_empty_list2);
            } else {
                tvTitle.setText("您还没有开通网校学习课程");
                llSearch.setVisibility(View.VISIBLE);
                ivTitle.setImageResource(R.drawable.icon_empty_list);
            }
        }

        TextView tvOpenCourse = header.findViewById(R.id.tv_open_course);
        tvOpenCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //前往开通课程页面
                mIntent = new Intent(mActivity, WebViewActivity.class);
                // Opens the purchase page with an empty course id, unlike the expiry prompts,
                // which pass the selected course's id.
                mIntent.putExtra("status", "4");
                mIntent.putExtra("courseId", "");
                startActivity(mIntent);
            }
        });
        mChooseCourseAdapter.setEmptyView(header);
        // Fills the rows at once from the list already held, before any search text is typed.
        setData(mCourseListBean);

        etWordKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change sends a search with the field's full text; deleting everything sends
                // an empty string. Replies refill the rows through getactivemajorcourseofsearch,
                // one reply per keystroke.
                mPresenter.getactivemajorcourseofsearch(SPStaticUtils.getString("userId"), charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 数据
     *
     * @param courseListBean
     */
    private void setData(CourseListBean courseListBean) {
        // The three backing lists are cleared before the null check. A null input therefore leaves
        // them empty and returns without calling the adapter or setting the click listener.
        mNoExpiredList.clear();
        mExpiredList.clear();
        mCourseListBeanList.clear();
        if (courseListBean == null) return;
        // Tags each result in place as EXPIRED or MY and sorts it into the matching list, mutating
        // the beans of the passed bean. Example: results A expired, B valid and C valid give rows
        // [我的课程 header, B, C, 已学课程 header, A].
        for (int i = 0; i < courseListBean.getResults().size(); i++) {
            if (courseListBean.getResults().get(i).isUmcOverdue()) {
                //已过期
                courseListBean.getResults().get(i).setItemType(CourseListBean.ResultsBean.EXPIRED);
                mExpiredList.add(courseListBean.getResults().get(i));
            } else {
                //未过期
                courseListBean.getResults().get(i).setItemType(CourseListBean.ResultsBean.MY);
                mNoExpiredList.add(courseListBean.getResults().get(i));
            }
        }
        // A section header is added only when its group is non-empty. A list of only expired
        // courses starts directly with the 已学课程 header.
        if (mNoExpiredList.size() != 0) {
            CourseListBean.ResultsBean courseA = new CourseListBean.ResultsBean(CourseListBean.ResultsBean.HEAD);
            courseA.setCourseName("我的课程");
            mCourseListBeanList.add(courseA);
            mCourseListBeanList.addAll(mNoExpiredList);
        }
        if (mExpiredList.size() != 0) {
            CourseListBean.ResultsBean courseB = new CourseListBean.ResultsBean(CourseListBean.ResultsBean.HEAD);
            courseB.setCourseName("已学课程");
            mCourseListBeanList.add(courseB);
            mCourseListBeanList.addAll(mExpiredList);
        }

        mChooseCourseAdapter.setNewData(mCourseListBeanList);

        // The listener is set on every call. Positions refer to mCourseListBeanList, header rows
        // included, so row lookups use that list.
        mChooseCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose umcId is null are ignored. The header rows built above have only a
                // name set in this method.
                if (mCourseListBeanList.get(position).getUmcId() == null) return;
                // An expired row opens the purchase prompt for that row's own course instead of
                // switching to it.
                if (mCourseListBeanList.get(position).isUmcOverdue()) {
                    BaseYcDialog.showDialog("您所选的课程已过期，继续学习需要购买该课程，是否购买", "去购买", "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            mIntent = new Intent(mContext, WebViewActivity.class);
                            mIntent.putExtra("status", "4");
                            mIntent.putExtra("courseId", mCourseListBeanList.get(position).getCourseId());
                            startActivity(mIntent);
                        }
                    });
                } else {
                    //确定课程
                    switchingCourse(position);
                }
            }
        });

    }

    /**
     * 切换课程
     *
     * @param position
     */
    private void switchingCourse(int position) {
        // Applies a picker choice. It closes the popup, moves the banner to the matching card,
        // stores the row as the selection and persists it to preferences and the header label.
        if (mXPopupPartShadowCourseCourse != null) {
            mXPopupPartShadowCourseCourse.dismiss();
        }
        // Every card with the same course id triggers a move to item index i + 1, the same offset
        // that setStartPosition uses. For example, the third card (i = 2) is item 3. A course
        // without a card leaves the banner where it is.
        for (int i = 0; i < mCardList.size(); i++) {
            if (mCourseListBeanList.get(position).getCourseId().equals(mCardList.get(i).getCourseId())) {
                mBanner.setCurrentItem(i + 1, true);
            }
        }

        // The selection comes from the picker row, so it changes even when no card matched.
        mCourseListResultsBean = mCourseListBeanList.get(position);

        // The toast shows the new course name, for example 课程已切换为 followed by the name.
        BaseUtils.showToast("课程已切换为" + mCourseListResultsBean.getCourseName());

        // Course info is requested only for the course's first umc entry, and not at all when its
        // umc list is empty.
        if (mCourseListResultsBean.getUmcList().size() > 0) {
            mPresenter.getusercourseinfo(mCourseListResultsBean.getUmcList().get(0).getUmcId());
        }

        // Remembered so the next list load, such as a pull-to-refresh, starts on this course's
        // card.
        mLastCourseId = mCourseListResultsBean.getCourseId();

        //默认所选择的课程
        SPStaticUtils.put("courseId", mCourseListResultsBean.getCourseId());
        SPStaticUtils.put("courseName", mCourseListResultsBean.getCourseName());
        SPStaticUtils.put("picFileName", mCourseListResultsBean.getPicFileName());
        SPStaticUtils.put("entryWay", mCourseListResultsBean.isEntryWay());
        mTvChooseCourse.setText(mCourseListResultsBean.getCourseName());
    }

    /**
     * 判断RecyclerView是否滑动到底部
     *
     * @param recyclerView
     * @return
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // Reports the bottom when the visible extent plus the scroll offset reaches the total
        // range. Extent 400 plus offset 800 against range 1200 is the bottom; offset 700 is not. A
        // null view counts as not at the bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Handles the full course list. It resets the card and placeholder lists, refreshes an
     * existing picker and shows the guide unless disabled. It then builds one of three banners:
     * three placeholders for an empty list, real cards for unexpired courses, or four placeholders
     * when every course is expired.
     */
    @Override
    public void getactivemajorcoursenew(CourseListBean courseListBean) {
        // Closes the refresh header and the loading popup as soon as the reply arrives, whichever
        // branch follows.
        mSmartRefreshLayout.finishRefresh();
        hideXPopupLoading();
        mCardList.clear();
        mDefaultList.clear();
        // Stored before setData runs, so the picker rows and any later popup header read the
        // newest full list.
        mCourseListBean = courseListBean;
        // The picker adapter exists only once the popup has been built. Before that, the rows are
        // built from mCourseListBean when the popup is first created.
        if (mChooseCourseAdapter != null) {
            setData(courseListBean);
        }
        // The guide appears on each successful load until the user has saved isPopupCourse as true
        // through its checkbox.
        if (!SPStaticUtils.getBoolean("isPopupCourse", false)) {
            showXPopupCourseCourseGuide();
        }

        // The counters are summed over all results in the loop below, expired courses included,
        // but are displayed only when a card exists.
        int wrongAmount = 0; //错题总数
        int amountVideo = 0; //收藏的视频总数
        int amountPractice = 0; //收藏的题库总数
        // Empty-list case: three placeholder cards with values 1 to 3 and the 请选择课程 label. The
        // wrong and favorite counters keep whatever text they had before.
        if (courseListBean.getResults().size() == 0) {
            mTvChooseCourse.setText("请选择课程");
            //添加数据
            mDefaultList.add(1);
            mDefaultList.add(2);
            mDefaultList.add(3);
            // A 7 dp gallery margin with a zoom-out transformer. The adapter binds only colours
            // for each placeholder value, with no course data.
            mBanner.setBannerGalleryEffect(SizeUtils.dp2px(7), SizeUtils.dp2px(0))
                    .setPageTransformer(new ZoomOutPageTransformer(0.95f, 0.2f))
                    .setAdapter(new CourseCardAdapter<Integer>(mDefaultList, R.layout.item_course_card_default) {
                        @Override
                        public void onBindView(CourseCardHolder holder, Integer data, int position, int size) {
                            LinearLayout llCourseCard = holder.itemView.findViewById(R.id.ll_course_card);
                            LinearLayout llVideo = holder.itemView.findViewById(R.id.ll_video);
                            LinearLayout llPractice = holder.itemView.findViewById(R.id.ll_practice);
                            ImageView ivVideo = holder.itemView.findViewById(R.id.iv_video);
                            ImageView ivPractice = holder.itemView.findViewById(R.id.iv_practice);
                            // Each placeholder value selects one of the four style sets for the
                            // card, its two panels and their labels. Values outside 1 to 4 keep
                            // layout defaults.
                            switch (data) {
                                case 1:
                                    llCourseCard.setBackgroundResource(R.drawable.icon_course_card);
                                    llVideo.setBackgroundResource(R.drawable.shape_course_bg);
                                    llPractice.setBackgroundResource(R.drawable.shape_course_bg);
                                    ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label));
                                    ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label));
                                    break;
                                case 2:
                                    llCourseCard.setBackgroundResource(R.drawable.icon_course_card1);
                                    llVideo.setBackgroundResource(R.drawable.shape_course_bg1);
                                    llPractice.setBackgroundResource(R.drawable.shape_course_bg1);
                                    ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                    ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                    break;
                                case 3:
                                    llCourseCard.setBackgroundResource(R.drawable.icon_course_card2);
                                    llVideo.setBackgroundResource(R.drawable.shape_course_bg2);
                                    llPractice.setBackgroundResource(R.drawable.shape_course_bg2);
                                    ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                    ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                    break;
                                case 4:
                                    llCourseCard.setBackgroundResource(R.drawable.icon_course_card3);
                                    llVideo.setBackgroundResource(R.drawable.shape_course_bg3);
                                    llPractice.setBackgroundResource(R.drawable.shape_course_bg3);
                                    ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                    ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                    break;
                            }
                        }
                    }).setOnBannerListener(new OnBannerListener() {
                // Clicking any placeholder card offers the purchase page with no course id, since
                // there is no course to name.
                @Override
                public void OnBannerClick(Object data, int position) {
                    BaseYcDialog.showDialog("您还没有开通网校学习课程\n或您的课程已全部过期!", "去购买", "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            mIntent = new Intent(mActivity, WebViewActivity.class);
                            mIntent.putExtra("status", "4");
                            mIntent.putExtra("courseId", "");
                            startActivity(mIntent);
                        }
                    });
                }
            }).addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // position indexes mDefaultList directly, so the page background follows the
                // placeholder value of the card brought into view.
                @Override
                public void onPageSelected(int position) {
                    //修改背景
                    switch (mDefaultList.get(position)) {
                        case 1:
                            mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                            mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                            mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                            break;
                        case 2:
                            mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                            mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                            mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                            break;
                        case 3:
                            mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                            mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                            mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                            break;
                        case 4:
                            mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                            mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                            mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            }).isAutoLoop(false)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(mContext), false);

        } else {
            //判断是否含有课程
            for (int i = 0; i < courseListBean.getResults().size(); i++) {
                // Every result adds to the totals, but only unexpired results become cards. For
                // example, two results with wrong counts 5 and 7, one of them expired, give 共12题
                // and a single card.
                wrongAmount += courseListBean.getResults().get(i).getWrongCount();
                amountVideo += courseListBean.getResults().get(i).getCollectionPPTNum();
                amountPractice += courseListBean.getResults().get(i).getCollectionExerNum();
                //添加所有未过期的课程卡
                if (!courseListBean.getResults().get(i).isUmcOverdue()) {
                    mCardList.add(courseListBean.getResults().get(i));
                }
            }
            // Real-card case, reached when at least one course is unexpired.
            if (mCardList.size() > 0) {
                // The course count uses all results, not just cards. Three results with two
                // unexpired show 课程3.
                mTvWrongAmount.setText("课程" + mCourseListBean.getResults().size() + " | " + "共" + wrongAmount + "题");
                mTvFavoritesAmount.setText("视频" + amountVideo + " | " + "习题" + amountPractice);
                //添加卡包的背景
                int cardBgType = 0;
                // Styles cycle 0, 1, 2, 3 and then wrap, so six cards get 0, 1, 2, 3, 0, 1. Each
                // card's video and practice items receive the same value as their card.
                for (int i = 0; i < mCardList.size(); i++) {
                    if (cardBgType == 4) {
                        cardBgType = 0;
                    }
                    mCardList.get(i).setBgType(cardBgType);
                    //视频
                    for (int j = 0; j < mCardList.get(i).getUmcList().size(); j++) {
                        mCardList.get(i).getUmcList().get(j).setBgType(cardBgType);
                    }
                    //题库
                    for (int k = 0; k < mCardList.get(i).getPracList().size(); k++) {
                        mCardList.get(i).getPracList().get(k).setBgType(cardBgType);
                    }
                    cardBgType++;
                }
                // The first card is the default selection. The loop below can replace it.
                mCourseListResultsBean = mCardList.get(0);
                // Each card is checked first against the notice id and then against the last id. A
                // later match overwrites an earlier one, so the highest matching index wins. For
                // example, a last id at index 0 and a notice id at index 2 select index 2 with
                // start position 3.
                for (int i = 0; i < mCardList.size(); i++) {
                    if (mNoticeCourseId.equals(mCardList.get(i).getCourseId())) {
                        // setStartPosition takes the banner item index, which is the card index
                        // plus one.
                        mBanner.setStartPosition(i + 1);
                        mCourseListResultsBean = mCardList.get(i);

                         // Saved so setCurrentItem can move to this card after the adapter has
                         // been set below.
                         mNoticeCourseIdPosition = i+1;

                        //修改背景
                        switch (mCardList.get(i).getBgType()) {
                            // bgType 0 to 3 picks the page background set. The mapping matches the
                            // one in the page-change listeners.
                            case 0:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                                break;
                            case 1:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                                break;
                            case 2:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                                break;
                            case 3:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                                break;
                        }
                    }
                    // A last-course match selects its card and page background the same way, but
                    // leaves mNoticeCourseIdPosition untouched.
                    if (mLastCourseId.equals(mCardList.get(i).getCourseId())) {
                        mBanner.setStartPosition(i + 1);
                        mCourseListResultsBean = mCardList.get(i);
                        //修改背景
                        switch (mCardList.get(i).getBgType()) {
                            case 0:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                                break;
                            case 1:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                                break;
                            case 2:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                                break;
                            case 3:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                                break;
                        }
                    }
                }
                // With a single card, the page background is set to style 0, the style that card
                // always receives, even when neither id matched.
                if (mCardList.size() == 1) {
                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                }
                // The selection is published to the header label and preferences before the banner
                // is built, so other screens see it even if the user never swipes.
                mTvChooseCourse.setText(mCourseListResultsBean.getCourseName());
                //默认所选择的课程
                SPStaticUtils.put("courseId", mCourseListResultsBean.getCourseId());
                SPStaticUtils.put("courseName", mCourseListResultsBean.getCourseName());
                SPStaticUtils.put("picFileName", mCourseListResultsBean.getPicFileName());
                SPStaticUtils.put("entryWay", mCourseListResultsBean.isEntryWay());
                // Info is requested only when the selected course has at least one umc entry,
                // using the first one.
                if (mCourseListResultsBean.getUmcList().size() > 0) {
                    mPresenter.getusercourseinfo(mCourseListResultsBean.getUmcList().get(0).getUmcId());
                }
                //设置课程卡包
                if (ScreenUtils.getScreenWidth() <= 1080 && ScreenUtils.getScreenHeight() <= 1920) {
                    // Screens within 1080 by 1920 pixels use the compact card layout
                    // item_course_card1; larger ones use item_course_card with the same binding
                    // steps. Cards come straight from mCardList, so bindings follow its order.
                    mBanner.setBannerGalleryEffect(SizeUtils.dp2px(7), SizeUtils.dp2px(0))
                            .setPageTransformer(new ZoomOutPageTransformer(0.92f, 0.8f))
                            .setAdapter(new CourseCardAdapter<CourseListBean.ResultsBean>(mCardList, R.layout.item_course_card1) {
                                @Override
                                public void onBindView(CourseCardHolder holder, CourseListBean.ResultsBean data, int position, int size) {
                                    // The shared fields are repointed to this card's lists before
                                    // the init methods read them. Binding another card later
                                    // repoints them again.
                                    mRecyclerViewVideo = holder.itemView.findViewById(R.id.recycler_view_video);
                                    mRecyclerViewPractice = holder.itemView.findViewById(R.id.recycler_view_practice);
                                    // Clearing first keeps scroll listeners from piling up when a
                                    // recycled card view is bound again.
                                    mRecyclerViewVideo.clearOnScrollListeners();
                                    mRecyclerViewPractice.clearOnScrollListeners();
                                    //背景
                                    LinearLayout llCourseCard = holder.itemView.findViewById(R.id.ll_course_card);
                                    LinearLayout llSecretTraining = holder.itemView.findViewById(R.id.ll_secret_training);
                                    TextView tvReviewName = holder.itemView.findViewById(R.id.tv_review_name);
                                    //选课
                                    TextView tvChooseCourse = holder.itemView.findViewById(R.id.tv_choose_course);
                                    TextView tvCourseCode = holder.itemView.findViewById(R.id.tv_course_code);
                                    //课程资源
                                    LinearLayout llLearningProgress = holder.itemView.findViewById(R.id.ll_learning_progress);
                                    LinearLayout llCoursewareDownload = holder.itemView.findViewById(R.id.ll_courseware_download);
                                    ImageView ivLearningProgress = holder.itemView.findViewById(R.id.iv_learning_progress);
                                    ImageView ivCoursewareDownload = holder.itemView.findViewById(R.id.iv_courseware_download);
                                    //视频、习题
                                    LinearLayout llVideo = holder.itemView.findViewById(R.id.ll_video);
                                    LinearLayout llPractice = holder.itemView.findViewById(R.id.ll_practice);
                                    TextView tvVideoAmount = holder.itemView.findViewById(R.id.tv_video_amount);
                                    TextView tvPracticeAmount = holder.itemView.findViewById(R.id.tv_practice_amount);
                                    ImageView ivVideo = holder.itemView.findViewById(R.id.iv_video);
                                    ImageView ivPractice = holder.itemView.findViewById(R.id.iv_practice);
                                    // Counts come from the list sizes, for example 3 个 for three
                                    // videos.
                                    tvVideoAmount.setText(data.getUmcList().size() + " 个");
                                    tvPracticeAmount.setText(data.getPracList().size() + " 个");
                                    //滑动到底部
                                    View viewMoreVideo = holder.itemView.findViewById(R.id.view_more_video);
                                    View viewMorePractice = holder.itemView.findViewById(R.id.view_more_practice);
                                    tvReviewName.setText(data.getReviewName());
                                    // The secret-training entry is shown only for courses flagged
                                    // as review, labelled with the review name set just above.
                                    if (data.isReview()) {
                                        llSecretTraining.setVisibility(View.VISIBLE);
                                    } else {
                                        llSecretTraining.setVisibility(View.GONE);
                                    }
                                    // This entry bypasses incident's expiry checks. It parks a
                                    // status 12 WebView intent and requests signing status for the
                                    // card's review umcId, not mUmcId. The courseId extra comes
                                    // from the selected course, not from this card.
                                    llSecretTraining.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mIntent = new Intent(mContext, WebViewActivity.class);
                                            mIntent.putExtra("status", "12");
                                            mIntent.putExtra("reviewId", data.getReviewId());
                                            mIntent.putExtra("secretDataCstId", data.getSecretDataCstId());
                                            mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                                            mPresenter.getSigningStatus(data.getReviewUmcId());
                                        }
                                    });
                                    //检测是否滑动到底部
                                    mRecyclerViewVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                        }

                                        // Hides the fade hint once the list reaches its end and
                                        // shows it again when scrolled back, using
                                        // isSlideToBottom.
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            if (isSlideToBottom(recyclerView)) {
                                                viewMoreVideo.setVisibility(View.GONE);
                                            } else {
                                                viewMoreVideo.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                    //检测是否滑动到底部
                                    mRecyclerViewPractice.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                        }

                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            if (isSlideToBottom(recyclerView)) {
                                                viewMorePractice.setVisibility(View.GONE);
                                            } else {
                                                viewMorePractice.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                    //添加背景
                                    switch (data.getBgType()) {
                                        // bgType chooses the card background, panel shapes,
                                        // resource icons, label colours and fade-hint drawables.
                                        // The resource panels use shape_course_data_bg in all four
                                        // styles.
                                        case 0:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card);
                                            //视频、习题背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info);
                                            // 视频、习题标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video));
                                            break;
                                        case 1:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card1);
                                            //视频、习题背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg1);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg1);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress1);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info1);
                                            //视频、习题标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video1));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video1));
                                            break;
                                        case 2:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card2);
                                            //视频、习题背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg2);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg2);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress2);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info2);
                                            //视频、习题标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video2));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video2));
                                            break;
                                        case 3:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card3);
                                            //视频背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg3);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg3);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress3);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info3);
                                            //视频标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video3));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video3));
                                            break;
                                    }
                                    //所选的课程标题
                                    tvChooseCourse.setText(data.getCourseName());
                                    //课程代码
                                    tvCourseCode.setText("课程代码：" + data.getCourseNo());
                                    //所选的课程名称
                                    tvChooseCourse.setOnClickListener(new View.OnClickListener() {
                                        // Tapping the course name, or the code below, opens the
                                        // course introduction through incident, using this card's
                                        // umcId for the signing check.
                                        @Override
                                        public void onClick(View v) {
                                            mUmcId = data.getUmcId();
                                            incident(CourseIntroductionActivity.class);
                                        }
                                    });
                                    //课程代码
                                    tvCourseCode.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mUmcId = data.getUmcId();
                                            incident(CourseIntroductionActivity.class);
                                        }
                                    });
                                    //视频
                                    switch (data.getUmcList().size()) {
                                        // Video layout by count: one and two use single-column
                                        // lists with their own item layouts, three or four a
                                        // two-column grid, and zero or five and more a four-column
                                        // grid. Six videos fill two rows of the four-column grid.
                                        case 1:
                                            initRecyclerViewVideo1();
                                            break;
                                        case 2:
                                            initRecyclerViewVideo2();
                                            break;
                                        case 3:
                                        case 4:
                                            initRecyclerViewVideo3();
                                            break;
                                        default:
                                            initRecyclerViewVideo();
                                            break;
                                    }
                                    //题库
                                    if (data.getPracList().size() == 1) {
                                        // One practice entry gets a single-column list; any other
                                        // count, zero included, gets the four-column grid.
                                        initRecyclerViewQuestion1();
                                    } else {
                                        initRecyclerViewQuestion();
                                    }

                                    // Sections with no items are hidden, so a course without
                                    // practice entries shows only its video panel.
                                    if (data.getUmcList().size() > 0) {
                                        llVideo.setVisibility(View.VISIBLE);
                                    } else {
                                        llVideo.setVisibility(View.GONE);
                                    }

                                    if (data.getPracList().size() > 0) {
                                        llPractice.setVisibility(View.VISIBLE);
                                    } else {
                                        llPractice.setVisibility(View.GONE);
                                    }

                                    //滑动到底部
                                    if (data.getUmcList().size() > 8) {
                                        // The fade hint starts visible only above eight items:
                                        // nine videos show it, eight do not. After that, the
                                        // scroll listener controls it.
                                        viewMoreVideo.setVisibility(View.VISIBLE);
                                    } else {
                                        viewMoreVideo.setVisibility(View.GONE);
                                    }
                                    if (data.getPracList().size() > 8) {
                                        viewMorePractice.setVisibility(View.VISIBLE);
                                    } else {
                                        viewMorePractice.setVisibility(View.GONE);
                                    }
                                    //视频、题库数据
                                    mCourseCardVideoAdapter.setNewData(data.getUmcList());
                                    // The init calls above just replaced both adapters, so this
                                    // data goes into the new adapters attached to this card's
                                    // lists.
                                    mCourseCardPracticeAdapter.setNewData(data.getPracList());

                                    //学习进度
                                    llLearningProgress.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Learning progress and courseware download use the
                                            // one-argument incident, so only the selected course's
                                            // expiry is checked.
                                            mUmcId = data.getUmcId();
                                            incident(LearningProgressActivity.class);
                                        }
                                    });
                                    //课件下载
                                    llCoursewareDownload.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mUmcId = data.getUmcId();
                                            incident(CourseWareListActivity.class);
                                        }
                                    });
                                    //视频点击
                                    mCourseCardVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        // Saves umcId, cstId and specialName to preferences before
                                        // any request. getCache later keys its reply with the
                                        // umcId preference as it stands when the reply arrives. A
                                        // type of 1 opens SpeakVideoActivity and any other type
                                        // StringVideoActivity. Both are gated by the item's own
                                        // overdue flag.
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            //保存进入的umcId
                                            SPStaticUtils.put("umcId", data.getUmcList().get(position).getUmcId());
                                            //保存cstId
                                            SPStaticUtils.put("cstId", data.getUmcList().get(position).getCstid());
                                            //商品的名称
                                            SPStaticUtils.put("specialName", data.getUmcList().get(position).getSpecialName());
                                            //根据商品id，获取缓存名称
                                            mPresenter.getCache(data.getUmcList().get(position).getUmcId(), "");
                                            //根据umcId，获取课程信息
                                            mPresenter.getusercourseinfo(data.getUmcList().get(position).getUmcId());
                                            // mUmcId is set before incident because incident sends
                                            // it in the signing request.
                                            mUmcId = data.getUmcList().get(position).getUmcId();
                                            if (data.getUmcList().get(position).getType() == 1) {
                                                incident(SpeakVideoActivity.class, data.getUmcList().get(position).isUmcOverdue());
                                            } else {
                                                incident(StringVideoActivity.class, data.getUmcList().get(position).isUmcOverdue());
                                            }
                                        }
                                    });
                                    //题库点击
                                    mCourseCardPracticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        // Routes by entry name. 章节练习 uses the card's overdue flag.
                                        // 期末考试 and 模拟考试 use the entry's flag and pass its
                                        // practiceType. Other names go to the chapter list when
                                        // isHavaCat is true and use the card's flag; otherwise
                                        // they go to StringYaTiListActivity with the entry's flag.
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            //保存进入的umcId
                                            SPStaticUtils.put("umcId", data.getPracList().get(position).getUmcId());
                                            //保存当前的题库名称
                                            SPStaticUtils.put("questionName", data.getPracList().get(position).getName());
                                            mUmcId = data.getPracList().get(position).getUmcId();
                                            switch (data.getPracList().get(position).getName()) {
                                                case "章节练习":
                                                    incident(ChapterExerciseListActivity.class, data.isUmcOverdue());
                                                    break;
                                                case "期末考试":
                                                case "模拟考试":
                                                    incident(MockTestListActivity.class, data.getPracList().get(position).isUmcOverdue(), data.getPracList().get(position).getPracticeType());
                                                    break;
                                                default:
                                                    //判断
                                                    if (data.getPracList().get(position).isHavaCat()) {
                                                        incident(ChapterExerciseListActivity.class, data.isUmcOverdue());
                                                    } else {
                                                        // cstId is written only on this path. The other
                                                        // practice paths leave the value stored by an
                                                        // earlier click.
                                                        SPStaticUtils.put("cstId", data.getPracList().get(position).getCstId());
                                                        incident(StringYaTiListActivity.class, data.getPracList().get(position).isUmcOverdue());
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                }
                            }).addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // position indexes mCardList. Selecting a page makes that card the current
                        // course, records it as the last course, persists it and repaints the page
                        // background to its bgType.
                        @Override
                        public void onPageSelected(int position) {
                            mTvChooseCourse.setText(mCardList.get(position).getCourseName());
                            mCourseListResultsBean = mCardList.get(position);
                            mLastCourseId = mCardList.get(position).getCourseId();
                            //默认所选择的课程
                            SPStaticUtils.put("courseId", mCardList.get(position).getCourseId());
                            SPStaticUtils.put("courseName", mCardList.get(position).getCourseName());
                            SPStaticUtils.put("picFileName", mCardList.get(position).getPicFileName());
                            SPStaticUtils.put("entryWay", mCardList.get(position).isEntryWay());
                            //修改背景
                            switch (mCardList.get(position).getBgType()) {
                                case 0:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                                    break;
                                case 1:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                                    break;
                                case 2:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                                    break;
                                case 3:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    }).isAutoLoop(false)
                            .addBannerLifecycleObserver(this)
                            .setIndicator(new CircleIndicator(mContext), false);
                } else {
                    //设置课程卡包
                    mBanner.setBannerGalleryEffect(SizeUtils.dp2px(7), SizeUtils.dp2px(0))
                            .setPageTransformer(new ZoomOutPageTransformer(0.92f, 0.8f))
                            .setAdapter(new CourseCardAdapter<CourseListBean.ResultsBean>(mCardList, R.layout.item_course_card) {
                                // Binding for the default-size layout item_course_card. The steps
                                // match the compact binding, so a change to one usually belongs in
                                // the other as well.
                                @Override
                                public void onBindView(CourseCardHolder holder, CourseListBean.ResultsBean data, int position, int size) {
                                    // Repoints the shared recycler view fields to this card before
                                    // the init calls. Whichever card is bound last owns them
                                    // afterwards.
                                    mRecyclerViewVideo = holder.itemView.findViewById(R.id.recycler_view_video);
                                    mRecyclerViewPractice = holder.itemView.findViewById(R.id.recycler_view_practice);
                                    // Cleared so a rebound view carries only the two listeners
                                    // added below.
                                    mRecyclerViewVideo.clearOnScrollListeners();
                                    mRecyclerViewPractice.clearOnScrollListeners();
                                    //背景
                                    LinearLayout llCourseCard = holder.itemView.findViewById(R.id.ll_course_card);
                                    LinearLayout llSecretTraining = holder.itemView.findViewById(R.id.ll_secret_training);
                                    TextView tvReviewName = holder.itemView.findViewById(R.id.tv_review_name);
                                    //选课
                                    TextView tvChooseCourse = holder.itemView.findViewById(R.id.tv_choose_course);
                                    TextView tvCourseCode = holder.itemView.findViewById(R.id.tv_course_code);
                                    //课程资源
                                    LinearLayout llLearningProgress = holder.itemView.findViewById(R.id.ll_learning_progress);
                                    LinearLayout llCoursewareDownload = holder.itemView.findViewById(R.id.ll_courseware_download);
                                    ImageView ivLearningProgress = holder.itemView.findViewById(R.id.iv_learning_progress);
                                    ImageView ivCoursewareDownload = holder.itemView.findViewById(R.id.iv_courseware_download);
                                    //视频、习题
                                    LinearLayout llVideo = holder.itemView.findViewById(R.id.ll_video);
                                    LinearLayout llPractice = holder.itemView.findViewById(R.id.ll_practice);
                                    TextView tvVideoAmount = holder.itemView.findViewById(R.id.tv_video_amount);
                                    TextView tvPracticeAmount = holder.itemView.findViewById(R.id.tv_practice_amount);
                                    ImageView ivVideo = holder.itemView.findViewById(R.id.iv_video);
                                    ImageView ivPractice = holder.itemView.findViewById(R.id.iv_practice);
                                    // Count text comes from list sizes, for example 0 个 for a
                                    // course with no practice entries, whose panel is then hidden
                                    // below.
                                    tvVideoAmount.setText(data.getUmcList().size() + " 个");
                                    tvPracticeAmount.setText(data.getPracList().size() + " 个");
                                    //滑动到底部
                                    View viewMoreVideo = holder.itemView.findViewById(R.id.view_more_video);
                                    View viewMorePractice = holder.itemView.findViewById(R.id.view_more_practice);
                                    tvReviewName.setText(data.getReviewName());
                                    // Review courses show the secret-training entry with their
                                    // review name.
                                    if (data.isReview()) {
                                        llSecretTraining.setVisibility(View.VISIBLE);
                                    } else {
                                        llSecretTraining.setVisibility(View.GONE);
                                    }
                                    // Goes to WebViewActivity with status 12 after a signing check
                                    // on the review umcId. No expiry check runs on this path, and
                                    // the course id comes from the current selection.
                                    llSecretTraining.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mIntent = new Intent(mContext, WebViewActivity.class);
                                            mIntent.putExtra("status", "12");
                                            mIntent.putExtra("reviewId", data.getReviewId());
                                            mIntent.putExtra("secretDataCstId", data.getSecretDataCstId());
                                            mIntent.putExtra("courseId", mCourseListResultsBean.getCourseId());
                                            mPresenter.getSigningStatus(data.getReviewUmcId());
                                        }
                                    });
                                    //检测是否滑动到底部
                                    mRecyclerViewVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                        }

                                        // The fade hint tracks the scroll position: it is hidden
                                        // at the end of the list and shown elsewhere.
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            if (isSlideToBottom(recyclerView)) {
                                                viewMoreVideo.setVisibility(View.GONE);
                                            } else {
                                                viewMoreVideo.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                    //检测是否滑动到底部
                                    mRecyclerViewPractice.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                            super.onScrollStateChanged(recyclerView, newState);
                                        }

                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            super.onScrolled(recyclerView, dx, dy);
                                            if (isSlideToBottom(recyclerView)) {
                                                viewMorePractice.setVisibility(View.GONE);
                                            } else {
                                                viewMorePractice.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                    //添加背景
                                    switch (data.getBgType()) {
                                        // Style 0 of four. Because bgType wraps every four cards,
                                        // the fifth card (index 4) uses this style too.
                                        case 0:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card);
                                            //视频、习题背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info);
                                            // 视频、习题标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video));
                                            break;
                                        // Style 1, used by the second and sixth cards.
                                        case 1:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card1);
                                            //视频、习题背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg1);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg1);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress1);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info1);
                                            //视频、习题标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video1));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video1));
                                            break;
                                        // Style 2, used by the third and seventh cards.
                                        case 2:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card2);
                                            //视频、习题背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg2);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg2);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress2);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info2);
                                            //视频、习题标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video2));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video2));
                                            break;
                                        // Style 3, the last before the cycle wraps back to 0.
                                        case 3:
                                            //卡片的背景
                                            llCourseCard.setBackgroundResource(R.drawable.icon_course_card3);
                                            //视频背景
                                            llVideo.setBackgroundResource(R.drawable.shape_course_bg3);
                                            llPractice.setBackgroundResource(R.drawable.shape_course_bg3);
                                            //课程资源
                                            llLearningProgress.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            llCoursewareDownload.setBackgroundResource(R.drawable.shape_course_data_bg);
                                            ivLearningProgress.setImageResource(R.drawable.icon_course_card_learning_progress3);
                                            ivCoursewareDownload.setImageResource(R.drawable.icon_course_card_info3);
                                            //视频标签背景
                                            ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                            ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                            //滑动到底部
                                            viewMoreVideo.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video3));
                                            viewMorePractice.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_course_video3));
                                            break;
                                    }
                                    //所选的课程标题
                                    tvChooseCourse.setText(data.getCourseName());
                                    //课程代码
                                    tvCourseCode.setText("课程代码：" + data.getCourseNo());
                                    //所选的课程名称
                                    tvChooseCourse.setOnClickListener(new View.OnClickListener() {
                                        // Both the name and the course code open
                                        // CourseIntroductionActivity through incident, using the
                                        // card's own umcId.
                                        @Override
                                        public void onClick(View v) {
                                            mUmcId = data.getUmcId();
                                            incident(CourseIntroductionActivity.class);
                                        }
                                    });
                                    //课程代码
                                    tvCourseCode.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mUmcId = data.getUmcId();
                                            incident(CourseIntroductionActivity.class);
                                        }
                                    });
                                    //视频
                                    switch (data.getUmcList().size()) {
                                        // Video layout by count, as in the compact binding. Three
                                        // videos give a two-column grid with two rows.
                                        case 1:
                                            initRecyclerViewVideo1();
                                            break;
                                        case 2:
                                            initRecyclerViewVideo2();
                                            break;
                                        case 3:
                                        case 4:
                                            initRecyclerViewVideo3();
                                            break;
                                        default:
                                            initRecyclerViewVideo();
                                            break;
                                    }
                                    //题库
                                    if (data.getPracList().size() == 1) {
                                        // Practice layout choice matches the compact binding:
                                        // single column only for exactly one entry.
                                        initRecyclerViewQuestion1();
                                    } else {
                                        initRecyclerViewQuestion();
                                    }

                                    // Empty sections are hidden, matching the counts shown above.
                                    if (data.getUmcList().size() > 0) {
                                        llVideo.setVisibility(View.VISIBLE);
                                    } else {
                                        llVideo.setVisibility(View.GONE);
                                    }

                                    if (data.getPracList().size() > 0) {
                                        llPractice.setVisibility(View.VISIBLE);
                                    } else {
                                        llPractice.setVisibility(View.GONE);
                                    }

                                    //滑动到底部
                                    if (data.getUmcList().size() > 8) {
                                        // The fade hint is initially visible only above eight
                                        // items; afterwards the scroll listener decides.
                                        viewMoreVideo.setVisibility(View.VISIBLE);
                                    } else {
                                        viewMoreVideo.setVisibility(View.GONE);
                                    }
                                    if (data.getPracList().size() > 8) {
                                        viewMorePractice.setVisibility(View.VISIBLE);
                                    } else {
                                        viewMorePractice.setVisibility(View.GONE);
                                    }
                                    //视频、题库数据
                                    mCourseCardVideoAdapter.setNewData(data.getUmcList());
                                    // The data goes into the adapters just created by the init
                                    // methods for this card.
                                    mCourseCardPracticeAdapter.setNewData(data.getPracList());

                                    //学习进度
                                    llLearningProgress.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The card's umcId is stored before incident sends it
                                            // to the signing check.
                                            mUmcId = data.getUmcId();
                                            incident(LearningProgressActivity.class);
                                        }
                                    });
                                    //课件下载
                                    llCoursewareDownload.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The courseware list opens through the same
                                            // course-level checks as learning progress.
                                            mUmcId = data.getUmcId();
                                            incident(CourseWareListActivity.class);
                                        }
                                    });
                                    //视频点击
                                    mCourseCardVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        // Video item click as in the compact binding: preferences
                                        // first, then the cache and info requests, then the gated
                                        // launch.
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            //保存进入的umcId
                                            SPStaticUtils.put("umcId", data.getUmcList().get(position).getUmcId());
                                            //保存cstId
                                            SPStaticUtils.put("cstId", data.getUmcList().get(position).getCstid());
                                            //商品的名称
                                            SPStaticUtils.put("specialName", data.getUmcList().get(position).getSpecialName());
                                            //根据商品id，获取缓存名称
                                            mPresenter.getCache(data.getUmcList().get(position).getUmcId(), "");
                                            //根据umcId，获取课程信息
                                            mPresenter.getusercourseinfo(data.getUmcList().get(position).getUmcId());
                                            mUmcId = data.getUmcList().get(position).getUmcId();
                                            // Type 1 picks SpeakVideoActivity; every other type
                                            // picks StringVideoActivity.
                                            if (data.getUmcList().get(position).getType() == 1) {
                                                incident(SpeakVideoActivity.class, data.getUmcList().get(position).isUmcOverdue());
                                            } else {
                                                incident(StringVideoActivity.class, data.getUmcList().get(position).isUmcOverdue());
                                            }
                                        }
                                    });
                                    //题库点击
                                    mCourseCardPracticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        // Routing by entry name as in the compact binding. Chapter
                                        // exercises are gated by the card's overdue flag, the
                                        // other entries by their own.
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            //保存进入的umcId
                                            SPStaticUtils.put("umcId", data.getPracList().get(position).getUmcId());
                                            //保存当前的题库名称
                                            SPStaticUtils.put("questionName", data.getPracList().get(position).getName());
                                            // mUmcId takes the practice entry's umcId, which can
                                            // differ from the card's.
                                            mUmcId = data.getPracList().get(position).getUmcId();
                                            switch (data.getPracList().get(position).getName()) {
                                                case "章节练习":
                                                    incident(ChapterExerciseListActivity.class, data.isUmcOverdue());
                                                    break;
                                                case "期末考试":
                                                case "模拟考试":
                                                    incident(MockTestListActivity.class, data.getPracList().get(position).isUmcOverdue(), data.getPracList().get(position).getPracticeType());
                                                    break;
                                                default:
                                                    //判断
                                                    if (data.getPracList().get(position).isHavaCat()) {
                                                        incident(ChapterExerciseListActivity.class, data.isUmcOverdue());
                                                    } else {
                                                        // Saves this entry's cstId before the gated launch.
                                                        SPStaticUtils.put("cstId", data.getPracList().get(position).getCstId());
                                                        incident(StringYaTiListActivity.class, data.getPracList().get(position).isUmcOverdue());
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                }
                            }).addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        // A page change makes mCardList[position] the selection and persists it
                        // the same way as the compact banner.
                        @Override
                        public void onPageSelected(int position) {
                            mTvChooseCourse.setText(mCardList.get(position).getCourseName());
                            mCourseListResultsBean = mCardList.get(position);
                            mLastCourseId = mCardList.get(position).getCourseId();
                            //默认所选择的课程
                            SPStaticUtils.put("courseId", mCardList.get(position).getCourseId());
                            SPStaticUtils.put("courseName", mCardList.get(position).getCourseName());
                            SPStaticUtils.put("picFileName", mCardList.get(position).getPicFileName());
                            SPStaticUtils.put("entryWay", mCardList.get(position).isEntryWay());
                            //修改背景
                            switch (mCardList.get(position).getBgType()) {
                                case 0:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                                    break;
                                case 1:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                                    break;
                                case 2:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                                    break;
                                case 3:
                                    mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                                    mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                                    mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    }).isAutoLoop(false)
                            .addBannerLifecycleObserver(this)
                            .setIndicator(new CircleIndicator(mContext), false);
                }

                // After the adapter is set, a non-empty notice id animates the banner to its card.
                // This method does not reset mNoticeCourseId, so later loads move to the card
                // again while the id still matches.
                if (!StringUtils.isEmpty(mNoticeCourseId)){
                    mBanner.setCurrentItem(mNoticeCourseIdPosition,true);
                }

            } else {
                // Every course is expired: four placeholder cards with values 1 to 4 and the
                // prompt label. Clicks offer the purchase page without a course id.
                // mCourseListResultsBean keeps its previous value in this case.
                mTvChooseCourse.setText("请选择课程");
                //添加数据
                mDefaultList.add(1);
                mDefaultList.add(2);
                mDefaultList.add(3);
                mDefaultList.add(4);
                // Same placeholder banner as the empty-list case, with a fourth card added.
                mBanner.setBannerGalleryEffect(SizeUtils.dp2px(7), SizeUtils.dp2px(0))
                        .setPageTransformer(new ZoomOutPageTransformer(0.95f, 0.2f))
                        .setAdapter(new CourseCardAdapter<Integer>(mDefaultList, R.layout.item_course_card_default) {
                            @Override
                            public void onBindView(CourseCardHolder holder, Integer data, int position, int size) {
                                LinearLayout llCourseCard = holder.itemView.findViewById(R.id.ll_course_card);
                                LinearLayout llVideo = holder.itemView.findViewById(R.id.ll_video);
                                LinearLayout llPractice = holder.itemView.findViewById(R.id.ll_practice);
                                ImageView ivVideo = holder.itemView.findViewById(R.id.iv_video);
                                ImageView ivPractice = holder.itemView.findViewById(R.id.iv_practice);
                                // Each placeholder value maps to one of the four card style sets.
                                switch (data) {
                                    case 1:
                                        llCourseCard.setBackgroundResource(R.drawable.icon_course_card);
                                        llVideo.setBackgroundResource(R.drawable.shape_course_bg);
                                        llPractice.setBackgroundResource(R.drawable.shape_course_bg);
                                        ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label));
                                        ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label));
                                        break;
                                    case 2:
                                        llCourseCard.setBackgroundResource(R.drawable.icon_course_card1);
                                        llVideo.setBackgroundResource(R.drawable.shape_course_bg1);
                                        llPractice.setBackgroundResource(R.drawable.shape_course_bg1);
                                        ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                        ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                        break;
                                    case 3:
                                        llCourseCard.setBackgroundResource(R.drawable.icon_course_card2);
                                        llVideo.setBackgroundResource(R.drawable.shape_course_bg2);
                                        llPractice.setBackgroundResource(R.drawable.shape_course_bg2);
                                        ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                        ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                        break;
                                    case 4:
                                        llCourseCard.setBackgroundResource(R.drawable.icon_course_card3);
                                        llVideo.setBackgroundResource(R.drawable.shape_course_bg3);
                                        llPractice.setBackgroundResource(R.drawable.shape_course_bg3);
                                        ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                        ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                        break;
                                }
                            }
                        }).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Same purchase prompt as the empty-list banner, opening the purchase page
                        // with an empty course id.
                        BaseYcDialog.showDialog("您还没有开通网校学习课程\n或您的课程已全部过期!", "去购买", "以后再说", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseYcDialog.dismissDialog();
                                mIntent = new Intent(mActivity, WebViewActivity.class);
                                mIntent.putExtra("status", "4");
                                mIntent.putExtra("courseId", "");
                                startActivity(mIntent);
                            }
                        });
                    }
                }).addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        //修改背景
                        switch (mDefaultList.get(position)) {
                            // Value 1 sits at page 0, so the first placeholder uses the base
                            // background set.
                            case 1:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                                break;
                            case 2:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                                break;
                            case 3:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                                break;
                            case 4:
                                mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                                mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                                mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                                break;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).isAutoLoop(false)
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(mContext), false);
            }

        }

    }

    /**
     * On a load failure, the loading popup and refresh header close and four placeholder cards
     * replace the banner. mCardList, mCourseListBean and the selection keep their previous values.
     */
    @Override
    public void getactivemajorcourseError(String error) {
        mSmartRefreshLayout.finishRefresh();
        hideXPopupLoading();
        mTvChooseCourse.setText("请选择课程");
        //添加数据
        mDefaultList.clear();
        // The list was just cleared, so repeated errors still yield exactly four placeholders.
        mDefaultList.add(1);
        mDefaultList.add(2);
        mDefaultList.add(3);
        mDefaultList.add(4);
        // Same placeholder banner as the all-expired case.
        mBanner.setBannerGalleryEffect(SizeUtils.dp2px(7), SizeUtils.dp2px(0))
                .setPageTransformer(new ZoomOutPageTransformer(0.95f, 0.2f))
                .setAdapter(new CourseCardAdapter<Integer>(mDefaultList, R.layout.item_course_card_default) {
                    @Override
                    public void onBindView(CourseCardHolder holder, Integer data, int position, int size) {
                        LinearLayout llCourseCard = holder.itemView.findViewById(R.id.ll_course_card);
                        LinearLayout llVideo = holder.itemView.findViewById(R.id.ll_video);
                        LinearLayout llPractice = holder.itemView.findViewById(R.id.ll_practice);
                        ImageView ivVideo = holder.itemView.findViewById(R.id.iv_video);
                        ImageView ivPractice = holder.itemView.findViewById(R.id.iv_practice);
                        // Placeholder value to style set, identical to the success path's
                        // placeholders.
                        switch (data) {
                            case 1:
                                llCourseCard.setBackgroundResource(R.drawable.icon_course_card);
                                llVideo.setBackgroundResource(R.drawable.shape_course_bg);
                                llPractice.setBackgroundResource(R.drawable.shape_course_bg);
                                ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label));
                                ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label));
                                break;
                            case 2:
                                llCourseCard.setBackgroundResource(R.drawable.icon_course_card1);
                                llVideo.setBackgroundResource(R.drawable.shape_course_bg1);
                                llPractice.setBackgroundResource(R.drawable.shape_course_bg1);
                                ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label1));
                                break;
                            case 3:
                                llCourseCard.setBackgroundResource(R.drawable.icon_course_card2);
                                llVideo.setBackgroundResource(R.drawable.shape_course_bg2);
                                llPractice.setBackgroundResource(R.drawable.shape_course_bg2);
                                ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label2));
                                break;
                            case 4:
                                llCourseCard.setBackgroundResource(R.drawable.icon_course_card3);
                                llVideo.setBackgroundResource(R.drawable.shape_course_bg3);
                                llPractice.setBackgroundResource(R.drawable.shape_course_bg3);
                                ivVideo.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                ivPractice.setBackgroundColor(getResources().getColor(R.color.course_label3));
                                break;
                        }
                    }
                }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // With no usable course, tapping a card offers the purchase page without a course
                // id.
                BaseYcDialog.showDialog("您还没有开通网校学习课程\n或您的课程已全部过期!", "去购买", "以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        mIntent = new Intent(mActivity, WebViewActivity.class);
                        mIntent.putExtra("status", "4");
                        mIntent.putExtra("courseId", "");
                        startActivity(mIntent);
                    }
                });
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // position indexes mDefaultList, as in the other placeholder banners.
            @Override
            public void onPageSelected(int position) {
                //修改背景
                switch (mDefaultList.get(position)) {
                    case 1:
                        mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg);
                        mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg);
                        mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course);
                        break;
                    case 2:
                        mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg1);
                        mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg1);
                        mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course1);
                        break;
                    case 3:
                        mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg2);
                        mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg2);
                        mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course2);
                        break;
                    case 4:
                        mIvCourseCardBg.setImageResource(R.drawable.icon_course_card_bg3);
                        mLlCourseLearn.setBackgroundResource(R.drawable.shape_course_bg3);
                        mLlWrongFavorites.setBackgroundResource(R.drawable.shape_gradient_bg_course3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).isAutoLoop(false)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext), false);
    }

    @Override
    public void getcoursepraclist(CourseChapterListBean courseChapterListBean) {

    }

    /**
     * A search reply replaces mCourseListBean, so the next picker popup starts from the filtered
     * list until a full load stores the complete one. The card banner is not rebuilt here.
     */
    @Override
    public void getactivemajorcourseofsearch(CourseListBean courseListBean) {
        mCourseListBean = courseListBean;
        if (mChooseCourseAdapter != null) {
            setData(courseListBean);
        }
    }

    @Override
    public void getusercourseinfo(UserCourseInfoBean userCourseInfoBean) {

    }

    /**
     * Stores the cached video name and vid under keys suffixed with the current umcId preference,
     * for example speakVideoName followed by that id. The video click writes umcId before the
     * request, and that write ties the reply to the item.
     */
    @Override
    public void getCache(GetCacheBean getCacheBean) {
        //视频名称
        SPStaticUtils.put("speakVideoName" + SPStaticUtils.getString("umcId"), getCacheBean.getResults().getPrname());
        //获取云视频vid
        SPStaticUtils.put("speakVideoVid" + SPStaticUtils.getString("umcId"), getCacheBean.getResults().getPvid());
    }

    /**
     * Decides what happens to the intent parked by incident or by the secret-training entry. Check
     * 0 starts it, 1 offers the signing page, 2 shows a waiting notice, and any other value does
     * nothing.
     */
    @Override
    public void getSigningStatus(SigningStatusBean signingStatusBean) {
        switch (signingStatusBean.getResults().getCheck()) {
            // The intent starts only on this result; the other cases leave mIntent in place until
            // the next click replaces it.
            case 0: //可以学习
                startActivity(mIntent);
                break;
            case 1: //有未签约的协议
                BaseYcDialog.showDialog("您有未完成的协议，需要签约协议后进行学习", "立即前往", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The signing page path is built from the agreement id and order id with
                        // type=1, and it opens as WebView status 16 titled 签约协议.
                        intent.putExtra("url", "/me/signingDetail?id=" + signingStatusBean.getResults().getAgreementId() + "&orderId=" + signingStatusBean.getResults().getOrderId() + "&type=1");
                        intent.putExtra("status", "16");
                        intent.putExtra("title", "签约协议");
                        startActivity(intent);
                    }
                });
                break;
            case 2: //需要审核的协议
                // Only a notice is shown; the user cannot proceed until a later check returns 0.
                BaseYcDialog.showDialogSingle("您以提交签约协议，等待协议通过即可开始学习");
                break;
        }
    }

    /**
     * When the signing-status request fails, the parked intent is started anyway.
     */
    @Override
    public void getSigningStatusError() {
        startActivity(mIntent);
    }

    /**
     * A message with id 0 carries a course id as its object. It is only stored here; the next
     * getactivemajorcoursenew selects that card and scrolls to it. Other ids are ignored.
     */
    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        if (message.getId() == 0) {
            mNoticeCourseId = message.getObject().toString();
        }
    }

}
