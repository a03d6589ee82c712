/*
 * Shows a three-page swipe guide of drawables and, on its last page, a button that opens the main
 * screen. initView fills mList before initViewPager attaches the adapter. The page callback reads
 * mList.size() to decide when the button appears, so the list must be filled first. Each scroll
 * event recolors three fixed indicator images, one orange and two gray.
 */
package com.talririo.bg.ui.welcome;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;
import com.talririo.bg.ui.adapter.GuideAdapter;
import com.talririo.bg.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.tv_study)
    TextView mTvStudy;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.iv_indicator1)
    ImageView mIvIndicator1;
    @BindView(R.id.iv_indicator2)
    ImageView mIvIndicator2;
    @BindView(R.id.iv_indicator3)
    ImageView mIvIndicator3;
    private List<Drawable> mList;
    @Override
    protected BaseContract.IPresenter initPresenter() {
        // There is no screen-specific presenter, so a plain BasePresenter satisfies the base
        // activity.
        return new BasePresenter<>(this);
    }
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_guide;
    }
    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mList.add(getResources().getDrawable(R.drawable.icon_guide1));
        mList.add(getResources().getDrawable(R.drawable.icon_guide2));
        mList.add(getResources().getDrawable(R.drawable.icon_guide3));
        initViewPager();
    }
    private void initViewPager() {
        GuideAdapter mViewPagerAdapter = new GuideAdapter(R.layout.item_guide,mList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a scroll, position is the first page currently displayed. With three
                // pages, only position 2 plus one equals the size, so the button shows on the last
                // page and is made invisible, still keeping its space, on the others.
                if(position+1 == mList.size()) mTvStudy.setVisibility(View.VISIBLE);
                else                                  mTvStudy.setVisibility(View.INVISIBLE);
                // Only positions 0 to 2 are handled, matching the three drawables. A longer list
                // would leave the indicators unchanged past the third page.
                switch (position){
                    case 0:
                        mIvIndicator1.setImageResource(R.drawable.shape_bg_orange_dp50);
                        mIvIndicator2.setImageResource(R.drawable.shape_bg_gray_ccc_dp50);
                        mIvIndicator3.setImageResource(R.drawable.shape_bg_gray_ccc_dp50);
                        break;
                    case 1:
                        mIvIndicator1.setImageResource(R.drawable.shape_bg_gray_ccc_dp50);
                        mIvIndicator2.setImageResource(R.drawable.shape_bg_orange_dp50);
                        mIvIndicator3.setImageResource(R.drawable.shape_bg_gray_ccc_dp50);
                        break;
                    case 2:
                        // 当滑动到第三页的时候
                        mIvIndicator1.setImageResource(R.drawable.shape_bg_gray_ccc_dp50);
                        mIvIndicator2.setImageResource(R.drawable.shape_bg_gray_ccc_dp50);
                        mIvIndicator3.setImageResource(R.drawable.shape_bg_orange_dp50);
                        break;
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }
    @OnClick(R.id.tv_study)
    public void onViewClicked() {
        // Calling finish after starting the main screen keeps the guide out of the back stack.
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
