/*
 * Runs the settings screen: sign-out, password change, feedback and policy pages, account
 * cancellation, a personalized-content switch, and an about sheet with an app update prompt.
 * Several actions read stored values through SPStaticUtils and open another screen or dialog
 * directly. The about flow chains two presenter calls: a tap asks for upgrade data, isuserexpired
 * stores it and requests system info, and getsysteminfo stores that and shows the sheet. This
 * order means both beans are set before the sheet's views are filled. Cancellation likewise waits
 * for the course list callback before deciding whether to open the cancellation screen.
 */
package com.talririo.bg.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.suke.widget.SwitchButton;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.AppUpgradeBean;
import com.talririo.bg.model.CourseListBean;
import com.talririo.bg.model.FeedBackBean;
import com.talririo.bg.ui.binding_phone.BindingPhoneActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.login.LoginActivity;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.modify_password.ModifyPassWordActivity;
import com.talririo.bg.ui.unsubscribe.Unsubscribe1Activity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupCenter;

public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.ll_modify_password)
    LinearLayout mLlModifyPassword;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.tv_sign_out)
    TextView mTvSignOut;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;

    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_privacy_policy)
    LinearLayout mLlPrivacyPolicy;
    @BindView(R.id.ll_user_agreement)
    LinearLayout mLlUserAgreement;
    @BindView(R.id.ll_unsubscribe)
    LinearLayout mLlUnsubscribe;
    @BindView(R.id.sb_personalized)
    SwitchButton mSbPersonalized;

    /**
     * Reused for each web page launch and holds only the latest intent.
     */
    private Intent mIntent;
    /**
     * Built on the first about request and reused afterwards; initXPopupAbout fills its views when
     * XPopup creates it.
     */
    private XPopupBottom mXPopupBottomAbout;
    /**
     * Built the first time a newer version is offered, then reused.
     */
    private XPopupCenter mXPopupCenterUpdate;
    /**
     * Stays null until getsysteminfo runs; initXPopupAbout checks for null before filling the
     * contact fields.
     */
    private AboutBean mAboutBean;
    private AppUpgradeBean mAppUpgradeBean;
    /**
     * True by default. getactivemajorcoursenew clears it when any course is not overdue, and sets
     * it back after showing the refusal.
     */
    private boolean isUnsubscribe = true;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingContract.Presenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("设置中心");

        // The switch starts on when the "personalized" key has never been stored, and each toggle
        // writes the new state straight away.
        mSbPersonalized.setChecked(SPStaticUtils.getBoolean("personalized",true));
        mSbPersonalized.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPStaticUtils.put("personalized",isChecked);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_sign_out, R.id.ll_about,
            R.id.ll_feedback, R.id.ll_modify_password,
            R.id.ll_privacy_policy, R.id.ll_unsubscribe, R.id.ll_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //退出
            case R.id.tv_sign_out:
                // Confirming clears the login flag, sets the first-cache flag and blanks the
                // stored avatar and sex. Only then is the login screen started and all activities
                // finished.
                BaseYcDialog.showDialog("您确定退出当前账户吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseYcDialog.dismissDialog();
                        SPStaticUtils.put("isLogin", false);
                        SPStaticUtils.put("isFIRST_CACHE",true);
                        SPStaticUtils.put("userHead", "");
                        SPStaticUtils.put("userSex", "");
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityUtils.finishAllActivities();
                    }
                });
                break;
            //修改密码
            case R.id.ll_modify_password:
                // StringUtils.isEmpty treats both a missing and an empty stored number as unbound,
                // so the user is offered the phone binding screen instead of the password screen.
                if (StringUtils.isEmpty(SPStaticUtils.getString("mobile"))){
                    BaseYcDialog.showDialog("您未绑定手机号，无法修改密码，是否前往绑定手机号？","前往绑定","暂不需要", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseYcDialog.dismissDialog();
                            ActivityUtils.startActivity(BindingPhoneActivity.class);
                        }
                    });
                }else {
                    ActivityUtils.startActivity(ModifyPassWordActivity.class);
                }
                break;
            //意见反馈
            case R.id.ll_feedback:
                // The web screen is told which page to show through the "status" extra; unlike the
                // two policy pages, no address extra is passed here.
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("status", "11");
                startActivity(mIntent);
                break;
            //关于智考通
            case R.id.ll_about:
                // Starts the about chain. The stored password is MD5-hashed and lower-cased before
                // being sent with the stored user name, user type and agency id, and the view's
                // isuserexpired callback continues the chain.
                mPresenter.isuserexpired(SPStaticUtils.getString("userName"),
                        EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")).toLowerCase(),
                        "1",
                        SPStaticUtils.getString("userType"),
                        SPStaticUtils.getString("mobileAgencyId"),
                        "816");
                break;
            //隐私政策
            case R.id.ll_privacy_policy:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("status", "14");
                // The address is the stored "mdomain" followed by a fixed path whose key picks the
                // page and whose agencyId comes from storage. For example, mdomain "D" and
                // agencyId "5" give "D/personal/privacy/index?key=mobileHiddenPolicy&agencyId=5".
                mIntent.putExtra("privacyPolicy", SPStaticUtils.getString("mdomain")+"/personal/privacy/index?key=mobileHiddenPolicy&agencyId="+SPStaticUtils.getString("agencyId"));
                startActivity(mIntent);
                break;
            //服务协议
            case R.id.ll_user_agreement:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("status",  "15");
                // Same address shape as the privacy page, with the key userAgreement.
                mIntent.putExtra("privacyPolicy", SPStaticUtils.getString("mdomain")+"/personal/privacy/index?key=userAgreement&agencyId="+SPStaticUtils.getString("agencyId"));
                startActivity(mIntent);
                break;
            //点击注销
            case R.id.ll_unsubscribe:
                // One fixed test user name is refused cancellation. Any other account first
                // fetches its active courses, and getactivemajorcoursenew makes the decision.
                if (SPStaticUtils.getString("userName").equals("zkttest")){
                    BaseUtils.showToast("测试账号，不可注销");
                }else {
                    mPresenter.getactivemajorcoursenew(SPStaticUtils.getString("userId"));
                }
                break;
            default:
                break;
        }
    }

    private void showXPopupAbout() {
        // The sheet is built once and cached; initXPopupAbout runs from the onCreated callback
        // that XPopup fires when it creates the sheet.
        if (mXPopupBottomAbout == null) {
            mXPopupBottomAbout = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupAbout(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_about));
        }

        mXPopupBottomAbout.show();

    }

    private void initXPopupAbout(BasePopupView popupView) {
        LinearLayout llVersionUpdate = popupView.findViewById(R.id.ll_version_update);
        TextView tvVersionUpdate = popupView.findViewById(R.id.tv_version_update);
        TextView tvConsumerHotline = popupView.findViewById(R.id.tv_consumer_hotline);
        TextView tvConsumerQq = popupView.findViewById(R.id.tv_consumer_qq);
        TextView tvOfficialWebsite = popupView.findViewById(R.id.tv_official_website);
        TextView tvWx = popupView.findViewById(R.id.tv_wx);
        ImageView ivNew = popupView.findViewById(R.id.iv_new);

        // The version row shows the installed version name; the badge below compares it with the
        // server's version.
        tvVersionUpdate.setText(AppUtils.getAppVersionName());

        // With an empty server version the badge keeps its layout visibility. Otherwise the badge
        // shows only when compareVersion of the server version against the installed one is
        // positive.
        if (!StringUtils.isEmpty(mAppUpgradeBean.getResults().getAppVNo())) {
            if (MainActivity.compareVersion(mAppUpgradeBean.getResults().getAppVNo(), AppUtils.getAppVersionName()) > 0) {
                ivNew.setVisibility(View.VISIBLE);
            } else {
                ivNew.setVisibility(View.GONE);
            }
        }
        // The contact fields keep their layout text when no system info bean has arrived.
        if (mAboutBean!=null){
            tvConsumerHotline.setText(mAboutBean.getResults().getContactInfo());
            tvConsumerQq.setText(mAboutBean.getResults().getWeibo());
            tvOfficialWebsite.setText(mAboutBean.getResults().getWebSite());
            tvWx.setText(mAboutBean.getResults().getWeChat());
        }


        llVersionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String version = mAppUpgradeBean.getResults().getAppVNo();
                // Tapping the version row does nothing unless the server version is non-empty and
                // compareVersion ranks it above the installed one. In that case the about sheet
                // closes and the update dialog opens.
                if (!StringUtils.isEmpty(version)) {
                    LogUtils.e("版本号：" + version + " : " + AppUtils.getAppVersionName());
                    if (MainActivity.compareVersion(version, AppUtils.getAppVersionName()) > 0) {
                        popupView.dismiss();
                        showXPopupUpdate();
                    }
                }
            }
        });
    }

    private void showXPopupUpdate() {
        if (mXPopupCenterUpdate == null) {
            // Touching outside is disabled, so the dialog closes through its buttons.
            mXPopupCenterUpdate = (XPopupCenter) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupUpdate(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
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

        // An updateMode of "1" greys the later button, and its click then only shows a toast
        // instead of closing the dialog. This leaves the update button as the only button that
        // closes it.
        if (mAppUpgradeBean.getResults().getUpdateMode().equals("1")) {
            tvLater.setTextColor(getResources().getColor(R.color.gray));
        }

        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAppUpgradeBean.getResults().getUpdateMode().equals("1")) {
                    BaseUtils.showToast("该版本有较大更新，请更新后使用！");
                } else {
                    popupView.dismiss();
                }
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                // The dialog closes before the download starts. The APK is fetched from the
                // server's Android link under a fixed file name, with the launcher icon as its
                // small icon.
                DownloadManager
                        .getInstance(SettingActivity.this)
                        .setApkName("智考通.apk")
                        .setApkUrl(mAppUpgradeBean.getResults().getAndroidDownLink())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .download();
            }
        });
    }

    @Override
    public void postfeedback(FeedBackBean bean) {

    }

    @Override
    public void getsysteminfo(AboutBean bean) {
        // Last step of the about chain: the bean is kept for initXPopupAbout and the sheet is
        // shown.
        mAboutBean = bean;
        showXPopupAbout();
    }

    @Override
    public void isuserexpired(AppUpgradeBean bean) {
        // The upgrade bean must be stored before the sheet is built, because initXPopupAbout reads
        // it. System info is then requested with the stored agency id.
        mAppUpgradeBean = bean;
        mPresenter.getsysteminfo(SPStaticUtils.getString("agencyId"));
    }

    @Override
    public void getactivemajorcoursenew(CourseListBean bean) {
        // Any course whose isUmcOverdue is false blocks cancellation. For example, results
        // [overdue, active] clear the flag on the second entry, while an empty list leaves it true
        // and opens the cancellation screen.
        for (int i=0;i<bean.getResults().size();i++){
            if (!bean.getResults().get(i).isUmcOverdue()){
                isUnsubscribe = false;
            }
        }

        if (isUnsubscribe){
            ActivityUtils.startActivity(Unsubscribe1Activity.class);
        }else {
            // Resetting here restores the default for the next tap; the other branch already
            // leaves the flag true.
            isUnsubscribe = true;
            BaseYcDialog.showDialogSingle("您有正在学习的课程，如需继续注销请联系老师将课程失效!");
        }
    }
}
