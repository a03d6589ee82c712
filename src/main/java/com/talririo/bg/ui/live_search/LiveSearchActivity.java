/*
 * Searches live sessions by course, goods or theme and shows the results in four tabs: live,
 * replay, ended and not started. A popup chosen from tv_type sets mSearchType and the input hint.
 * The search button hides the keyboard and sends the userId, that type and the trimmed keyword to
 * the presenter. Each result is stored in a static field that fragments can read through
 * getUserliveinfoSearchBean. A fresh pager adapter is then installed over the same four fragments
 * and the previously selected tab is restored.
 */
package com.talririo.bg.ui.live_search;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.UserliveinfoSearchBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.live_search.fragment.LiveFragment;
import com.talririo.bg.ui.live_search.fragment.NotStartedFragment;
import com.talririo.bg.ui.live_search.fragment.OverFragment;
import com.talririo.bg.ui.live_search.fragment.ReplayFragment;
import com.talririo.bg.widget.XPopupCenter;

import java.util.ArrayList;

/**
 * 直播列表筛选
 */
public class LiveSearchActivity extends BaseActivity<LiveSearchContract.Presenter> implements LiveSearchContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_word_key)
    EditText mEtWordKey;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles by pager position; their order must match the fragment order added in initView.
     */
    private final String[] mTitles = {
            "直播中", "回放", "已结束", "未开始"
    };
    /**
     * Filled once in initView; each new adapter reuses these same four instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private LiveListViewPagerAdapter mLiveListViewPagerAdapter;
    /**
     * Holds "1", "2" or "3"; it starts as course, so the popup first highlights the course option.
     */
    private String mSearchType = "1";//检索类别 1：课程；2：商品；3：主题
    /**
     * Kept current by both the tab and the page listeners so that a new search can return to the
     * same tab.
     */
    private int mSelectedPosition = 0;
    private XPopupCenter mXPopupCenter;
    //直播列表
    private static UserliveinfoSearchBean mUserliveinfoSearchBean;

    /**
     * Returns the latest result received by any instance, since the field is static; it is null
     * until a result arrives.
     */
    public static UserliveinfoSearchBean getUserliveinfoSearchBean() {
        return mUserliveinfoSearchBean;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_live_search;
    }

    @Override
    protected LiveSearchContract.Presenter initPresenter() {
        return new LiveSearchPresenter(this);
    }

    /**
     * The pager gets no adapter here, so the tabs stay empty until the first search result comes
     * back.
     */
    @Override
    protected void initView() {
        mFragments.add(new LiveFragment());
        mFragments.add(new ReplayFragment());
        mFragments.add(new OverFragment());
        mFragments.add(new NotStartedFragment());
        //设置Tab选中监听
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab records its index for later restoration.
                mSelectedPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                mSelectedPosition = position;
            }
        });
        //设置Tab页面滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping pages records the index too, so both routes keep mSelectedPosition in
                // step.
                mSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_type, R.id.tv_search})
    public void onViewClicked(View view) {
        // One handler serves the back, type and search views, told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type://选择筛选类型
                showXPopup();
                break;
            case R.id.tv_search:
                KeyboardUtils.hideSoftInput(mTvSearch);
                // The keyword is trimmed and may be empty; it is sent as is.
                mPresenter.getUserliveinfoSearch(SPStaticUtils.getString("userId"), mSearchType, mEtWordKey.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserliveinfoSearch(UserliveinfoSearchBean userliveinfoSearchBean) {
        // Stored before the adapter is created so the fragments can find the new data through the
        // static getter.
        mUserliveinfoSearchBean = userliveinfoSearchBean;
        // A new adapter is built per result instead of refreshing the old one.
        mLiveListViewPagerAdapter = new LiveListViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mLiveListViewPagerAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        // Example: the user is on tab 2, "已结束", and searches again. setViewPager resets the strip,
        // and setCurrentTab(2) moves it back to that tab.
        mSlidingTabLayout.setCurrentTab(mSelectedPosition);
    }

    @Override
    public void AddUserLiveRecord(BaseBean baseBean) {
        // Only logs; the response is not otherwise used here.
        LogUtils.e("直播统计");
    }

    /**
     * Maps pager positions to the fragments in mFragments and the titles in mTitles.
     */
    private class LiveListViewPagerAdapter extends FragmentPagerAdapter {

        private LiveListViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments, so mTitles must have at least as many entries.
            return mFragments.size();
        }
    }

    /**
     * 选择筛选类型
     */
    private void showXPopup() {
        // The popup is built once and then reused. onCreated runs only at creation, so the blue
        // highlight is set there and then moved by each choice.
        if (mXPopupCenter == null) {
            // Sized up to the full screen, with the content coming from
            // item_popupwindow_live_type.
            mXPopupCenter = (XPopupCenter) new XPopup.Builder(mContext)
                    .maxHeight(ScreenUtils.getScreenHeight())
                    .maxWidth(ScreenUtils.getScreenWidth())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // Wires the options only when the popup is first created, not on every
                            // show.
                            initXPopup(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }

                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_live_type));
        }
        // Shows the popup built on the first call again, with its highlight as the last choice
        // left it.
        mXPopupCenter.show();
    }

    /**
     * 初始化Xpopup
     **/
    private void initXPopup(BasePopupView popupView) {
        // Looked up inside the popup view, not the activity layout.
        TextView courseTV = popupView.findViewById(R.id.tv_course);
        TextView goodsTV = popupView.findViewById(R.id.tv_goods);
        TextView themeTV = popupView.findViewById(R.id.tv_theme);
        // Saved before any option is turned blue, so deselecting an option can restore its layout
        // color.
        ColorStateList courseColors = courseTV.getTextColors();
        ColorStateList goodsColors = goodsTV.getTextColors();
        ColorStateList themeColors = themeTV.getTextColors();
        // The initial highlight follows the current type; an unknown value highlights nothing.
        switch (mSearchType) {
            case "1":
                courseTV.setTextColor(getResources().getColor(R.color.blue));
                break;
            case "2":
                goodsTV.setTextColor(getResources().getColor(R.color.blue));
                break;
            case "3":
                themeTV.setTextColor(getResources().getColor(R.color.blue));
                break;
            default:
                break;
        }
        courseTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option dismisses the popup and updates the label, hint and search type. It
                // then turns itself blue and restores the other two to their saved colors.
                popupView.dismiss();
                mTvType.setText("课程");
                mEtWordKey.setHint("请输入课程名称/课程ID");
                mSearchType = "1";
                courseTV.setTextColor(getResources().getColor(R.color.blue));
                goodsTV.setTextColor(goodsColors);
                themeTV.setTextColor(themeColors);
            }
        });
        goodsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                mTvType.setText("商品");
                mEtWordKey.setHint("请输入商品名称");
                // Choosing goods sends "2" on the next search.
                mSearchType = "2";
                courseTV.setTextColor(courseColors);
                goodsTV.setTextColor(getResources().getColor(R.color.blue));
                themeTV.setTextColor(themeColors);

            }
        });
        themeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
                mTvType.setText("主题");
                mEtWordKey.setHint("请输入直播主题");
                // Choosing theme sends "3" on the next search.
                mSearchType = "3";
                courseTV.setTextColor(courseColors);
                goodsTV.setTextColor(goodsColors);
                themeTV.setTextColor(getResources().getColor(R.color.blue));

            }
        });
    }

}
