/*
 * Second step of changing the bound phone number: the user types a new number and a verification
 * code, and the binding is saved. The number must pass an empty check and a format check before
 * the captcha is shown. Captcha success requests a code for the typed number. Binding sends the
 * encrypted number, the typed code and the stored userId through presenter.saveMobile. A
 * successful save shows a one-button dialog, and its click writes the new number to the "mobile"
 * preference and finishes the screen. The screen shares BindingPhonePresenter and its contract
 * with step one but uses the activity_binding_phone layout.
 */
package com.talririo.bg.ui.binding_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * 修改绑定手机
 */

public class ModifyBindingPhone2Activity extends BaseActivity<BindingPhoneContract.Presenter> implements BindingPhoneContract.View {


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
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_very_code)
    EditText mEtVeryCode;
    @BindView(R.id.tv_get_verity_code)
    TextView mTvGetVerityCode;
    @BindView(R.id.tv_binding)
    TextView mTvBinding;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_binding_phone;
    }


    @Override
    protected BindingPhoneContract.Presenter initPresenter() {
        return new BindingPhonePresenter(this);
    }

    @Override
    protected void initView() {
        // This layout has its own title view, so the text goes into tv_title and the centre
        // title-bar text is left as the layout sets it.
        mTvTitle.setText("修改绑定手机");
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verity_code, R.id.tv_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verity_code:
                // Two checks run before the captcha. RegexUtils.isMobileSimple accepts eleven
                // digits starting with 1, so 13812345678 passes and 12345 is rejected.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("手机号码不正确");
                    return;
                }

                BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        BaseYcXPopup.dismissXPopup();

                        // The field is read again when the captcha succeeds, so text edited while
                        // the popup was open is sent without passing the earlier checks again.
                        mPresenter.sendverifycode("-1", AESUtils.encrypt(mEtPhone.getText().toString(), "YOUR_AES_KEY"), "", "", "816");
                        return "验证通过,耗时" + time + "毫秒";

                    }

                    @Override
                    public String onFailed(int failCount) {
                        return "验证失败,已失败" + failCount + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        BaseYcXPopup.dismissXPopup();

                        BaseUtils.showToast("验证次数过多，请稍后再试！");
                        // Too many captcha failures end this screen, and the new number is not
                        // saved.
                        finish();
                        return "验证次数过多，请稍后再试！";
                    }
                });
                break;
            case R.id.tv_binding:
                // Binding checks only that both fields are non-empty; the number's format is
                // checked only on the get-code path.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                } else {
                    if (StringUtils.isEmpty(mEtVeryCode.getText().toString())) {
                        BaseUtils.showToast("请输入手机验证码");
                    } else {
                        // The user id comes from the "userId" preference; the reply arrives in
                        // saveMobile.
                        mPresenter.saveMobile(AESUtils.encrypt(mEtPhone.getText().toString(), "YOUR_AES_KEY"), mEtVeryCode.getText().toString(), SPStaticUtils.getString("userId"));
                    }
                }
                break;
        }
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean bean) {
        BaseUtils.showToast(bean.getMessage());
        // The countdown starts only when the numeric results equals 1, and the server message is
        // toasted either way.
        if (bean.getResults() == 1) {
            BaseUtils.countDown(mTvGetVerityCode);
        }
    }

    @Override
    public void saveMobile(BaseBean bean) {
        // On failure only the server message is shown, and the stored number keeps its old value.
        if (bean.getResults().equals("1")) {
            BaseYcDialog.showDialogSingle(bean.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is written only from this dialog click, using whatever the
                    // phone field holds at that moment, so step one will mask and verify this
                    // value next time.
                    SPStaticUtils.put("mobile", mEtPhone.getText().toString());
                    BaseYcDialog.dismissDialog();
                    finish();
                }
            });

        } else {
            BaseUtils.showToast(bean.getMessage());
        }
    }

    @Override
    public void verifyMobile(BaseBean bean) {


    }


}
