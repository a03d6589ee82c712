/*
 * Second cancellation step for accounts with a stored mobile number: the user proves ownership
 * with an SMS code and the account password. Getting a code is gated by a slide captcha. Only once
 * the captcha passes does the presenter get asked to send a code, and its answer comes back
 * through sendverifycode, which starts the resend countdown. Confirm validates both inputs and
 * sends the cancellation map through the presenter. The result arrives in logout, which waits for
 * the user's tap before wiping stored preferences and closing every activity.
 */
package com.talririo.bg.ui.unsubscribe;

import android.view.View;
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
import com.luozm.captcha.Captcha;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.BaseYcXPopup;

import java.util.HashMap;
import java.util.Map;

public class Unsubscribe2Activity extends BaseActivity<UnsubscribeContract.Presenter> implements UnsubscribeContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_very_code)
    EditText mEtVeryCode;
    @BindView(R.id.tv_get_verity_code)
    TextView mTvGetVerityCode;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_unsubscribe2;
    }

    @Override
    protected UnsubscribeContract.Presenter initPresenter() {
        return new UnsubscribePresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("注销验证");
        // Same masking as the first step, e.g. 13812345678 shows as 138****5678; this screen is
        // reached only when a mobile is stored, so no empty check is made here.
        String phoneNumber = SPStaticUtils.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mTvPhone.setText("手机号：" + phoneNumber);
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean) {
        // The server message is shown whatever the outcome; only a results value of 1 starts the
        // countdown on the get-code view.
        BaseUtils.showToast(sendVerifyCodeBean.getMessage());
        if (sendVerifyCodeBean.getResults() == 1) {
            BaseUtils.countDown(mTvGetVerityCode);
        }
    }

    @Override
    public void logout(BaseBean bean) {
        // Runs when the presenter reports the logout result; nothing is cleared until the user
        // taps the dialog button.
        BaseYcDialog.showDialogUserLogout("用户注销成功,即将退出！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();
                // Clears every stored preference, including the userId and mobile that this flow
                // reads, before all activities are finished.
                SPStaticUtils.clear();
                ActivityUtils.finishAllActivities();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_get_verity_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verity_code:
                // Validates the stored mobile, not anything the user typed, since this screen has
                // no phone input.
                if (StringUtils.isEmpty(SPStaticUtils.getString("mobile"))) {
                    BaseUtils.showToast("请输入手机号码");
                } else if (!RegexUtils.isMobileSimple(SPStaticUtils.getString("mobile"))) {
                    BaseUtils.showToast("手机号码不正确");
                } else {
                    //滑动验证通过后再发送验证码
                    BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                        @Override
                        public String onAccess(long time) {
                            BaseYcXPopup.dismissXPopup();
                            // Reached only after the slide check succeeds; the popup is closed
                            // first, and the stored mobile is AES-encrypted before it is handed to
                            // the presenter together with the other fixed arguments.
                            mPresenter.sendverifycode("-1", AESUtils.encrypt(SPStaticUtils.getString("mobile"), "YOUR_AES_KEY"), "", "", "816");
                            return "验证通过,耗时" + time + "毫秒";
                        }

                        @Override
                        public String onFailed(int count) {
                            return "验证失败,已失败" + count + "次";
                        }

                        @Override
                        public String onMaxFailed() {
                            // After too many failed slides the popup is closed and this screen is
                            // finished, so the user must enter the step again to retry.
                            BaseYcXPopup.dismissXPopup();
                            BaseUtils.showToast("验证次数过多，请稍后再试！");
                            finish();
                            return "验证次数过多，请稍后再试！";
                        }
                    });
                }
                break;
            case R.id.tv_confirm:
                if (StringUtils.isEmpty(mEtVeryCode.getText().toString())) {
                    BaseUtils.showToast("请输入手机验证码");
                } else if (StringUtils.isEmpty(mEtLoginPassword.getText().toString().trim())) {
                    BaseUtils.showToast("请输入账号密码");
                } else {
                    // The map is rebuilt on each confirm, so it always carries the current field
                    // contents and stored ids.
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", SPStaticUtils.getString("userId"));
                    map.put("mobile", SPStaticUtils.getString("mobile"));
                    // The password is trimmed, MD5-hashed and lower-cased, so spaces typed around
                    // it are ignored and only the hex digest is sent.
                    map.put("password", EncryptUtils.encryptMD5ToString(mEtLoginPassword.getText().toString().trim()).toLowerCase());
                    map.put("verifycode", mEtVeryCode.getText().toString().trim());
                    // randomCode and code are sent as empty strings on this path.
                    map.put("randomCode", "");
                    map.put("code", "");
                    mPresenter.logout(map);
                }
                break;
        }
    }
}
