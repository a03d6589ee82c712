/*
 * Lets a logged-in user set a new password, confirmed by an SMS code. initView masks the stored
 * mobile number and loads an image captcha tied to a six-digit random number; tapping that image
 * draws a new number and reloads it. Requesting the SMS code first passes a sliding captcha popup.
 * It then sends the user id, the AES-encrypted mobile, the typed image text and the same random
 * number through the presenter. Confirm validates the new-password fields before calling
 * modifypassword, and the results come back through sendverifycode and modifypassword.
 */
package com.talririo.bg.ui.modify_password;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luozm.captcha.Captcha;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.BaseYcXPopup;

import java.security.SecureRandom;

/**
 * 功能描述：修改密码模块
 */

public class ModifyPassWordActivity extends BaseActivity<ModifyPassWordContract.Presenter> implements ModifyPassWordContract.View {

    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.cb_old_password_visible)
    CheckBox mCbOldPasswordVisible;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cb_password_visible)
    CheckBox mCbPasswordVisible;
    @BindView(R.id.et_very_password)
    EditText mEtVeryPassword;
    @BindView(R.id.cb_very_password_visible)
    CheckBox mCbVeryPasswordVisible;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_very_code)
    EditText mEtVeryCode;
    @BindView(R.id.tv_get_verity_code)
    TextView mTvGetVerityCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    /**
     * Six-digit number in the current captcha image URL; it must equal the one last loaded, since
     * sendverifycode sends it alongside the text typed from that image.
     */
    private int random = 0;
    private static final SecureRandom RANDOM_SOURCE = new SecureRandom();

    /**
     * nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to 999999, always six
     * digits: 0 becomes 100000 and 899999 becomes 999999.
     */
    private static int nextRandomCode() {
        return RANDOM_SOURCE.nextInt(900000) + 100000;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("修改密码");
        if (!StringUtils.isEmpty(SPStaticUtils.getString("mobile"))){
            // Keeps the first three and last four digits of an 11-digit run and stars the middle
            // four, e.g. 12345678901 becomes 123****8901; a value with no 11-digit run is shown
            // unchanged.
            String showNumber = SPStaticUtils.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvMobile.setText(showNumber);
        }

        random = nextRandomCode();//生成6位随机数
        // Disk caching is off so each new random value fetches a fresh image; on failure the empty
        // background drawable is shown.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.shape_empty_img_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load("http://m.edu-app.example/code/getCode.do?randdomCode=" + random)
                .apply(options)
                .into(mIvCode);
    }

    @Override
    protected ModifyPassWordContract.Presenter initPresenter() {
        return new ModifyPassWordPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_modify_password;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verity_code, R.id.tv_confirm, R.id.iv_code,
            R.id.cb_old_password_visible, R.id.cb_password_visible, R.id.cb_very_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_code:
                // A new number needs the image reloaded with it, otherwise the number sent later
                // would not match the captcha on screen.
                random = nextRandomCode();//生成6位随机数
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.shape_empty_img_bg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this)
                        .load("http://m.edu-app.example/code/getCode.do?randdomCode=" + random)
                        .apply(options)
                        .into(mIvCode);
                break;
            case R.id.tv_get_verity_code:
                //发送验证码
                if (mTvMobile.getText().toString().equals("-")) {
                    BaseUtils.showToast("请联系老师绑定手机号");
                    return;
                }
                BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        BaseYcXPopup.dismissXPopup();
                        // Runs only after the sliding captcha passes: the popup is closed, the
                        // image text is uppercased and the random number is sent as a string.
                        mPresenter.sendverifycode(SPStaticUtils.getString("userId"), AESUtils.encrypt(SPStaticUtils.getString("mobile"),"AES_KEY_PLACEHOLDER"), mEtImgCode.getText().toString().toUpperCase(), random+"","816");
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
                        // Too many failed slides close the whole screen, not just the popup.
                        finish();
                        return "验证次数过多，请稍后再试！";
                    }
                });
                break;
            case R.id.tv_confirm:
                //确定
                if (StringUtils.isEmpty(mEtPassword.getText().toString())) {
                    BaseUtils.showToast(mEtPassword.getHint().toString());
                    return;
                } else if (StringUtils.isEmpty(mEtVeryPassword.getText().toString())) {
                    BaseUtils.showToast(mEtVeryPassword.getHint().toString());
                    return;
                }
                if (mEtPassword.getText().toString().length() < 8) {
                    BaseUtils.showToast("密码过短,请设置8位以上的密码");
                    return;
                }
                if (!mEtPassword.getText().toString().equals(mEtVeryPassword.getText().toString())) {
                    BaseUtils.showToast("两次输入的密码不一致");
                    return;
                }
                // The old-password field is not read and the literal "0" takes its place; the new
                // password goes as lowercase MD5 hex and the SMS code is trimmed.
                mPresenter.modifypassword(SPStaticUtils.getString("userId"), "0", EncryptUtils.encryptMD5ToString(mEtPassword.getText().toString()).toLowerCase(), mEtVeryCode.getText().toString().trim());//用户id  原密码  新密码  验证码
                break;
            case R.id.cb_old_password_visible:
                if (mCbOldPasswordVisible.isChecked()) {
                    //设置EditText文本为可见的
                    mEtOldPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());

                    // Moves the cursor to the end, since switching the transformation method would
                    // otherwise leave it at the start.
                    mEtOldPassword.setSelection(mEtOldPassword.getText().length());
                } else {
                    //设置EditText文本为隐藏的
                    mEtOldPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mEtOldPassword.setSelection(mEtOldPassword.getText().length());
                }
                break;
            case R.id.cb_password_visible:
                // Works the same way as the old-password toggle, on the new-password field; the
                // confirmation toggle below does likewise.
                if (mCbPasswordVisible.isChecked()) {
                    //设置EditText文本为可见的
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());

                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    //设置EditText文本为隐藏的
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
                break;
            case R.id.cb_very_password_visible:
                if (mCbVeryPasswordVisible.isChecked()) {
                    //设置EditText文本为可见的
                    mEtVeryPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());

                    mEtVeryPassword.setSelection(mEtVeryPassword.getText().length());
                } else {
                    //设置EditText文本为隐藏的
                    mEtVeryPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mEtVeryPassword.setSelection(mEtVeryPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean) {
        // Only results 1 starts the countdown on the send button; the server message is shown
        // either way.
        if (sendVerifyCodeBean.getResults() == 1) {
            BaseUtils.showToast(sendVerifyCodeBean.getMessage());
            BaseUtils.countDown(mTvGetVerityCode);
        } else {
            BaseUtils.showToast(sendVerifyCodeBean.getMessage());
        }
    }

    @Override
    public void modifypassword(BaseBean baseBean) {
        // Results are compared as strings. "1" saves the entered new password under "password" and
        // shows the logout dialog; any code not listed here does nothing.
        switch (baseBean.getResults()) {
            case "0":
                BaseUtils.showToast("验证码超时，请重新发送！");
                break;
            case "1":
                SPStaticUtils.put("password", mEtPassword.getText().toString());
                BaseYcDialog.logOutDialog("修改密码成功,请重新登录");
                break;
            case "3":
                BaseUtils.showToast("原密码错误，请重新输入！");
                break;
            case "9":
                BaseUtils.showToast("验证码输入错误，请重新输入！");
                break;
        }
    }
}
