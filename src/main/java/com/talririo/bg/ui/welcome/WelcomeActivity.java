/*
 * Runs the launch splash: it shows a start image for two seconds, then opens the main screen if
 * the stored isLogin flag is set or the login screen otherwise, and finishes itself. When
 * isFIRST_PRIVACY is false and personalized is true, it first shows the cached start-image URL and
 * asks the presenter for a new one. getStartoverPic then stores and displays the reply for the
 * next launch. onPause, onResume and canJumpImmediately together put off a jump requested while
 * the screen is not in front until the screen resumes.
 */
package com.talririo.bg.ui.welcome;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.base.NewBaseBean;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.main.MainActivity;

public class WelcomeActivity extends BaseActivity<WelcomeContract.Presenter> implements WelcomeContract.View {
    @BindView(R.id.iv_welcome)
    ImageView mIvWelcome;
    @BindView(R.id.fragment_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.ll_icon)
    LinearLayout mLlIcon;
    private Intent mIntent;
    private SplashAd mSplashAd;
    /**
     * Starts false, is set true by each onResume and is cleared by onPause. A close event while it
     * is true jumps at once; otherwise the close event only sets it.
     */
    public boolean canJumpImmediately = false;
    /**
     * Created on the main thread, so delayed tasks run there, and onDestroy clears every pending
     * task.
     */
    private Handler mHandler = new Handler();
    @Override
    protected WelcomeContract.Presenter initPresenter() {
        return new WelcomePresenter(this);
    }
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Both branches schedule the same two-second jump and differ only in whether a fresh start
        // image is requested. Missing keys default to true here, so a fresh install takes the
        // first branch.
        if(SPStaticUtils.getBoolean("isFIRST_PRIVACY", true) || !SPStaticUtils.getBoolean("personalized", true)){
            mIvWelcome.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.GONE);
            mLlIcon.setVisibility(View.GONE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setStartActivity();
                }
            }, 2000);
        } else {
            mIvWelcome.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);
            mLlIcon.setVisibility(View.VISIBLE);
            mIvWelcome.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.GONE);
            mLlIcon.setVisibility(View.GONE);
            // 先显示缓存的启动图，再请求最新的
            Glide.with(this).load(SPStaticUtils.getString("startImg")).skipMemoryCache(true).into(mIvWelcome);
            // An empty or missing agencyId falls back to the literal id passed here.
            if (StringUtils.isEmpty(SPStaticUtils.getString("agencyId"))) {
                mPresenter.getStartoverPic("816");
            } else {
                mPresenter.getStartoverPic(SPStaticUtils.getString("agencyId"));
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setStartActivity();
                }
            }, 2000);
        }
    }

    /**
     * 根据登录状态跳转到主页或登录页
     */
    private void setStartActivity() {
        // isLogin defaults to false when absent, so an unset flag leads to the login screen.
        if (SPStaticUtils.getBoolean("isLogin")) {
            mIntent = new Intent(this, MainActivity.class);
        } else {
            mIntent = new Intent(this, LoginActivity.class);
        }
        startActivity(mIntent);
        finish();
    }
    private void loadAd(String posId){
        mSplashAd = new SplashAd(this, null, posId, new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.e("AdHubsDemo", "onAdLoaded");
                if (mSplashAd != null) {
                    mSplashAd.show(mFrameLayout);
                }
            }
            @Override
            public void onAdShown() {
                LogUtils.e("AdHubsDemo", "onAdShown");
            }
            @Override
            public void onAdFailedToLoad(int i) {
                LogUtils.e("AdHubsDemo", "onAdFailedToLoad:" + i);
                jump();
            }
            @Override
            public void onAdClosed() {
                LogUtils.e("AdHubsDemo", "onAdClosed");
                jumpWhenCanClick();
            }
            @Override
            public void onAdClicked() {
                LogUtils.e("AdHubsDemo", "onAdClick");
            }

            @Override
            public void onAdTick(long l) {

            }
        }, 5000);

        mSplashAd.loadAd(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        MainActivity.mIsSupportClickEye = false;
        mSplashAd.setSplashClickEyeListener(new SplashAd.SplashClickEyeListener() {
            @Override
            public void onSplashClickEyeAnimationFinish() {
                LogUtils.e("AdHubsDemo", "onSplashClickEyeAnimationFinish");
            }

            @Override
            public void isSupportSplashClickEye(boolean isSupport) {
                LogUtils.e("AdHubsDemo", "isSupportSplashClickEye isSupport == " + isSupport);
                MainActivity.mIsSupportClickEye = isSupport;
            }
        });
    }
    private void jumpWhenCanClick() {
        LogUtils.e("AdHubsDemo","jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            setStartActivity();
        } else {
            canJumpImmediately = true;
        }

    }
    private void jump(){
        setStartActivity();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(!SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            LogUtils.e("AdHubsDemo","onResume canJumpImmediately== " + canJumpImmediately);
            // Trace: the ad closes while the screen is paused, so jumpWhenCanClick finds the flag
            // false and only sets it. Back here the flag is true, so the jump happens on return.
            // On the first resume the flag is still false, so it is only set.
            if (canJumpImmediately) {
                jumpWhenCanClick();
            }
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            Log.d("AdHubsDemo", "onPause canJumpImmediately== " + canJumpImmediately);
            canJumpImmediately = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Ad cancelling uses the same isFIRST_PRIVACY condition as the resume and pause logic.
        if(!SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            if (mSplashAd != null) {
                mSplashAd.cancel(this);
            }
        }
        // Removing the pending two-second runnable stops setStartActivity from firing after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //拦截back键和Home键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key events, so they skip the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //拦截
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getStartoverPic(NewBaseBean bean) {
        // The URL is saved first so the next launch's initView can show it before its own request
        // returns.
        SPStaticUtils.put("startImg",bean.getData());
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(bean.getData()).skipMemoryCache(true).apply(options).into(mIvWelcome);

    }

}
