/*
 * Shows the exam list for one practice type in two tabs, open and not yet open, plus completion
 * rate and average score, and opens the history screen from the title bar icon. initView sets the
 * title and stats panel, builds both tab fragments and the pager adapter, then requests the list;
 * getsimexamlist stores the response in a static field and only then attaches the adapter.
 * onRestart repeats the requests so the data is refreshed when the user returns from another
 * screen. Stats come back through getPractise; the other callbacks are left empty here.
 */
package com.talririo.bg.ui.mock_test;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.MockTestHistoryBean;
import com.talririo.bg.model.MockTestListBean;
import com.talririo.bg.model.PractiseBean;
import com.talririo.bg.model.QuestionResultBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.mock_test.fragment.MockTestOpenFragment;
import com.talririo.bg.ui.mock_test.fragment.MockTestUnopenFragment;

import java.util.ArrayList;

public class MockTestListActivity extends BaseActivity<MockTestListContract.Presenter> implements MockTestListContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private MockTestListViewPagerAdapter mMockTestListViewPagerAdapter;
    /**
     * Tab titles, indexed in the same order as mFragments: position 0 the open list, position 1
     * the unopened list.
     */
    private final String[] mTitles = {"已开放", "未开放"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tv_completion_rate)
    TextView mTvCompletionRate;
    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;
    private int practiceType;
    /**
     * Static, so it outlives this activity instance and is shared by all of them;
     * getMockTestListBean returns null until the first response arrives.
     */
    private static MockTestListBean mMockTestListBean;
    @BindView(R.id.ll_practice)
    LinearLayout mLlPractice;

    public static MockTestListBean getMockTestListBean() {
        return mMockTestListBean;
    }

    @Override
    protected MockTestListContract.Presenter initPresenter() {
        return new MockTestListPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_mock_test_list;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to type 2.
        practiceType = getIntent().getIntExtra("practiceType",2);
        if(practiceType==4){
            mTvCenterTitle.setText("期末考试");
            // Type 4 hides the stats panel and never requests stats; every other type shows it and
            // asks for them.
            mLlPractice.setVisibility(View.GONE);
        }else{
            mTvCenterTitle.setText("模拟考试");
            mLlPractice.setVisibility(View.VISIBLE);
            mPresenter.getPractise(SPStaticUtils.getString("umcId"),""+practiceType);
        }
        mLlSubtitle.setVisibility(View.VISIBLE);
        mIvSubtitle.setBackgroundResource(R.drawable.icon_mockexam_record);
        // Only the open tab receives the practice type.
        mFragments.add(new MockTestOpenFragment(practiceType));
        mFragments.add(new MockTestUnopenFragment());
        // Created here but attached to the pager only after the list arrives.
        mMockTestListViewPagerAdapter = new MockTestListViewPagerAdapter(getSupportFragmentManager());
        mPresenter.getsimexamlist(SPStaticUtils.getString("umcId"),SPStaticUtils.getString("courseId"),""+practiceType);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Stats are fetched again only for type 2, while the list is fetched again for every type.
        if(practiceType==2){
            mPresenter.getPractise(SPStaticUtils.getString("umcId"),""+practiceType);
        }
        mPresenter.getsimexamlist(SPStaticUtils.getString("umcId"),SPStaticUtils.getString("courseId"),""+practiceType);
    }

    @OnClick({R.id.iv_back, R.id.iv_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_subtitle:
                // Passing the same type makes the history screen request and title the same kind
                // of exam.
                Intent intent = new Intent(this, MockTestHistoryActivity.class);
                intent.putExtra("practiceType",practiceType);
                startActivity(intent);
                break;
        }
    }

    private class MockTestListViewPagerAdapter extends FragmentPagerAdapter {

        private MockTestListViewPagerAdapter(FragmentManager fm) {

            super(fm);

        }

        @Override

        public CharSequence getPageTitle(int position) {

            // Position is 0 or 1, matching the two fragments added in initView.
            return mTitles[position];

        }


        @Override

        public Fragment getItem(int position) {

            return mFragments.get(position);

        }


        @Override

        public int getCount() {

            return mFragments.size();

        }

    }


    @Override
    public void getsimexamlist(MockTestListBean bean) {
        // Stored before setAdapter, so anything the pages read through getMockTestListBean already
        // holds this response when the pager creates them; later calls from onRestart attach the
        // same adapter again.
        mMockTestListBean = bean;
        mViewPager.setAdapter(mMockTestListViewPagerAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void getsimexamhistorylist(MockTestHistoryBean bean) {

    }

    @Override
    public void newpostexerrecbysimexam(QuestionResultBean bean) {

    }

    @Override
    public void newsavesimexamrec(BaseBean bean) {

    }

    @Override
    public void gensimexamrecid(BaseBean bean) {

    }

    @Override
    public void gensimexamrecall(BasePracticeBean bean) {

    }

    @Override
    public void getPractise(PractiseBean bean) {
        // Appends a percent sign, e.g. 80 is shown as "80%".
        mTvCompletionRate.setText(bean.getResults().getPracticeFinishRate() + "%");
        mTvAverageScore.setText(bean.getResults().getAverageScore());
    }
}
