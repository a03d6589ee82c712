/*
 * First step of changing the bound phone number: it proves the user still controls the number
 * already stored under the "mobile" preference key. The stored number is shown masked. After the
 * user passes a slider captcha, a verification code is requested for that number, and the code the
 * user types is then submitted for checking. Clicks go through onViewClicked to
 * BindingPhonePresenter, whose results come back through sendverifycode and verifyMobile. Both
 * requests AES-encrypt the stored number before sending, and a confirmed code moves the user on to
 * ModifyBindingPhone2Activity.
 */
package com.talririo.bg.ui.binding_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luozm.captcha.Captcha;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;

/**
 * 修改绑定手机
 */

public class ModifyBindingPhone1Activity extends BaseActivity<BindingPhoneContract.Presenter> implements BindingPhoneContract.View {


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
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_modify_binding_phone;
    }


    @Override
    protected BindingPhoneContract.Presenter initPresenter() {
        return new BindingPhonePresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("修改绑定手机");

        // Masking runs only when a number is stored. The regex keeps the first three and last four
        // of an eleven-digit run, so 13812345678 shows as 138****5678; a string without such a run
        // is shown unchanged.
        if (!StringUtils.isEmpty(SPStaticUtils.getString("mobile"))) {
            String phone = SPStaticUtils.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvPhone.setText(phone);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_get_verity_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verity_code:
                // No code request is made until the captcha succeeds; onAccess closes the popup
                // and only then calls the presenter.
                BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        BaseYcXPopup.dismissXPopup();

                        // The number sent is the stored one, not anything typed, because this step
                        // confirms the current binding.
                        mPresenter.sendverifycode("-1", AESUtils.encrypt(SPStaticUtils.getString("mobile"), "YOUR_AES_KEY"), "", "", "816");
                        return "验证通过,耗时" + time + "毫秒";

                    }

                    @Override
                    public String onFailed(int failCount) {
                        return "验证失败,已失败" + failCount + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        // After too many captcha failures the popup closes and the whole screen
                        // finishes, so the user must reopen the flow to try again.
                        BaseYcXPopup.dismissXPopup();

                        BaseUtils.showToast("验证次数过多，请稍后再试！");
                        finish();
                        return "验证次数过多，请稍后再试！";
                    }
                });
                break;
            case R.id.tv_next:
                // The typed code is sent exactly as entered, together with the freshly encrypted
                // stored number; the reply arrives in verifyMobile.
                mPresenter.verifyMobile(AESUtils.encrypt(SPStaticUtils.getString("mobile"), "YOUR_AES_KEY"),mEtVeryCode.getText().toString());
                break;
        }
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean bean) {
        BaseUtils.showToast(bean.getMessage());
        // Here results is compared as a number. The server message is toasted in every case, but
        // the countdown on the code button starts only when results is 1.
        if (bean.getResults() == 1) {
            BaseUtils.countDown(mTvGetVerityCode);
        }
    }

    @Override
    public void saveMobile(BaseBean bean) {

    }

    @Override
    public void verifyMobile(BaseBean bean) {
        // In BaseBean, results is compared as the string "1". This screen is finished before step
        // two starts, so pressing back in step two does not return here.
        if (bean.getResults().equals("1")) {
            finish();
            ActivityUtils.startActivity(ModifyBindingPhone2Activity.class);
        } else {
            BaseUtils.showToast(bean.getMessage());
        }
    }


}
