/*
 * Drives the registration screen: it shows a numbered captcha image, pre-fills a generated user
 * name with a live length counter, and handles every tap through one OnClick method. Asking for an
 * SMS code needs a plausible phone number and a passed captcha before the presenter is called;
 * registering checks the fields and the agreement box, then sends the encrypted phone number, the
 * per-screen password as lowercase MD5 and the SMS code. The presenter answers through
 * userregister and sendverifycode; on success the user name and the plain password are saved with
 * SPStaticUtils before RegisterSucceedActivity opens. Agreement links open through an ACTION_VIEW
 * intent only once the "mdomain" preference is set.
 */
package com.talririo.bg.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.luozm.captcha.Captcha;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;

import java.security.SecureRandom;

/**
 * 用户注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_verity_code)
    TextView mTvGetVerityCode;
    @BindView(R.id.et_very_code)
    EditText mEtVeryCode;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_word_count)
    TextView mTvWordCount;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView mTvPrivacyPolicy;
    /**
     * Six-digit number that keys the captcha image URL; drawn again each time the image is tapped.
     */
    private int mRandom;
    /**
     * Last captcha image URL loaded into mIvCode.
     */
    private String mUrl;
    /**
     * Reused for each agreement link tap.
     */
    private Intent mIntent;
    /**
     * The new account's first password, random for each registration so that no two accounts
     * share it.
     */
    private final String mPassword = Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE, 36);

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Math.random() is in [0,1), so x*9+1 is in [1,10) and the truncated product is 100000 to
        // 999999; e.g. 0.5 gives 5.5 and 550000.
        mRandom = (int) ((Math.random() * 9 + 1) * 100000);
        // The number travels as the randdomCode query value, and Glide loads the resulting image
        // into mIvCode.
        mUrl = "http://captcha.example/code/getCode.do?randdomCode=" + mRandom;
        Glide.with(this).load(mUrl).into(mIvCode);
        // For a 13-digit millisecond value such as 1234567890123, substring(5) keeps the last
        // eight digits, "67890123", so the default name is "BGID67890123", twelve characters.
        String nowMills = TimeUtils.getNowMills() + "";
        String substring = nowMills.substring(5);
        mEtUserName.setText("BGID" + substring);
        // Shows characters typed over 18; the watcher below refreshes it on each change, but
        // nothing here stops input past 18.
        mTvWordCount.setText(mEtUserName.getText().toString().length()+"/18");
        //限制特殊字符
        BaseUtils.setEditTextInhibitInputSpeChat(mEtUserName);
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the full new text, spaces included, e.g. "BG 12" shows 5/18.
                mTvWordCount.setText(s.toString().length() + "/18");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected RegisterContract.Presenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_get_verity_code, R.id.tv_register, R.id.iv_code, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both the back arrow and the login link just close this screen.
            case R.id.tv_login:
                finish();
                break;
            case R.id.iv_code:
                // Same six-digit rule as in initView, so each tap loads a fresh image.
                mRandom = (int) ((Math.random() * 9 + 1) * 100000);
                mUrl = "http://captcha.example/code/getCode.do?randdomCode=" + mRandom;
                Glide.with(this).load(mUrl).into(mIvCode);
                break;
            case R.id.tv_get_verity_code:
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }
                // isMobileSimple is the only format check; the empty case is tested first so the
                // two toasts stay distinct.
                if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("手机号码不正确");
                    return;
                }
                // The code is requested only from onAccess, after the captcha passes, and the
                // popup is dismissed first.
                BaseYcXPopup.showXPopupCaptcha(RegisterActivity.this, new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        BaseYcXPopup.dismissXPopup();
                        // Arguments are "-1", the AES-encrypted phone, two empty strings and
                        // "816", the same number used as agencyId in the agreement links.
                        mPresenter.sendverifycode("-1", AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),"","","816");
                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int count) {
                        // Returns the text with the running failure count; the popup stays open
                        // for another try.
                        return "验证失败,已失败" + count + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        // Reaching the captcha's failure limit closes the popup, shows a toast and
                        // finishes the whole screen.
                        BaseYcXPopup.dismissXPopup();
                        BaseUtils.showToast("验证次数过多，请稍后再试！");
                        finish();
                        return "验证次数过多，请稍后再试！";
                    }
                });

                break;
            case R.id.tv_register:
                // Checks run in the order phone, SMS code, name, agreement box, all-digit name;
                // the first failure toasts and stops, and the phone format is not checked again
                // here.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }
                if (StringUtils.isEmpty(mEtVeryCode.getText().toString())) {
                    BaseUtils.showToast("请输入手机验证码");
                    return;
                }
                if (StringUtils.isEmpty(mEtUserName.getText().toString())) {
                    BaseUtils.showToast("请输入用户名");
                    return;
                }
                if (!mCbProtocol.isChecked()) {
                    BaseUtils.showToast("请阅读并同意用户协议与隐私协议");
                    return;
                }
                // For example "123456" is refused while "BG123" passes; a name that is blank after
                // trimming does not match and passes.
                if (mEtUserName.getText().toString().trim().matches("[0-9]+")) {
                    BaseUtils.showToast("不能输入全数字");
                    return;
                }
                // Reached only when the name is non-empty but blank after trimming, e.g. "   ";
                // then "-1" is sent as the name.
                if (StringUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                    // The lowercase hex MD5 of mPassword is sent, never mPassword itself; the
                    // other fixed arguments are passed as written.
                    mPresenter.userregister("-1",
                            AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),
                            AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),
                            "男",
                            EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(),
                            "816",
                            mEtVeryCode.getText().toString(),
                            "12",
                            "0",
                            "0",
                            "0");
                } else {
                    // Same request with the trimmed name.
                    mPresenter.userregister(mEtUserName.getText().toString().trim(),
                            AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),
                            AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),
                            "男",
                            EncryptUtils.encryptMD5ToString(mPassword).toLowerCase(),
                            "816",
                            mEtVeryCode.getText().toString(),
                            "12",
                            "0",
                            "0",
                            "0");
                }

                break;
            case R.id.tv_user_agreement://用户协议
                // Without a saved "mdomain" the tap does nothing.
                if (StringUtils.isEmpty(SPStaticUtils.getString("mdomain"))){
                    return;
                }
                mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                // Saved domain plus the agreement path with key=userAgreement.
                mIntent.setData(Uri.parse(SPStaticUtils.getString("mdomain")+"/personal/privacy/index?key=userAgreement&agencyId=816"));
                startActivity(mIntent);
                break;
            case R.id.tv_privacy_policy://隐私政策
                if (StringUtils.isEmpty(SPStaticUtils.getString("mdomain"))){
                    return;
                }
                mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                // Same pattern as the user agreement, with key=mobileHiddenPolicy.
                mIntent.setData(Uri.parse(SPStaticUtils.getString("mdomain")+"/personal/privacy/index?key=mobileHiddenPolicy&agencyId=816"));
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void userregister(BaseBean baseBean) {
        // The result is a string code; only "0" to "4" are handled, and any other value leaves the
        // screen as it is.
        switch (baseBean.getResults()) {
            case "0":
                BaseUtils.showToast("用户名重复");
                break;
            case "1":
                // Stores the field text as shown, untrimmed.
                SPStaticUtils.put("userName", mEtUserName.getText().toString());
                // mPassword is final for this screen, so the plain value stored is the one whose
                // MD5 was sent, whichever attempt succeeded.
                SPStaticUtils.put("password", mPassword);
                ActivityUtils.startActivity(RegisterSucceedActivity.class);
                finish();
                break;
            case "2":
                BaseUtils.showToast("手机号重复");
                break;
            case "3":
                BaseUtils.showToast("请求频繁，请稍后再试");
                break;
            case "4":
                BaseUtils.showToast("手机验证码不正确");
                break;
        }
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean) {
        BaseUtils.showToast(sendVerifyCodeBean.getMessage());
        // The server message shows either way; only a result of 1 starts the countdown on the
        // get-code button.
        if (sendVerifyCodeBean.getResults() == 1) {
            //开启发送验证码倒计时
            BaseUtils.countDown(mTvGetVerityCode);
        }
    }
}
