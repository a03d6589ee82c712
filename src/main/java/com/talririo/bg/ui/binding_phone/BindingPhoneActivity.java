/*
 * Screen where the user binds a phone number. The entered number is checked, a captcha popup must
 * be passed before an SMS code is requested, and then the number and code are submitted with the
 * stored userId. ButterKnife routes clicks to onViewClicked, which calls the presenter; the
 * presenter answers through sendverifycode or saveMobile on this activity. After a successful
 * save, the plain number is stored under "mobile" in SPStaticUtils and the screen closes.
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
 * 绑定手机号界面
 */
public class BindingPhoneActivity extends BaseActivity<BindingPhoneContract.Presenter> implements
        BindingPhoneContract.View {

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

    /**
     * Supplies the presenter that BaseActivity uses as mPresenter, with this activity passed in as
     * its view.
     */
    @Override
    protected BindingPhoneContract.Presenter initPresenter() {
        return new BindingPhonePresenter(this);
    }

    @Override
    protected void initView() {
        mTvTitle.setText("绑定手机");
    }

    @OnClick({R.id.iv_back, R.id.tv_binding, R.id.tv_get_verity_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Binding checks only that both fields are non-empty; the number's format is checked
            // only on the get-code path.
            case R.id.tv_binding:
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }

                if (StringUtils.isEmpty(mEtVeryCode.getText().toString())) {
                    BaseUtils.showToast("请输入手机验证码");
                    return;
                }
                //绑定手机
                mPresenter.saveMobile(AESUtils.encrypt(mEtPhone.getText().toString(), "YOUR_AES_KEY"),
                        mEtVeryCode.getText().toString(),
                        SPStaticUtils.getString("userId")
                );
                break;
            case R.id.tv_get_verity_code:
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }

                // RegexUtils.isMobileSimple does a loose format check; a number that fails it
                // stops here, before any captcha is shown.
                if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("手机号码不正确");
                    return;
                }
                //发送验证码
                BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        BaseYcXPopup.dismissXPopup();
                        // Arguments follow the contract order userId, mobile, imgCode, randomCode,
                        // agencyId: fixed userId and agencyId values, the encrypted number, and
                        // empty image and random codes.
                        mPresenter.sendverifycode(
                                "-1",
                                AESUtils.encrypt(mEtPhone.getText().toString(), "YOUR_AES_KEY"),
                                "",
                                "",
                                "816"
                        );
                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int failCount) {
                        return "验证失败,已失败" + failCount + "次";
                    }

                    // After too many failures the popup is dismissed and the whole screen closes,
                    // so the user must reopen it to try again.
                    @Override
                    public String onMaxFailed() {
                        BaseYcXPopup.dismissXPopup();
                        BaseUtils.showToast("验证次数过多，请稍后再试！");
                        finish();
                        return "验证次数过多，请稍后再试！";
                    }
                });
                break;
        }
    }

    @Override
    public void verifyMobile(BaseBean baseBean) {

    }

    /**
     * The presenter calls this only for code-200 responses whose ret is not 12 or 14. The message
     * is always shown, but the get-code button's countdown starts only when results equals 1.
     */
    @Override
    public void sendverifycode(SendVerifyCodeBean baseBean) {
        //提示
        BaseUtils.showToast(baseBean.getMessage());
        //判断发送结果
        if (baseBean.getResults() == 1) {
            BaseUtils.countDown(mTvGetVerityCode);
        }
    }

    /**
     * results is compared as a string here, so only the exact text "1" counts as success. Even
     * then, the number is stored and the screen closed only when the dialog's button is clicked.
     */
    @Override
    public void saveMobile(BaseBean baseBean) {
        //提示并返回上一个
        if (baseBean.getResults().equals("1")) {
            BaseYcDialog.showDialogSingle(baseBean.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置值并退出
                    SPStaticUtils.put("mobile",mEtPhone.getText().toString());
                    BaseYcDialog.dismissDialog();
                    finish();
                }
            });
        } else {
            BaseUtils.showToast(baseBean.getMessage());
        }
    }

    /**
     * 设置布局文件
     *
     * @return 布局文件ID
     */
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_binding_phone;
    }
}
