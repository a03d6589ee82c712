/*
 * Shows the teacher's question area as three tabs over a ViewPager. initView creates the waiting,
 * answered and followed-up fragments once and hands them to a FragmentPagerAdapter that reads them
 * by position. It then links the SlidingTabLayout, which takes its labels from getPageTitle. The
 * presenter is the plain BasePresenter because the screen itself makes no calls, and the only
 * action it handles is the back arrow, which finishes the activity.
 */
package com.talririo.bg.ui.teacher;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.ui.teacher.fragment.AlreadyAnswerFragment;
import com.talririo.bg.ui.teacher.fragment.AskedAnswerFragment;
import com.talririo.bg.ui.teacher.fragment.WaitingAnswerFragment;

import java.util.ArrayList;

/**
 * 答疑专区（老师）: hosts the waiting, answered and followed-up question lists in tabs. Each tab
 * fragment loads its own list through TeacherAnswerPresenter, so this screen makes no request.
 */
public class TeacherAnswerActivity extends BaseActivity<BaseContract.IPresenter> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles, matched by index with mFragments.
     */
    private final String[] mTitles = {"待解答", "已解答", "已追问"};
    /**
     * Filled once in initView. Its order must match mTitles, since the adapter uses one position
     * for both: a fourth fragment without a fourth title would throw
     * ArrayIndexOutOfBoundsException in getPageTitle.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_teacher_answer;
    }

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("答疑专区");
        mFragments.add(new WaitingAnswerFragment());
        mFragments.add(new AlreadyAnswerFragment());
        mFragments.add(new AskedAnswerFragment());
        // All three pages stay alive, so switching tabs does not rebuild a list.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new TeacherAnswerViewPagerAdapter(getSupportFragmentManager()));
        // The tab layout builds its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Pages come straight from mFragments, titles from mTitles.
     */
    private class TeacherAnswerViewPagerAdapter extends FragmentPagerAdapter {

        private TeacherAnswerViewPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, offscreen pages go no further than
            // STARTED, so only the visible tab reaches onResume.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance on every call. FragmentPagerAdapter calls getItem only
            // when its FragmentManager holds no fragment for that position, so after recreation a
            // restored fragment is used instead of this list's entry.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
