/*
 * Shows a course's introduction screen. initView asks the presenter for the course detail using
 * the course and user ids kept in shared preferences, and sets up three lists for teachers,
 * outline and exercises. When the presenter delivers a CourseDetailBean through
 * getusercoursepresentation, the activity fills the text fields, the cover image and the three
 * adapters, and keeps the bean. That stored bean is shared state: the exam-time click and its
 * bottom popup read their exam list from it, and do nothing until it is set.
 */
package com.talririo.bg.ui.course_introduction;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.CourseDetailBean;
import com.talririo.bg.ui.adapter.HomeExamAdapter;
import com.talririo.bg.ui.adapter.IntroductionPptAdapter;
import com.talririo.bg.ui.adapter.IntroductionPracAdapter;
import com.talririo.bg.ui.adapter.TeacherListAdapter;
import com.talririo.bg.ui.teacher.TeacherInfoActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.widget.XPopupBottom;

/**
 * 课程介绍
 */
public class CourseIntroductionActivity extends BaseActivity<CourseIntroductionContract.Presenter>
        implements CourseIntroductionContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;  //返回
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle; //title
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;  // 副标题
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle; // 副标题tag
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName; // 课程名字
    @BindView(R.id.tv_course_no)
    TextView mTvCourseNo; // 课程编号
    @BindView(R.id.tv_examination_time)
    TextView mTvExaminationTime; //考试时间
    @BindView(R.id.iv_cover_pic)
    ImageView mIvCoverPic; // 课程封面
    @BindView(R.id.tv_mat_name)
    TextView mTvMatName; //教材名称
    @BindView(R.id.tv_writer)
    TextView mTvWriter; //主编
    @BindView(R.id.tv_pub_no)
    TextView mTvPubNo; //版次
    @BindView(R.id.tv_pub_name)
    TextView mTvPubName; //出版社
    @BindView(R.id.tv_intro)
    ExpandableTextView mTvIntro; // 可展开课程简介
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView; // 课程老师list
    @BindView(R.id.recycler_view_ppt)
    RecyclerView mRecyclerViewPpt;
    @BindView(R.id.recycler_view_prac)
    RecyclerView mRecyclerViewPrac;
    @BindView(R.id.tv_ppt)
    TextView mTvPpt; //课程大纲
    @BindView(R.id.tv_prac)
    TextView mTvPrac; //课程配套习题

    /**
     * Adapter for the horizontal teacher row; item clicks open TeacherInfoActivity with the
     * clicked teacher's id.
     */
    private TeacherListAdapter mTeacherListAdapter;
    /**
     * Created on the first exam-time click and reused afterward, so its list is bound only once.
     */
    private XPopupBottom mXPopupBottomHomeTime; //考试时间
    private IntroductionPptAdapter mIntroductionPptAdapter;
    private IntroductionPracAdapter mIntroductionPracAdapter;

    /**
     * Null until the first successful detail response; the exam-time click checks it before use.
     */
    private CourseDetailBean mCourseDetailBean;

    @Override
    protected CourseIntroductionContract.Presenter initPresenter() {
        return new CourseIntroductionPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_course_introduction;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("课程介绍");
        // 获取课程
        mPresenter.getusercoursepresentation(
                SPStaticUtils.getString("courseId"),
                SPStaticUtils.getString("userId"));
        // The adapters are built after the request is issued, and getusercoursepresentation writes
        // into them, so the reply must arrive after initView returns.
        initRecyclerView();
        initRecyclerViewPpt();
        initRecyclerViewPrac();
    }

    /**
     * 课程老师list
     */
    private void initRecyclerView() {
        // Horizontal so the teachers scroll sideways in a single row; the adapter starts with no
        // data until the detail arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mTeacherListAdapter = new TeacherListAdapter(R.layout.item_teacher_list, null);
        mRecyclerView.setAdapter(mTeacherListAdapter);
    }

    /**
     * 课程大纲
     */
    private void initRecyclerViewPpt() {
        // The outline list starts empty; getusercoursepresentation fills it and toggles its
        // header.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewPpt.setLayoutManager(linearLayoutManager);
        mIntroductionPptAdapter = new IntroductionPptAdapter(R.layout.item_course_introduction_ppt, null);
        mRecyclerViewPpt.setAdapter(mIntroductionPptAdapter);
    }

    /**
     * 课程配套习题
     */
    private void initRecyclerViewPrac() {
        // Same setup as the outline list, filled later from the practice list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewPrac.setLayoutManager(linearLayoutManager);
        mIntroductionPracAdapter = new IntroductionPracAdapter(R.layout.item_course_introduction_prac, null);
        mRecyclerViewPrac.setAdapter(mIntroductionPracAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_examination_time})
    public void onViewClicked(View view) {
        // A click on the exam time opens the popup only if the detail has loaded and its exam list
        // is non-empty; otherwise it returns silently or shows a toast.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_examination_time:
                // 防止详细信息没请求成功点空指针
                if (mCourseDetailBean == null) {
                    return;
                }
                if (mCourseDetailBean.getResults().getExamList().size() == 0) {
                    BaseUtils.showToast("亲！暂时没有公布考试时间哟");
                } else {
                    showXPopupHomeTime();
                }
                break;

            default:
                break;
        }
    }

    // 考试时间弹框
    private void showXPopupHomeTime() {
        // The popup is built once, and its onCreated callback runs initXPopupHomeTime. That binds
        // the exam list current at that moment, so a later response replacing mCourseDetailBean
        // does not change what the reused popup shows.
        if (mXPopupBottomHomeTime == null) {
            mXPopupBottomHomeTime = (XPopupBottom) new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {
                    super.onCreated(popupView);
                    initXPopupHomeTime(popupView);
                }

                @Override
                public void onShow(BasePopupView popupView) {

                }

                @Override
                public void onDismiss(BasePopupView popupView) {

                }

            }).asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_home_time));
        }
        // Each later click just shows the same instance again.
        mXPopupBottomHomeTime.show();
    }

    /**
     * Looks up views inside the popup rather than the activity, so this iv_back is the popup's
     * close button, not the title-bar back arrow.
     */
    private void initXPopupHomeTime(BasePopupView popupView) {
        ImageView ivBack = popupView.findViewById(R.id.iv_back); // 关闭
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view); // 考试时间list

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        HomeExamAdapter homeExamAdapter = new HomeExamAdapter(R.layout.item_home_exam, mCourseDetailBean.getResults().getExamList());
        recyclerView.setAdapter(homeExamAdapter);
        // Closing only dismisses the popup; the instance is kept for the next show.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });

    }

    @Override
    public void getusercoursepresentation(CourseDetailBean courseDetailBean) {
        // The flag is persisted under isShowProductValid; nothing in this class reads it back.
        SPStaticUtils.put("isShowProductValid", courseDetailBean.getResults().getIsShowProductValid());
        // Keeping the bean is what enables the exam-time popup.
        mCourseDetailBean = courseDetailBean;
        mTvCourseName.setText(courseDetailBean.getResults().getCourseName()); //课程名称
        mTvCourseNo.setText(courseDetailBean.getResults().getCourseNo()); // 编号
        // The label is set before the brief is checked, so an empty or null brief still gets text,
        // but the view is then hidden.
        mTvIntro.setText("课程简介：" + courseDetailBean.getResults().getBrief()); // 课程简介可以展开

        // 课程简介为空的处理
        if (StringUtils.isEmpty(courseDetailBean.getResults().getBrief())) {
            mTvIntro.setVisibility(View.GONE);
        }

        mTvMatName.setText("名称：" + courseDetailBean.getResults().getMatName()); //教材名
        mTvWriter.setText("主编：" + courseDetailBean.getResults().getWriter()); //主编
        mTvPubNo.setText("版次：" + courseDetailBean.getResults().getPubNo()); //版次
        mTvPubName.setText("出版社：" + courseDetailBean.getResults().getPubName()); //出版社

        // 课程封面
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The cover URL is a fixed host prefix plus the cover path. A failed load shows the
        // empty-image shape, and nothing is written to Glide's disk cache.
        Glide.with(this)
                .load("http://ppt.example/" + courseDetailBean.getResults().getCoverPic())
                .apply(requestOptions)
                .into(mIvCoverPic);

        // 课程老师list
        if (courseDetailBean.getResults().getTeacherList() != null
                && courseDetailBean.getResults().getTeacherList().size() > 0) {
            // 课程名称与老师名称处理
            if (courseDetailBean.getResults().getTeacherList().size() == 1) {
                // 只有一个老师时，老师的图片和名字取课程结果里的图片和老师名字
                courseDetailBean.getResults().getTeacherList().get(0).setPic1(courseDetailBean.getResults().getPic());
                // This overwrites the first teacher entry inside the response bean itself, so the
                // adapter and the click handler both see the course-level picture and name.
                courseDetailBean.getResults().getTeacherList().get(0).setTchName(courseDetailBean.getResults().getTchName());
            }
            // Adapter
            mTeacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(CourseIntroductionActivity.this, TeacherInfoActivity.class);
                    // Position indexes the same list handed to setNewData below, so it maps
                    // straight to the clicked teacher; for example, position 2 opens the third
                    // teacher's id.
                    intent.putExtra("teacherId", courseDetailBean.getResults().getTeacherList().get(position).getTeacherId());
                    startActivity(intent);
                }
            });
            // Reached only with a non-empty list; a null or empty teacher list leaves the
            // adapter's previous data in place.
            mTeacherListAdapter.setNewData(courseDetailBean.getResults().getTeacherList());
        }

        //课程大纲
        if (courseDetailBean.getResults().getPptList().size() != 0) {
            // The header shows only when the outline list has entries, yet the adapter is
            // refreshed either way, so old rows are replaced.
            mTvPpt.setVisibility(View.VISIBLE);
        } else {
            mTvPpt.setVisibility(View.GONE);
        }
        mIntroductionPptAdapter.setNewData(courseDetailBean.getResults().getPptList());

        //课程配套习题
        if (courseDetailBean.getResults().getPracList().size() != 0) {
            // Same rule as the outline: header visibility follows the list size, and the adapter
            // always receives the new list.
            mTvPrac.setVisibility(View.VISIBLE);
        } else {
            mTvPrac.setVisibility(View.GONE);
        }
        mIntroductionPracAdapter.setNewData(courseDetailBean.getResults().getPracList());
    }

}
