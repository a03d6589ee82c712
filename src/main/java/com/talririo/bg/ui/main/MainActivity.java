/*
 * Runs the app's main screen, where a bottom tab bar picks which fragment shows in the frame
 * layout, and checks on a schedule that the login is still valid. Building the screen asks the
 * presenter whether the stored user, or a guest account, is still valid, and fetches agency data.
 * The agency callback then requests the footer menu, course notices and the watermark, and the
 * footer menu callback builds the tabs and fragments and requests user info. Most presenter
 * results are written to SPStaticUtils preferences for other screens to read. A five-minute RxJava
 * interval runs from onStart until the app goes to the background, the activity is destroyed or
 * the device identity does not match.
 */
package com.talririo.bg.ui.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.event_bus.BaseEventBusMessage;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.FootMenuDateBean;
import com.talririo.bg.model.TabBean;
import com.talririo.bg.model.UserCourseBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.WaterMarkNewBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.javascript.WebViewFragment;
import com.talririo.bg.ui.main.fragment.CourseLearnFragment;
import com.talririo.bg.ui.main.fragment.HomeFragment;
import com.talririo.bg.ui.main.fragment.MeFragment;
import com.talririo.bg.ui.main.fragment.MyLiveNewFragment;
import com.talririo.bg.ui.main.home_inner.course_sorts.CourseSortsFragment;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.PollingUtil;
import com.talririo.bg.widget.CustomizeTabLayout;
import com.talririo.bg.widget.XPopupCenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * <p>描述：主页</p>
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.customize_tab)
    CustomizeTabLayout mCustomizeTab;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    /**
     * Static handle to this activity's tab bar so other classes can reach it; onDestroy clears it
     * only while it still points at this instance's view.
     */
    public static CustomizeTabLayout customizeTab;
    /**
     * Fragment now on screen; switchFragment hides it before showing the next one.
     */
    private Fragment currentFragment;
    /**
     * Index into mUserCourseBean's results for the notice pop-up; only the "next" button advances
     * it.
     */
    private int userCoursePosition = 0;
    /**
     * Tab index of the last web-view tab added while building the menu; onKeyDown uses it to send
     * back presses into web history. It stays 0 when no web tab exists.
     */
    private int urlPosition = 0;
    private QBadgeView mQBadgeView;
    private ArrayList<TabBean> mTabBeans = new ArrayList<>();
    /**
     * One fragment per recognised menu entry, filled by the footer menu callbacks; the tab
     * position handed to switchFragment indexes this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Built-in tab data, used only when neither the server menu nor a cached copy is available;
     * these four arrays are aligned by index.
     */
    private String[] mTitles = {"首页", "课程学习", "直播", "我的"};
    private String[] mJumpType = {"index", "courseStudy", "live", "mine"};
    private int[] mUnSelectIcons = {R.drawable.icon_bottom_home_default, R.drawable.icon_bottom_course_default,
            R.drawable.icon_bottom_my_live_default, R.drawable.icon_bottom_me_default};
    private int[] mSelectIcons = {R.drawable.icon_bottom_home_pressed, R.drawable.icon_bottom_course_pressed,
            R.drawable.icon_bottom_my_live_pressed, R.drawable.icon_bottom_me_pressed};
    /**
     * Time in milliseconds of the last back press that showed the exit toast, for the double-back
     * exit.
     */
    private long exitTime = 0;
    public static boolean mIsSupportClickEye;
    //定时轮询
    private PollingUtil mPollingUtil;
    private Runnable mRunnable;
    private UserCourseBean mUserCourseBean;
    private XPopupCenter mXPopupCenterNotice;
    /**
     * Subscription of the five-minute interval; it is disposed and replaced on each onStart.
     */
    private Disposable mDisposable;
    private XPopupCenter mXPopupCenterUpdate;
    /**
     * Last isuserexpired response; the update pop-up reads its update mode and download link, so
     * it must be set before showXPopupUpdate runs.
     */
    private AppUpgradeBean mAppUpgradeBean;
    /**
     * Kept in a field so onDestroy can unregister the same listener instance.
     */
    private Utils.OnAppStatusChangedListener mAppStatusChangedListener;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected MainContract.Presenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives nothing without
        // it.
        EventBus.getDefault().register(this);
        customizeTab = mCustomizeTab;
        // With no stored user name, the guest account is checked with an empty agency id.
        // Otherwise the stored name is AES-encrypted and the stored password is sent as a
        // lowercase MD5 hex digest.
        if (StringUtils.isEmpty(SPStaticUtils.getString("userName"))) {
            mPresenter.isuserexpired("guest_user", EncryptUtils.encryptMD5ToString("YOUR_PASSWORD").toLowerCase(), "1", SPStaticUtils.getString("userType"), "", "816");
        } else {
            mPresenter.isuserexpired(AESUtils.encrypt(SPStaticUtils.getString("userName"), "YOUR_AES_KEY"), EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")).toLowerCase(), "1", SPStaticUtils.getString("userType"), SPStaticUtils.getString("mobileAgencyId"), "816");
        }
        // Starts the request chain: getAgency's callback fetches the footer menu, which builds the
        // tabs.
        mPresenter.getAgency("816");
        // The badge is created once and rebound to the tab icon on each userinfo callback.
        if (mQBadgeView == null) {
            mQBadgeView = new QBadgeView(mContext);
        }
        //判断app前后台
        mAppStatusChangedListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
                // Going to the background stops polling. onForeground does nothing, so polling
                // only resumes through onStart.
                if (mDisposable != null) {
                    mDisposable.dispose();
                    LogUtils.e("----------RxJava 销毁定时轮询任务----------");
                }
                if (mPollingUtil != null) {
                    mPollingUtil.endPolling(mRunnable);
                    LogUtils.e("----------handler 销毁定时轮询任务----------");
                }
            }
        };
        AppUtils.registerAppStatusChangedListener(mAppStatusChangedListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Disposing the previous subscription first keeps repeated onStart calls from stacking
        // intervals.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Initial delay 0 makes the first tick fire at once, then every five minutes; ticks are
        // produced on the io scheduler and delivered on the main thread, where they are only
        // logged.
        mDisposable = Observable.interval(0, 5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.e("----------RxJava 定时轮询任务 : " + TimeUtils.getNowString() + "----------");
                    }
                });
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when the activity comes back after being stopped, so these refreshes
        // skip the first launch, where initView and the agency chain cover them.
        super.onRestart();
        //刷新 用户信息
        mPresenter.userinfo(SPStaticUtils.getString("userId"));
        //获取水印文字
        mPresenter.getwatermarknew(SPStaticUtils.getString("agencyId"));
        //查询用户是否存在
        if (StringUtils.isEmpty(SPStaticUtils.getString("userName"))) {
            mPresenter.isuserexpired("guest_user", EncryptUtils.encryptMD5ToString("YOUR_PASSWORD").toLowerCase(), "1",
                    SPStaticUtils.getString("userType"), "", "816");
        } else {
            mPresenter.isuserexpired(AESUtils.encrypt(SPStaticUtils.getString("userName"), "YOUR_AES_KEY"),
                    EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")).toLowerCase(), "1",
                    SPStaticUtils.getString("userType"), SPStaticUtils.getString("mobileAgencyId"), "816");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mAppStatusChangedListener != null) {
            AppUtils.unregisterAppStatusChangedListener(mAppStatusChangedListener);
        }
        // The comparison keeps a newer MainActivity's reference from being wiped when an older
        // instance is destroyed.
        if (customizeTab == mCustomizeTab) {
            customizeTab = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
            LogUtils.e("----------RxJava 销毁定时轮询任务----------");
        }
        if (mPollingUtil != null) {
            mPollingUtil.endPolling(mRunnable);
            LogUtils.e("----------handler 销毁定时轮询任务----------");
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; only the "learn" type acts, switching the bar to the course
     * tab, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventBusMessage messageBean) {
        switch (messageBean.type) {
            case "learn":
                //切换至  课程学习
                mCustomizeTab.switchCourseTab();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web-view tab is selected and its page has history, back moves through the web
        // pages instead of exiting.
        if (WebViewFragment.webView != null && mCustomizeTab.getCurrentTab() == urlPosition) {
            if (keyCode == KeyEvent.KEYCODE_BACK && WebViewFragment.webView.canGoBack()) {
                WebViewFragment.webView.goBack();
                return true;
            }
        }
        //双击退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: exitTime 0, a press at t=10000 gives 10000 > 2000, so the toast shows and
            // exitTime becomes 10000; a press at t=11500 gives 1500, which is not above 2000, so
            // the activity finishes. Both presses are consumed.
            if (System.currentTimeMillis() - exitTime > 2000) {
                BaseUtils.showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(int position) {
        // Fragments are added on their first selection and later hidden or shown, not replaced, so
        // each keeps its state. Position must be below mFragments.size() or get throws.
        Fragment fragment = mFragments.get(position);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(R.id.frame_layout, fragment);
                } else {
                    transaction.add(R.id.frame_layout, fragment);
                }
            }
            currentFragment = fragment;
            // commitAllowingStateLoss does not throw when called after state is saved, but the
            // change can then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 课程消息 弹窗
     */
    private void showXPopupNotice() {
        // The pop-up is built once and reused; the onCreated callback binds its views and
        // listeners through initXPopupNotice.
        if (mXPopupCenterNotice == null) {
            mXPopupCenterNotice = (XPopupCenter) new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .maxWidth(ScreenUtils.getScreenWidth())
                .maxHeight(ScreenUtils.getScreenHeight())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupNotice(popupView);
                    }
                })
                .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_user_course));
        }
        mXPopupCenterNotice.show();
    }

    private void initXPopupNotice(BasePopupView popupView) {
        TextView tvCtype = popupView.findViewById(R.id.tv_ctype);
        TextView tvContent = popupView.findViewById(R.id.tv_content);
        TextView tvCreateTime = popupView.findViewById(R.id.tv_create_time);
        TextView tvDialogConfirm = popupView.findViewById(R.id.tv_dialog_confirm);
        TextView tvDialogNext = popupView.findViewById(R.id.tv_dialog_next);
        ImageView ivCloseNotification = popupView.findViewById(R.id.iv_close_notification);
        // A single notice gets the close label ("got it") at once; with more, the button reads
        // "next".
        if (mUserCourseBean.getResults().size() == 1) {
            tvDialogNext.setText("我知道了");
        } else {
            tvDialogNext.setText("下一条");
        }
        // ctype 1 gets the course-online label; any other value gets the second label.
        if (mUserCourseBean.getResults().get(userCoursePosition).getCtype() == 1) {
            tvCtype.setText("课程上线");
        } else {
            tvCtype.setText("串讲上线");
        }

        //设置数据
        tvContent.setText(mUserCourseBean.getResults().get(userCoursePosition).getContent());
        tvCreateTime.setText(mUserCourseBean.getResults().get(userCoursePosition).getCreateTime());


        //查看详情
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前弹窗
                popupView.dismiss();
                mPresenter.updateusercourse(mUserCourseBean.getResults().get(userCoursePosition).getUcid());
                //切换至  课程学习
                mCustomizeTab.switchCourseTab();

                UiMessageUtils.getInstance().send(0, mUserCourseBean.getResults().get(userCoursePosition).getCourseId());
            }
        });
        //下一条
        tvDialogNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updateusercourse(mUserCourseBean.getResults().get(userCoursePosition).getUcid());
                userCoursePosition++;
                if (tvDialogNext.getText().equals("我知道了")) {
                    popupView.dismiss();
                }
                if (userCoursePosition == mUserCourseBean.getResults().size() - 1) {
                    tvDialogNext.setText("我知道了");
                }
                if (userCoursePosition < mUserCourseBean.getResults().size()) {
                    if (mUserCourseBean.getResults().get(userCoursePosition).getCtype() == 1) {
                        tvCtype.setText("课程上线");
                    } else {
                        tvCtype.setText("串讲上线");
                    }
                    tvContent.setText(mUserCourseBean.getResults().get(userCoursePosition).getContent());
                    tvCreateTime.setText(mUserCourseBean.getResults().get(userCoursePosition).getCreateTime());
                }
            }
        });
        //关闭
        ivCloseNotification.setOnClickListener(new View.OnClickListener() {
            // Closing marks all notices read for the stored user instead of the current one only.
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                mPresenter.updateusercourseAll("0", SPStaticUtils.getString("userId"));
            }
        });
    }


    /**
     * 版本更新 弹窗
     */
    private void showXPopupUpdate() {
        // Touching outside does not dismiss the update pop-up; only its buttons do.
        if (mXPopupCenterUpdate == null) {
            mXPopupCenterUpdate = (XPopupCenter) new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupUpdate(popupView);
                    }
                })
                .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_app_update));
        }
        mXPopupCenterUpdate.show();
    }

    private void initXPopupUpdate(BasePopupView popupView) {
        TextView tvUpdateContent = popupView.findViewById(R.id.tv_update_content);
        TextView tvLater = popupView.findViewById(R.id.tv_later);
        TextView tvUpdate = popupView.findViewById(R.id.tv_update);
        tvUpdateContent.setText("智考通最新版来啦，马上更新体验吧！");
        //稍后提醒
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update mode "1" keeps the dialog open with a toast; "0" and any other value
                // dismiss it.
                switch (mAppUpgradeBean.getResults().getUpdateMode()) {
                    //强制更新
                    case "1":
                        BaseUtils.showToast("该版本有较大更新，请更新后使用！");
                        break;
                    case "0":
                    default:
                        //关闭当前弹窗
                        popupView.dismiss();
                        break;
                }

            }
        });
        //去更新
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The APK download runs through DownloadManager with the link from the stored
                // upgrade response.
                popupView.dismiss();
                //启动 下载 app
                DownloadManager.getInstance(mContext)
                    .setApkName("智考通.apk")
                        .setApkUrl(mAppUpgradeBean.getResults().getAndroidDownLink())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
            }
        });
        //强制更新
        if (mAppUpgradeBean.getResults().getUpdateMode().equals("1")) {
            tvLater.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Polling stops when the stored user id is not the one hard-coded id and the server's device
     * identifier differs from this device's.
     */
    @Override
    public void getLatestSign(BaseBean baseBeans) {
        //账号不是172375 且 设备标识不一致时，销毁轮询任务
        if (!SPStaticUtils.getString("userId").equals("172375") && !DeviceUtils.getUniqueDeviceId().equals(baseBeans.getResults())) {
            if (mDisposable != null) {
                mDisposable.dispose();
                LogUtils.e("----------RxJava 销毁定时轮询任务----------");
            }
            if (mPollingUtil != null) {
                mPollingUtil.endPolling(mRunnable);
                LogUtils.e("----------handler 销毁定时轮询任务----------");
            }
        }
    }

    @Override
    public void isuserexpired(AppUpgradeBean appUpgradeBean) {
        mAppUpgradeBean = appUpgradeBean;
        // ret 12 or 14 is checked first and ends in the logout dialog; code 0 does the same; only
        // other responses reach the results below.
        if (appUpgradeBean.getRet() == 12 || appUpgradeBean.getRet() == 14) {
            BaseYcDialog.logOutDialog(appUpgradeBean.getMessage());
        } else if (appUpgradeBean.getCode() == 0) {
            BaseYcDialog.logOutDialog(appUpgradeBean.getMessage());
        } else {
            /**
             * 判断版本号是否有变
             * 是：提示更新
             * 否：不作出提示
             */
            String appVNo = appUpgradeBean.getResults().getAppVNo();
            // Versions are compared only when the server sends one, and the update pop-up appears
            // only when the server's version is strictly newer.
            if (!StringUtils.isEmpty(appVNo)) {
                String versionName = AppUtils.getAppVersionName();
                LogUtils.e("版本号：线上：" + appVNo + "本地 : " + versionName
                        + "\n唯一标识：" + DeviceUtils.getUniqueDeviceId());
                if (compareVersion(appVNo, versionName) > 0) {
                    showXPopupUpdate();
                }
            }
            // Server values overwrite the stored ones, including userId and agencyId, which later
            // requests read back.
            SPStaticUtils.put("lastUmcId", appUpgradeBean.getResults().getLastUmcId());
            SPStaticUtils.put("lastCourseId", appUpgradeBean.getResults().getLastCourseId());
            SPStaticUtils.put("integration", appUpgradeBean.getResults().getIntegration());
            //商务QQ
            SPStaticUtils.put("sidebarQQ", appUpgradeBean.getResults().getSidebarQQ());
            SPStaticUtils.put("customerMobile", appUpgradeBean.getResults().getMobile());
            SPStaticUtils.put("adminMobile", appUpgradeBean.getResults().getAdminMobile());
            SPStaticUtils.put("sidebarQRCode", appUpgradeBean.getResults().getSidebarQRCode());
            //区分题库答疑
            SPStaticUtils.put("isQa", appUpgradeBean.getResults().isIsQa());
            //区分积分排行榜
            SPStaticUtils.put("isIntegration", appUpgradeBean.getResults().isIsIntegration());
            //昵称
            SPStaticUtils.put("nickName", appUpgradeBean.getResults().getNickName());
            SPStaticUtils.put("userId", appUpgradeBean.getResults().getUserId());
            //全局 记录播放 速度
            SPStaticUtils.put("videoRate", appUpgradeBean.getResults().getVideoRate());
            SPStaticUtils.put("logo", appUpgradeBean.getResults().getLogo());
            SPStaticUtils.put("agencyId", appUpgradeBean.getResults().getAgencyId());
        }
    }

    /**
     * Compares dotted version strings segment by segment: each segment is trimmed, stripped of
     * leading zeros and cut to its leading digits, then ordered by length and then by characters,
     * so numbers of any size compare without parsing. A missing segment counts as "". Example:
     * "1.10.0" against "1.9" ties on "1", then "10" (2 digits) beats "9" (1 digit) and returns 1.
     * "1.0" against "1" returns 0, since "0" strips to "". The sign matters, not the size; v2 may
     * be null and counts as having no segments.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i].trim().replaceFirst("^0*(\\d*).*$", "$1") : "";
            String y = i < b.length ? b[i].trim().replaceFirst("^0*(\\d*).*$", "$1") : "";
            int c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public void getAgency(AgencyBean agencyBean) {
        // The agency response itself is hardly used; it triggers the footer menu, course notice
        // and watermark requests, all keyed by stored ids.
        mPresenter.getFootMenuDate(SPStaticUtils.getString("agencyId"));
        mPresenter.getusercourse(SPStaticUtils.getString("userId"));
        mPresenter.getwatermarknew(SPStaticUtils.getString("agencyId"));
        agencyBean.getResults().getUpdateTime().equals(SPStaticUtils.getString("hiddenPolicyTime"));
    }

    @Override
    public void getusercourse(UserCourseBean userCourseBean) {
        // Kept for the notice pop-up, which reads it on each button press; the pop-up shows only
        // when results are non-empty.
        mUserCourseBean = userCourseBean;
        if (userCourseBean.getResults().size() > 0 && userCourseBean != null) {
            //消息 弹窗
            showXPopupNotice();
        }
    }

    @Override
    public void getFootMenuDate(FootMenuDateBean footMenuDateBean) {
        // The menu is cached as JSON so getFootMenuDateError can rebuild the same tabs when the
        // request fails.
        SPStaticUtils.put("footMenuDateBean", GsonUtils.toJson(footMenuDateBean));
        for (int i = 0; i < footMenuDateBean.getData().size(); i++) {
            // Server tabs use icon addresses and the parsed font color, with resource icons 0.
            // Color.parseColor throws IllegalArgumentException on a malformed color.
            mTabBeans.add(new TabBean(footMenuDateBean.getData().get(i).getTitle(),
                    footMenuDateBean.getData().get(i).getJumpType(),
                    footMenuDateBean.getData().get(i).getSelectIcon(),
                    footMenuDateBean.getData().get(i).getDefaultIcon(),
                    Color.parseColor(footMenuDateBean.getData().get(i).getFontColor()),
                    getResources().getColor(R.color.gray), 0, 0));
            // jumpType picks the fragment. The product-list tab loads a page built from the stored
            // domain, user id and MD5 password; an unknown type adds a tab but no fragment.
            switch (footMenuDateBean.getData().get(i).getJumpType()) {
                case "index":
                    mFragments.add(new HomeFragment());
                    break;
                case "courseStudy":
                    mFragments.add(new CourseLearnFragment());
                    break;
                case "custom-productList":
                    urlPosition = i;
                    mFragments.add(new WebViewFragment(
                            SPStaticUtils.getString("mdomain") + "/course/courselistnew.do?userid=" + SPStaticUtils.getString("userId")
                                    + "&password=" + EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")).toLowerCase()));
                    break;
                case "custom-url":
                    urlPosition = i;
                    mFragments.add(new WebViewFragment(footMenuDateBean.getData().get(i).getJumpUrl()));
                    break;
                case "custom-courseType":
                    //课程分类
                    mFragments.add(new CourseSortsFragment());
                    break;
                case "live":
                    mFragments.add(new MyLiveNewFragment());
                    break;
                case "mine":
                    mFragments.add(new MeFragment());
                    break;
                default:
                    break;
            }
        }
        // The first fragment is shown before the listener is set, so tab 0 has content without a
        // selection event.
        switchFragment(0);
        mCustomizeTab.setTabDate(mTabBeans);
        mCustomizeTab.setListener(new CustomizeTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // User info comes after setTabDate because userinfo binds the badge to
        // mCustomizeTab.getIcon().
        mPresenter.userinfo(SPStaticUtils.getString("userId"));
    }

    @Override
    public void getFootMenuDateError() {
        // Fallback order: rebuild from the cached menu JSON with the same mapping as
        // getFootMenuDate, or else use the four built-in tabs.
        if (!StringUtils.isEmpty(SPStaticUtils.getString("footMenuDateBean"))) {
            FootMenuDateBean footMenuDateBean = GsonUtils.fromJson(SPStaticUtils.getString("footMenuDateBean"), FootMenuDateBean.class);
            for (int i = 0; i < footMenuDateBean.getData().size(); i++) {
                mTabBeans.add(new TabBean(footMenuDateBean.getData().get(i).getTitle(),
                        footMenuDateBean.getData().get(i).getJumpType(),
                        footMenuDateBean.getData().get(i).getSelectIcon(),
                        footMenuDateBean.getData().get(i).getDefaultIcon(),
                        Color.parseColor(footMenuDateBean.getData().get(i).getFontColor()),
                        getResources().getColor(R.color.gray), 0, 0));
                switch (footMenuDateBean.getData().get(i).getJumpType()) {
                    case "index":
                        mFragments.add(new HomeFragment());
                        break;
                    case "courseStudy":
                        mFragments.add(new CourseLearnFragment());
                        break;
                    case "custom-productList":
                        urlPosition = i;
                        mFragments.add(new WebViewFragment(
                                SPStaticUtils.getString("mdomain") + "/course/courselistnew.do?userid=" + SPStaticUtils.getString("userId")
                                        + "&password=" + EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")).toLowerCase()));
                        break;
                    case "custom-url":
                        urlPosition = i;
                        mFragments.add(new WebViewFragment(footMenuDateBean.getData().get(i).getJumpUrl()));
                        break;
                    case "custom-courseType":
                        //课程分类
                        mFragments.add(new CourseSortsFragment());
                        break;
                    case "live":
                        mFragments.add(new MyLiveNewFragment());
                        break;
                    case "mine":
                        mFragments.add(new MeFragment());
                        break;
                    default:
                        break;
                }
            }
            switchFragment(0);
            mCustomizeTab.setTabDate(mTabBeans);
            mCustomizeTab.setListener(new CustomizeTabLayout.OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switchFragment(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } else {
            // Built-in tabs pass null icon addresses and resource icons instead, with orange
            // selected and gray unselected colors.
            for (int i = 0; i < mTitles.length; i++) {
                mTabBeans.add(new TabBean(mTitles[i], mJumpType[i], null, null,
                        getResources().getColor(R.color.orange), getResources().getColor(R.color.gray), mSelectIcons[i], mUnSelectIcons[i]));
            }
            mFragments.add(new HomeFragment());
            mFragments.add(new CourseLearnFragment());
            mFragments.add(new MyLiveNewFragment());
            mFragments.add(new MeFragment());
            switchFragment(0);
            mCustomizeTab.setTabDate(mTabBeans);
            mCustomizeTab.setListener(new CustomizeTabLayout.OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switchFragment(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        mPresenter.userinfo(SPStaticUtils.getString("userId"));
    }

    @Override
    public void userinfo(UserInfoBean userInfoBean) {
        // The full user info is cached as JSON. An empty picture name stores an empty head,
        // otherwise the name is appended to a fixed upload base address.
        SPStaticUtils.put("userInfoBean", GsonUtils.toJson(userInfoBean));
        //头像
        if (StringUtils.isEmpty(userInfoBean.getResults().getPic())) {
            SPStaticUtils.put("userHead", "");
        } else {
            SPStaticUtils.put("userHead", "http://ppt.example/Upload/APPIMG/" + userInfoBean.getResults().getPic());
        }
        SPStaticUtils.put("mobile", userInfoBean.getResults().getMobile());
        //性别
        SPStaticUtils.put("userSex", userInfoBean.getResults().getSex());
        SPStaticUtils.put("agencyId", userInfoBean.getResults().getAgencyId());
        //角标
        if (userInfoBean.getResults().getUnReadNoticeCount() + userInfoBean.getResults().getUnReadQCount() == 0) {
            mQBadgeView.hide(true);
        } else {
            if (userInfoBean.getResults().getUnReadNoticeCount() + userInfoBean.getResults().getUnReadQCount() > 99) {
                mQBadgeView.bindTarget(mCustomizeTab.getIcon())
                        .setBadgeText("···")
                        .setBadgeTextSize(8, true)
                        .setBadgeBackground(getResources().getDrawable(R.drawable.icon_read))
                        .setShowShadow(false);
            } else {
                mQBadgeView.bindTarget(mCustomizeTab.getIcon())
                        .setBadgeNumber(userInfoBean.getResults().getUnReadNoticeCount() + userInfoBean.getResults().getUnReadQCount())
                        .setBadgeBackground(getResources().getDrawable(R.drawable.icon_read))
                        .setShowShadow(false);
            }
        }
    }

    @Override
    public void getwatermarknew(WaterMarkNewBean waterMarKnewBean) {
        //水印
        SPStaticUtils.put("waterMarkPosition", waterMarKnewBean.getResults().getWaterMarkPosition());
        SPStaticUtils.put("waterMark", waterMarKnewBean.getResults().getWaterMark());
        SPStaticUtils.put("isShowBar", waterMarKnewBean.getResults().isShowBar());
        SPStaticUtils.put("barPosition", waterMarKnewBean.getResults().getBarPosition());
        SPStaticUtils.put("sidebarQQType", waterMarKnewBean.getResults().getSidebarQQType());
    }

    /**
     * The presenter's results for marking one notice read are ignored.
     */
    @Override
    public void updateusercourse(BaseBean baseBeans) {
    }

    /**
     * Results for marking all notices read are ignored too.
     */
    @Override
    public void updateusercourseAll(BaseBean baseBeans) {
    }

}
