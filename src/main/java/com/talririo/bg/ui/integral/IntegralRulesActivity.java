package com.talririo.bg.ui.integral;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.base.BaseContract;
import com.talririo.bg.base.BasePresenter;

/**
 * 描述：积分规则
 * <p>
 * Opened from the points page (WebViewActivity status 0) without extras. It shows how points are
 * earned: the daily sign-in and the three tasks of the points screen.
 */
public class IntegralRulesActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected BaseContract.IPresenter initPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_integral_rules;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("积分规则");
        mTvContent.setText("一、如何获得积分\n"
                + "1. 每日签到：每天签到一次 +5 积分；\n"
                + "2. 邀请好友：成功邀请一位好友 +5 积分；\n"
                + "3. 浏览商城：去首页商城浏览商品15秒 +5 积分；\n"
                + "4. 观看视频：去课程学习观看视频15分钟 +5 积分。\n\n"
                + "二、积分说明\n"
                + "1. 每项任务每天只计算一次；\n"
                + "2. 积分可在积分明细中查看；\n"
                + "3. 如有疑问，请联系教务老师。");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
