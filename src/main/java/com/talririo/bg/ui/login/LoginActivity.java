/*
 * Runs the login screen: it picks a layout, asks the presenter for agency settings, and blocks
 * every login path until a one-time privacy consent popup is accepted. A tab switches between
 * username mode (mType "1") and phone mode (mType "2"). In phone mode, an 11-digit number starts a
 * lookup whose results fill mobileUserName and mobileAgencyId, which then select the longer login
 * overload. Logins send the AES-encrypted account name and a lowercase MD5 hex of the password.
 * The presenter answers through getAgency, getUserNameByMobile and login; the last of these writes
 * the session to SPStaticUtils preferences and opens the guide or main screen.
 */
package com.talririo.bg.ui.login;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.application.MyApplication;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.LoginBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.ui.adapter.UserListAdapter;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.welcome.GuideActivity;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.widget.TabEntity;
import com.talririo.bg.widget.XPopupAttachUserList;
import com.talririo.bg.widget.XPopupCenter;

import java.util.ArrayList;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    @BindView(R.id.iv_login_bg)
    ImageView mIvLoginBg;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_try)
    TextView mTvTry;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.iv_user_list)
    ImageView mIvUserList;
    @BindView(R.id.tv_user_list)
    TextView mTvUserList;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cb_pwd_visible)
    CheckBox mCbPwdVisible;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.ll_user_list)
    LinearLayout mLlUserList;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;

    /**
     * mUserName and mPassword hold the values of the last submit and are saved by login.
     * mobileUserName and mobileAgencyId stay empty unless a phone lookup or a list pick chose an
     * account, and whether both are empty decides which login overload is called.
     */
    private String mUserName, mPassword, mobileUserName, mobileAgencyId;
    /**
     * mType is "1" for username mode and "2" for phone mode, and is saved as userType. mLoginInfo
     * stays empty until consent is recorded, either already at startup or when the agree button is
     * tapped.
     */
    private String mType = "1", mLoginInfo = "";
    private Intent mIntent;
    /**
     * Cached attach popup. getUserNameByMobile sets it back to null so the next open builds a list
     * from the new results.
     */
    private XPopupAttachUserList mXPopupAttachUserList;
    private UserNameByMobileBean mUserNameByMobileBean;
    private String mMdomain, mPrivacyPolicyURL, mUserAgreementURL;
    /**
     * Null until getAgency returns. While it is null, the consent popup is shown with an empty
     * update time.
     */
    private AgencyBean.ResultsBean mAgencyBean;
    private XPopupCenter mXPopupCenterHiddenPolicy, mXPopupCenterDomainName;
    /**
     * Update time of the policy shown in the consent popup. Agreeing stores it as
     * hiddenPolicyTime, and getAgency compares against it to decide whether to prompt again.
     */
    private String mHiddenPolicyTime;

    //定义底部标签
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Tab index 0 maps to mType "1" and index 1 to mType "2" throughout the tab and restore logic.
     */
    private String[] mTitles = {"用户名", "手机号"};

    /**
     * Supplies the presenter that receives this screen's getAgency, login and getUserNameByMobile
     * requests.
     */
    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Before consent (the flag defaults to true) the layout is always activity_login. After
     * consent, tablets get activity_login, and phones no larger than 1080 by 1920 get
     * activity_login1. For example, a 1080x1920 phone gets activity_login1, while a 1440x2560
     * phone falls through to activity_login. The choice is made only when the activity is created,
     * so agreeing does not switch the layout on the current screen.
     */
    @Override
    protected int getActivityLayoutID() {
        //首次接入隐私协议
        if (!SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            //判断是否是平板，及是否小于等于1080*1920分辨率
            if (DeviceUtils.isTablet()) {
                return R.layout.activity_login;
            } else {
                if (ScreenUtils.getScreenWidth() <= 1080 && ScreenUtils.getScreenHeight() <= 1920) {
                    return R.layout.activity_login1;
                }
            }
        }
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Runs on every creation. The reply sets the agreement URLs, shows or hides the trial and
        // register buttons, and may open the consent popup.
        mPresenter.getAgency("816");
        // The device line is only built once consent is already stored. Otherwise the agree button
        // builds it.
        if (!SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            mLoginInfo = loginInfo();
        }

        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login button's look and clickability follow only whether the name field has
                // any text. An empty password is caught later, at submit.
                if (s.length() > 0) {
                    mTvLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_orange_dp50));
                    mTvLogin.setClickable(true);
                } else {
                    mTvLogin.setBackground(getResources().getDrawable(R.drawable.shape_bg_orange_light1_dp50));
                    mTvLogin.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard action on the password field repeats the login button's checks and calls.
        // Every path returns false, so the editor's default handling for the action still runs.
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //首次接入隐私协议
                if (SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
                    if (mAgencyBean == null) {
                        showXPopupHiddenPolicy("");
                    } else {
                        showXPopupHiddenPolicy(mAgencyBean.getUpdateTime());
                    }
                    return false;
                }
                if (mCbProtocol.isChecked()) {
                    mUserName = mEtUserName.getText().toString().trim();
                    mPassword = mEtPassword.getText().toString().trim();
                    if (StringUtils.isEmpty(mUserName)) {
                        BaseUtils.showToast("用户名不能为空");
                        return false;
                    }
                    if (StringUtils.isEmpty(mPassword)) {
                        BaseUtils.showToast("密码不能为空");
                        return false;
                    }

                    // When both mobile values are empty the short overload is used; otherwise the
                    // chosen account name and agency id are sent as well.
                    if (StringUtils.isEmpty(mobileUserName) && StringUtils.isEmpty(mobileAgencyId)) {
                        // The name is AES-encrypted, the trimmed password becomes a lowercase MD5
                        // hex string, and a device UUID comes from BaseUtils.
                        mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mType, mLoginInfo);
                    } else {
                        mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mobileUserName, mobileAgencyId, mType, mLoginInfo);
                    }
                } else {
                    BaseUtils.showToast("请阅读并同意用户协议与隐私协议");
                }
                return false;
            }
        });

        // After every edit in phone mode, text of 11 characters that passes isMobileSimple starts
        // a lookup. Any other text clears the chosen account and hides the picker. For example,
        // typing the eleventh digit queries the server, and deleting one digit clears the
        // selection. In username mode the picker is always hidden.
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mType.equals("2")) {
                    if (s.toString().trim().length() == 11 && RegexUtils.isMobileSimple(s.toString().trim())) {
                        mPresenter.getUserNameByMobile(AESUtils.encrypt(s.toString().trim(), "BGAES"), "816");
                    } else {
                        mobileUserName = "";
                        mobileAgencyId = "";
                        mLlUserList.setVisibility(View.GONE);
                    }
                } else {
                    mLlUserList.setVisibility(View.GONE);
                }
            }
        });

        //构建底部标签集合
        for (int i = 0; i < mTitles.length; i++) {
            // One tab entity per title, in order, so tab positions match mTitles indexes.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        //设置底部标签的数据集合
        mCommonTabLayout.setTabData(mTabEntities);

        // Restores the tab from the saved userType. An empty value keeps tab 0 and the default
        // mType "1".
        if (!StringUtils.isEmpty(SPStaticUtils.getString("userType"))) {
            if (SPStaticUtils.getString("userType").equals("1")) {
                mCommonTabLayout.setCurrentTab(0);
                mType = "1";
                mobileUserName = "";
                mobileAgencyId = "";
                mEtUserName.setHint("请输入用户名");
            } else {
                mCommonTabLayout.setCurrentTab(1);
                mType = "2";
                mEtUserName.setHint("请输入手机号码");
                // In this restore path the lookup uses the saved userName preference, not the
                // field text that passed the check.
                if (mEtUserName.getText().toString().trim().length() == 11 && RegexUtils.isMobileSimple(mEtUserName.getText().toString())) {
                    mPresenter.getUserNameByMobile(AESUtils.encrypt(SPStaticUtils.getString("userName"), "BGAES"), "816");
                }
            }
        }

        //底部标签的点击事件监听
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect do the same work. Picking the username tab clears the mobile
                // choice and hides the picker. Picking the phone tab keeps any earlier mobile
                // values and looks up again only when the field already holds a valid 11-digit
                // number.
                if (position == 0) {
                    mType = "1";
                    mobileUserName = "";
                    mobileAgencyId = "";
                    mEtUserName.setHint("请输入用户名");
                    mLlUserList.setVisibility(View.GONE);
                } else {
                    mType = "2";
                    mEtUserName.setHint("请输入手机号码");
                    if (mEtUserName.getText().toString().trim().length() == 11 && RegexUtils.isMobileSimple(mEtUserName.getText().toString())) {
                        mPresenter.getUserNameByMobile(AESUtils.encrypt(mEtUserName.getText().toString().trim(), "BGAES"), "816");
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    mType = "1";
                    mobileUserName = "";
                    mobileAgencyId = "";
                    mEtUserName.setHint("请输入用户名");
                    mLlUserList.setVisibility(View.GONE);
                } else {
                    mType = "2";
                    mEtUserName.setHint("请输入手机号码");
                    if (mEtUserName.getText().toString().trim().length() == 11 && RegexUtils.isMobileSimple(mEtUserName.getText().toString())) {
                        mPresenter.getUserNameByMobile(AESUtils.encrypt(mEtUserName.getText().toString().trim(), "BGAES"), "816");
                    }
                }
            }
        });

        mIvLoginBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 返回值 false 意味着长按后未响应，但是会出现点击效果
                // true意味着长按后有响应，不会出现点击效果
                return false;
            }
        });
    }

    /**
     * A single ButterKnife handler for every listed view, dispatched by view id.
     */
    @OnClick({R.id.tv_register, R.id.tv_try, R.id.tv_forget, R.id.cb_pwd_visible, R.id.tv_login, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_wechat, R.id.tv_qq, R.id.ll_user_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the dropdown of accounts from the last phone lookup. Its row is only made
            // visible when that lookup returned more than one account.
            case R.id.ll_user_list:
                showXPopupUserList(view);
                break;
            case R.id.tv_register:
                mIntent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_try:
                //首次接入隐私协议
                if (SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
                    if (mAgencyBean == null) {
                        showXPopupHiddenPolicy("");
                    } else {
                        showXPopupHiddenPolicy(mAgencyBean.getUpdateTime());
                    }
                    return;
                }
                if (mCbProtocol.isChecked()) {
                    // Trial login forces username mode and fixed trial credentials, and always
                    // uses the short overload whatever mobile values are set.
                    mType = "1";
                    mUserName = "trial_user";
                    mPassword = "TRIAL_PASSWORD_PLACEHOLDER";
                    if (StringUtils.isEmpty("trial_user")) {
                        BaseUtils.showToast("用户名不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(mPassword)) {
                        BaseUtils.showToast("密码不能为空");
                        return;
                    }
                    mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mType, mLoginInfo);
                } else {
                    BaseUtils.showToast("请阅读并同意用户协议与隐私协议");
                }
                break;
            case R.id.tv_forget:
                mIntent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.cb_pwd_visible:
                if (mCbPwdVisible.isChecked()) {//如果选中，显示密码
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {//否则隐藏密码
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                //设置光标位置
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            case R.id.tv_login:
                //首次接入隐私协议
                if (SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
                    if (mAgencyBean == null) {
                        showXPopupHiddenPolicy("");
                    } else {
                        showXPopupHiddenPolicy(mAgencyBean.getUpdateTime());
                    }
                    return;
                }
                if (mCbProtocol.isChecked()) {
                    mUserName = mEtUserName.getText().toString().trim();
                    mPassword = mEtPassword.getText().toString().trim();
                    if (StringUtils.isEmpty(mUserName)) {
                        BaseUtils.showToast("用户名不能为空");
                        return;
                    }
                    if (StringUtils.isEmpty(mPassword)) {
                        BaseUtils.showToast("密码不能为空");
                        return;
                    }

                    // Both mode branches make the same choice. Only whether the mobile values are
                    // set picks the overload.
                    if (mType.equals("1")) {
                        if (StringUtils.isEmpty(mobileUserName) && StringUtils.isEmpty(mobileAgencyId)) {
                            mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mType, mLoginInfo);
                        } else {
                            mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mobileUserName, mobileAgencyId, mType, mLoginInfo);
                        }
                    } else {
                        if (StringUtils.isEmpty(mobileUserName) && StringUtils.isEmpty(mobileAgencyId)) {
                            mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mType, mLoginInfo);
                        } else {
                            mPresenter.login(AESUtils.encrypt(mUserName, "BGAES"), EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(), BaseUtils.getUUID(), "1", "816", mobileUserName, mobileAgencyId, mType, mLoginInfo);
                        }
                    }
                } else {
                    BaseUtils.showToast("请阅读并同意用户协议与隐私协议");
                }
                break;
            case R.id.tv_user_agreement:
                // The URLs stay null until getAgency returns, so a tap before then does nothing.
                // Otherwise the link is handed to any app that handles ACTION_VIEW for it.
                if (StringUtils.isEmpty(mUserAgreementURL)) {
                    return;
                }
                mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(mUserAgreementURL));
                startActivity(mIntent);
                break;
            case R.id.tv_privacy_policy:
                if (StringUtils.isEmpty(mPrivacyPolicyURL)) {
                    return;
                }
                mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(mPrivacyPolicyURL));
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    //弹窗式的内容【隐私政策】
    private void showXPopupHiddenPolicy(String hiddenPolicyTime) {
        // The time is stored before the popup opens so that the agree button saves the value for
        // this prompt. The first call builds the popup, and its body is wired in onCreated. Later
        // calls only reload the HTML, because the buttons already have listeners. Outside touches
        // and the back key cannot close it, so only its two buttons do.
        mHiddenPolicyTime = hiddenPolicyTime;
        if (mXPopupCenterHiddenPolicy == null) {
            mXPopupCenterHiddenPolicy = (XPopupCenter) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .maxWidth(ScreenUtils.getScreenWidth())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupHiddenPolicy(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_hidden_policy));
        } else {
            loadHiddenPolicy(mXPopupCenterHiddenPolicy);
        }
        mXPopupCenterHiddenPolicy.show();
    }

    private void loadHiddenPolicy(BasePopupView view) {
        // Returns quietly when the popup view has no web_view.
        WebView webView = view.findViewById(R.id.web_view);
        if (webView == null) {
            return;
        }
        // The HTML embeds the current agreement and policy URLs as links, so it reflects whatever
        // getAgency has set at load time.
        String hiddenPolicy_title = "<div style=\"line-height: 1.5; font-size: 17px \" > <font color=\"#888888\">" + "感谢您下载并使用\"考试助手\"！(以下简称“我们”)<br>我们非常重视您的个人信息和隐私保护。为了更好的保障您的权益，请您认真阅读" + "</font>" +
                "<a href=\"" + mUserAgreementURL + "\"" + "   style=\"color: #fd9801; text-decoration: none \">" + "《用户协议》" + "</a>" + "<font color=\"#888888\">" + "和" + "</font>" +
                "<a href=\"" + mPrivacyPolicyURL + "\"" + "   style=\"color: #fd9801; text-decoration: none \">" + "《隐私政策》" + "</a>" + "<font color=\"#888888\">" + "的全部内容。" + "<br>" + "如您同意并接受全部条款，请点击下方“同意并使用”按钮并开始使用我们的产品和服务。" + "</font> " +
                "</div>";
        webView.loadDataWithBaseURL(null, hiddenPolicy_title, "text/html", "UTF-8", null);
    }

    /** The device line sent with a login, gathered only once the privacy policy was accepted. */
    private static String loginInfo() {
        // The result has seven fields joined by " | ", for example "Android | 2.1 | SM-X | 11 |
        // 1080X2340 | 2.75 | 440": app version, model, SDK name, width X height, density and
        // density dpi.
        return "Android" + " | " + AppUtils.getAppVersionName() + " | " + DeviceUtils.getModel() + " | " + DeviceUtils.getSDKVersionName() + " | " + ScreenUtils.getScreenWidth() + "X" + ScreenUtils.getScreenHeight() + " | " + ScreenUtils.getScreenDensity() + " | " + ScreenUtils.getScreenDensityDpi();
    }

    /**
     * The disagree button only dismisses, leaving the consent flag true, so the next login, trial
     * or keyboard submit shows the popup again.
     */
    private void initXPopupHiddenPolicy(BasePopupView view) {
        TextView disagreeView = view.findViewById(R.id.tv_disagree);
        TextView agreeView = view.findViewById(R.id.tv_agree);
        loadHiddenPolicy(view);
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.dismiss();
            }
        });
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing starts the app SDKs, stores consent and the policy time, and builds the
                // device line so later logins on this screen send it.
                view.dismiss();
                //同意后初始化应用内的SDK
                MyApplication.initSDK();
                //修改第一次安装的状态
                SPStaticUtils.put("isFIRST_PRIVACY", false);
                //修改隐私协议的版本
                SPStaticUtils.put("hiddenPolicyTime", mHiddenPolicyTime);

                mLoginInfo = loginInfo();
            }
        });
    }

    //弹窗式的内容【域名修改】
    private void showXPopupDomainName() {
        // Builds a new popup on every call and opens the soft keyboard for the domain field.
        mXPopupCenterDomainName = (XPopupCenter) new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupDomainName(popupView);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                })
                .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_domain_name))
                .show();
    }


    private void initXPopupDomainName(BasePopupView view) {
        EditText etDomainName = view.findViewById(R.id.et_domain_name);
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        etDomainName.setText(SPStaticUtils.getString("baseUrl").replace("http://", "").replace("/rest/", ""));
        //设置光标位置
        etDomainName.setSelection(etDomainName.getText().length());
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(etDomainName.getText().toString().trim())) {
                    String mdomainURL = "http://" + etDomainName.getText().toString().trim() + "/rest/";
                    SPStaticUtils.put("baseUrl", mdomainURL);
                } else {
                    SPStaticUtils.put("baseUrl", "");
                }
                view.dismiss();
            }
        });
    }

    //弹窗式的内容【用户列表】
    private void showXPopupUserList(View anchorView) {
        if (mXPopupAttachUserList == null) {
            // Cached and anchored below the tapped row, centred, 270dp wide and with no dim
            // background. The arrow turns 180 degrees on show and to 360 on dismiss, which looks
            // the same as its starting position.
            mXPopupAttachUserList = (XPopupAttachUserList) new XPopup.Builder(mContext)
                    // 设置弹窗显示是否带有半透明蒙层，默认为true
                    .hasShadowBg(false)
                    // 设置弹窗显示是否相对于目标组件X居中，优先级比offset低
                    .isCenterHorizontal(true)
                    .atView(anchorView)
                    .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .popupWidth(SizeUtils.dp2px(270))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupUserList(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            mIvUserList.setRotation(180);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            mIvUserList.setRotation(360);
                        }
                    })
                    .asCustom(new XPopupAttachUserList(mContext));
        }
        mXPopupAttachUserList.show();
    }

    private void initXPopupUserList(BasePopupView popupWindow) {
        RecyclerView recyclerView = popupWindow.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the results present when the popup is created, which is why a new
        // lookup discards the cached popup.
        UserListAdapter adapter = new UserListAdapter(R.layout.item_popupwindow_user_item, mUserNameByMobileBean.getResults());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Tapping a row makes that account and agency the ones sent with the next login,
                // and shows its name in the row.
                mobileUserName = mUserNameByMobileBean.getResults().get(position).getUserName();
                mobileAgencyId = mUserNameByMobileBean.getResults().get(position).getAgencyId();
                mTvUserList.setText(mobileUserName);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void login(LoginBean loginBean) {
        // Stores the token, the serialized bean, the name and password as typed, the mobile
        // agency, the mode and the server ids, then marks the user as logged in.
        String user = GsonUtils.toJson(loginBean);
        SPStaticUtils.put("token", loginBean.getResults().getToken());
        SPStaticUtils.put("loginBean", user);
        SPStaticUtils.put("userName", mUserName);
        SPStaticUtils.put("password", mPassword);
        SPStaticUtils.put("mobileAgencyId", mobileAgencyId);
        SPStaticUtils.put("userType", mType);
        SPStaticUtils.put("userId", loginBean.getResults().getUserId());
        SPStaticUtils.put("agencyId", loginBean.getResults().getAgencyId());
        SPStaticUtils.put("mdomain", loginBean.getResults().getMdomain());
        SPStaticUtils.put("isTeacher", loginBean.getResults().getIsTeacher());
        SPStaticUtils.put("isLogin", true);

        // Only the first successful login, while isFIRST is unset, goes to the guide. Later logins
        // go straight to the main screen. finish removes this screen from the back stack.
        if (SPStaticUtils.getBoolean("isFIRST", true)) {
            SPStaticUtils.put("isFIRST", false);
            ActivityUtils.startActivity(GuideActivity.class);
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void getAgency(AgencyBean agencyBean) {
        mAgencyBean = agencyBean.getResults();
        if (StringUtils.isEmpty(agencyBean.getResults().getMdomain())) {
            mMdomain = "http://m.learning-portal.example";
        } else {
            mMdomain = "http://" + agencyBean.getResults().getMdomain();
        }
        mUserAgreementURL = mMdomain + "/personal/privacy/index?key=userAgreement&agencyId=816";
        mPrivacyPolicyURL = mMdomain + "/personal/privacy/index?key=mobileHiddenPolicy&agencyId=816";
        SPStaticUtils.put("mdomain", mMdomain);
        SPStaticUtils.put("showAnswers", agencyBean.getResults().isShowAnswer());
        SPStaticUtils.put("hiddenPolicy", agencyBean.getResults().getHiddenPolicy());

        //用来控制“马上体验”是否显示
        if (agencyBean.getResults().isIsAllowTrail()) {
            mTvTry.setVisibility(View.VISIBLE);
        } else {
            mTvTry.setVisibility(View.GONE);
        }

        //用来控制“注册”是否显示
        if (agencyBean.getResults().isAllowRegister()) {
            mTvRegister.setVisibility(View.VISIBLE);
        } else {
            mTvRegister.setVisibility(View.GONE);
        }

        //首次接入隐私协议
        if (SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            if (!StringUtils.isEmpty(agencyBean.getResults().getHiddenPolicy())) {
                showXPopupHiddenPolicy(agencyBean.getResults().getUpdateTime());
            }
        } else {
            if (!agencyBean.getResults().getUpdateTime().equals(SPStaticUtils.getString("hiddenPolicyTime"))) {
                showXPopupHiddenPolicy(agencyBean.getResults().getUpdateTime());
            }
        }
    }

    @Override
    public void getUserNameByMobile(UserNameByMobileBean userNameByMobileBean) {
        // With more than one account, the first is preselected and the picker is shown. With
        // exactly one, it is selected silently. With none, the choice is cleared and the next
        // login uses the short overload.
        mUserNameByMobileBean = userNameByMobileBean;
        mXPopupAttachUserList = null;
        if (userNameByMobileBean.getResults().size() > 1) {
            mobileUserName = mUserNameByMobileBean.getResults().get(0).getUserName();
            mobileAgencyId = mUserNameByMobileBean.getResults().get(0).getAgencyId();
            mTvUserList.setText(mobileUserName);
            mLlUserList.setVisibility(View.VISIBLE);
        } else if (mUserNameByMobileBean.getResults().size() == 1) {
            mobileUserName = mUserNameByMobileBean.getResults().get(0).getUserName();
            mobileAgencyId = mUserNameByMobileBean.getResults().get(0).getAgencyId();
            mTvUserList.setText(mobileUserName);
            mLlUserList.setVisibility(View.GONE);
        } else {
            mobileUserName = "";
            mobileAgencyId = "";
            mTvUserList.setText("");
            mLlUserList.setVisibility(View.GONE);
        }
    }

}
