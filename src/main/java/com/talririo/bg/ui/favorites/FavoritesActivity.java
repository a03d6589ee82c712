/*
 * Shows the favorites screen: a title bar naming the current course, two tabs that swap a video
 * fragment and an exercise fragment into one frame layout, and a popup for switching course.
 * initView reads the stored course name and entry flag, asks the presenter for the course list and
 * wires the tabs. The presenter answers through getcostommajor, which rebuilds the shared
 * courseListBeanList that the popup's adapter shows. Choosing a course in the popup stores its
 * name and id with SPStaticUtils and posts the id on the EventBus. Tapping the subtitle posts a
 * "getpptfilepath" message instead.
 */
package com.talririo.bg.ui.favorites;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FavoritesVideoBean;
import com.talririo.bg.model.PPTFilePathBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.ChooseCourseFavoritesAdapter;
import com.talririo.bg.ui.favorites.fragment.FavoritesExerciseFragment;
import com.talririo.bg.ui.favorites.fragment.FavoritesVideoFragment;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.TabEntity;
import com.talririo.bg.widget.XPopupPartShadow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoritesActivity extends BaseActivity<FavoritesContract.Presenter>
        implements FavoritesContract.View{

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.fragment_layout)
    FrameLayout mFragmentLayout;
    /**
     * Rows shown in the course popup, in display order. The same list object is handed to the
     * adapter and refilled in place by getcostommajor.
     */
    List<CourseListBean.ResultsBean> courseListBeanList = new ArrayList<>();
    /**
     * Scratch lists rebuilt on every course-list response. myList holds courses that are not
     * overdue and haveList holds overdue ones; each is later placed after its own header row.
     */
    List<CourseListBean.ResultsBean> myList = new ArrayList<>();
    List<CourseListBean.ResultsBean> haveList = new ArrayList<>();
    private CourseListBean mCourseListBean;
    private ChooseCourseFavoritesAdapter mChooseCourseFavoritesAdapter;
    /**
     * Created on the first open and reused after, so the content setup in onCreated runs once and
     * the list height is fixed from the screen size at that moment.
     */
    private XPopupPartShadow mXPopupPartShadowCourseCourse;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles for the two tabs. Their order must match the fragments added in initView: video
     * first, exercise second.
     */
    private String[] mTitles = {"收藏视频", "收藏练习"};
    /**
     * 专业入口方式
     */
    public static boolean isEntryWay;

    @Override
    protected FavoritesContract.Presenter initPresenter() {
        return new FavoritesPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void initView() {
        //专业入口方式
        isEntryWay = SPStaticUtils.getBoolean("entryWay");
        mTvCenterTitle.setText("收藏夹");
        // Shows the course saved by the last selection in the popup, wrapped in full-width
        // brackets.
        mTvCourseName.setText("（"+SPStaticUtils.getString("courseName")+"）");
        mTvSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setTextColor(getResources().getColor(R.color.orange));
        mTvSubtitle.setText("学习");
        mIvSubtitle.setImageResource(R.drawable.icon_practice_video);
        // An empty keyword asks for the full course list. Its result arrives in getcostommajor,
        // and until then the title clicks do not open the popup.
        mPresenter.getcostommajor(SPStaticUtils.getString("userId"),"");
        for ( int i = 0; i < mTitles.length; i++){
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        mFragments.add(new FavoritesVideoFragment());
        mFragments.add(new FavoritesExerciseFragment());
        // Index i of mTabEntities pairs with index i of mFragments, and the tab layout swaps the
        // selected fragment into R.id.fragment_layout.
        mCommonTabLayout.setTabData(mTabEntities,this,R.id.fragment_layout,mFragments);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The study subtitle is shown only on the exercise tab, and there only when
                // isEntryWay is true. For example, with isEntryWay false it is hidden on both
                // tabs.
                if (position == 0){
                    mLlSubtitle.setVisibility(View.GONE);
                }else {
                    if (isEntryWay){
                        mLlSubtitle.setVisibility(View.VISIBLE);
                    }else {
                        mLlSubtitle.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting applies the same rule, so the subtitle follows isEntryWay if a
                // course switch in the popup changed it.
                if (position == 0){
                    mLlSubtitle.setVisibility(View.GONE);
                }else {
                    if (isEntryWay){
                        mLlSubtitle.setVisibility(View.VISIBLE);
                    }else {
                        mLlSubtitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_center_title, R.id.tv_course_name, R.id.ll_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_center_title:
            case R.id.tv_course_name:
                // Stays closed until the first course-list response has arrived, since before that
                // there is nothing to list.
                if (mCourseListBean != null) {
                    showXPopupCourseList(mLlTitleBar);
                }
                break;
            case R.id.ll_subtitle:
                // Posts a bare message carrying no course or ppt id.
                EventBus.getDefault().post(BaseEventBusMessage.getInstance("getpptfilepath"));
                break;
        }
    }

    /**
     * 课程列表
     */
    private void showXPopupCourseList(View view) {
        if (mXPopupPartShadowCourseCourse == null) {
            mXPopupPartShadowCourseCourse = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(view)
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupCourseList(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_choose_course_wrong));
        }
        mXPopupPartShadowCourseCourse.show();
    }

    private void initXPopupCourseList(BasePopupView popupView) {
        EditText editText = popupView.findViewById(R.id.et_word_key);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        int height;
        // Height is 55% of the screen, minus the navigation bar when that bar shows. A 2000 px
        // screen gives 1100, or 1000 with a 100 px bar.
        if (BarUtils.isNavBarVisible(FavoritesActivity.this)) {
            height = (int) (ScreenUtils.getScreenHeight() * 0.55) - BarUtils.getNavBarHeight();
        } else {
            height = (int) (ScreenUtils.getScreenHeight() * 0.55);
        }
        layoutParams.weight = -1;
        // A fixed pixel height replaces the one from the layout file, so the popup list does not
        // grow with the number of courses.
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps courseListBeanList itself, so getcostommajor's refills reach it
        // through setNewData without a new adapter.
        recyclerView.setAdapter(mChooseCourseFavoritesAdapter = new ChooseCourseFavoritesAdapter(courseListBeanList));
        mChooseCourseFavoritesAdapter.openLoadAnimation();
        // Shown when the list is empty, for example when a search keyword matches no course.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.include_course_search, null);
        mChooseCourseFavoritesAdapter.setEmptyView(emptyView);
        mChooseCourseFavoritesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (courseListBeanList.get(position).isUmcOverdue()){
                    // An overdue course is not selected. The dialog only offers to open the
                    // purchase page for that course.
                    BaseYcDialog.showDialog("您所选的课程已过期，继续学习需要购买该课程，是否购买", "去购买", "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("status","4");
                            intent.putExtra("courseId",courseListBeanList.get(position).getCourseId());
                            startActivity(intent);
                        }
                    });
                }else if (courseListBeanList.get(position).getItemType() != CourseListBean.ResultsBean.HEAD){
                    // Header rows fall through both branches, so only a real course that is not
                    // overdue is stored. The stored name is what initView shows the next time the
                    // screen opens.
                    SPStaticUtils.put("courseName",courseListBeanList.get(position).getCourseName());
                    SPStaticUtils.put("courseId", courseListBeanList.get(position).getCourseId());
                    //传递课程id
                    EventBus.getDefault().post(BaseEventBusMessage.getInstance("courseId",courseListBeanList.get(position).getCourseId()));

                    // Updates the flag the tab listener reads. The subtitle's visibility changes
                    // on the next tab select or reselect, not here.
                    isEntryWay = courseListBeanList.get(position).isEntryWay();
                    mTvCourseName.setText("（"+courseListBeanList.get(position).getCourseName()+"）");
                    popupView.dismiss();
                }

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change sends a new request with the trimmed text, and each response
                // replaces the list through getcostommajor. Typing "  math " searches for "math".
                mPresenter.getcostommajor(SPStaticUtils.getString("userId"),s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void getcostommajor(CourseListBean courseListBean) {
        // Kept so that later title clicks know a response has arrived.
        mCourseListBean = courseListBean;
        // All three lists are cleared first so that repeated responses, one per search keystroke,
        // do not pile up rows.
        courseListBeanList.clear();
        haveList.clear();
        myList.clear();
        // Each result gets an item type from its overdue flag and goes to one of two groups,
        // keeping server order inside each group.
        for (int i=0;i<courseListBean.getResults().size();i++){
            if (courseListBean.getResults().get(i).isUmcOverdue()){
                courseListBean.getResults().get(i).setItemType(CourseListBean.ResultsBean.EXPIRED);
                haveList.add(courseListBean.getResults().get(i));
            }else {
                courseListBean.getResults().get(i).setItemType(CourseListBean.ResultsBean.MY);
                myList.add(courseListBean.getResults().get(i));
            }
        }
        // A header row precedes each non-empty group. Results [A overdue, B, C] become [my-courses
        // header, B, C, studied-courses header, A]. With no results the list stays empty and the
        // adapter's empty view shows.
        if (myList.size()!=0){
            CourseListBean.ResultsBean resultsBean=new CourseListBean.ResultsBean(CourseListBean.ResultsBean.HEAD);
            resultsBean.setCourseName("我的课程");
            courseListBeanList.add(resultsBean);
            courseListBeanList.addAll(myList);
        }
        if (haveList.size()!=0){
            CourseListBean.ResultsBean resultsBean=new CourseListBean.ResultsBean(CourseListBean.ResultsBean.HEAD);
            resultsBean.setCourseName("已学课程");
            courseListBeanList.add(resultsBean);
            courseListBeanList.addAll(haveList);
        }
        //刷新列表
        if (mChooseCourseFavoritesAdapter != null) {
            mChooseCourseFavoritesAdapter.setNewData(courseListBeanList);
        }
    }

    @Override
    public void getmycollectionpptlist(FavoritesVideoBean bean) {

    }

    @Override
    public void addordelmycollectionppt(BaseBean bean) {

    }

    @Override
    public void getpptfilepath(PPTFilePathBean bean) {

    }

    @Override
    public void getmycollectionpraclist(BasePracticeBean bean) {

    }

    @Override
    public void editmycollectionexernew(BaseBean bean) {

    }
}
