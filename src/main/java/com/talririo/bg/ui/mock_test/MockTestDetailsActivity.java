/*
 * Shows one mock exam's details, taken from the Serializable "mockTestListBean" intent extra; the
 * only action is the back button, which closes the screen.
 */
package com.talririo.bg.ui.mock_test;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.model.MockTestListBean;

public class MockTestDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_exam_time)
    TextView mTvExamTime;
    @BindView(R.id.tv_exam_num)
    TextView mTvExamNum;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_memo)
    TextView mTvMemo;

    private MockTestListBean.ResultsBean mMockTestListBean;
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_mock_test_details;
    }

    @Override
    protected BaseContract.IPresenter initPresenter() {
        // A plain BasePresenter is enough because this screen sends no requests.
        return new BasePresenter<>(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("试卷详情");
        // A missing extra gives null and leaves every field blank except the title; an extra of
        // another type throws ClassCastException here.
        mMockTestListBean =(MockTestListBean.ResultsBean)getIntent().getSerializableExtra("mockTestListBean");
        if (mMockTestListBean !=null){
            mTvExamName.setText(mMockTestListBean.getExamName());
            // Time and score get a unit appended to the bean's value; exam count and type are
            // shown as given.
            mTvExamTime.setText(mMockTestListBean.getExamTime()+"分钟");
            mTvExamNum.setText(mMockTestListBean.getExerNum());
            mTvTotalScore.setText(mMockTestListBean.getTotalScore()+"分");
            mTvType.setText(mMockTestListBean.getSimType());
            // The course name comes from the "courseName" preference, not the bean, so it shows
            // whatever was last stored there.
            mTvCourse.setText(SPStaticUtils.getString("courseName"));
            // The memo row holds the exam date.
            mTvMemo.setText(mMockTestListBean.getExamDate());
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
