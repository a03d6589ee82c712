/*
 * Runs the forgot-password screen: it loads a captcha image keyed by a random six-digit number,
 * looks up the accounts tied to a typed mobile number, gates SMS code requests behind a slider
 * captcha, and submits a password reset. User input flows from the bound views through
 * onViewClicked and the phone TextWatcher into presenter calls, and results come back through the
 * three View callbacks. mobileUserName and mobileAgencyId are shared by the lookup callback, the
 * account picker and the submit step, so a reset carries whichever account was last found or
 * picked. The picker reads the lookup result when it is created, so a lookup must have returned
 * before it is built.
 */
package com.talririo.bg.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luozm.captcha.Captcha;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.UserListAdapter;
import com.talririo.bg.util.AESUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcXPopup;
import com.talririo.bg.widget.XPopupAttachUserList;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordContract.Presenter> implements ForgetPasswordContract.View {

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
    @BindView(R.id.et_img_code)
    EditText mEtImgCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_very_code)
    EditText mEtVeryCode;
    @BindView(R.id.tv_get_verity_code)
    TextView mTvGetVerityCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.cb_password_visible)
    CheckBox mCbPasswordVisible;
    @BindView(R.id.et_very_password)
    EditText mEtVeryPassword;
    @BindView(R.id.cb_very_password_visible)
    CheckBox mCbVeryPasswordVisible;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_user_list)
    TextView mTvUserList;
    @BindView(R.id.iv_user_list)
    ImageView mIvUserList;
    @BindView(R.id.ll_user_list)
    LinearLayout mLlUserList;

    /**
     * Key appended to the captcha image request, from 100000 to 999999, drawn again each time the
     * image is tapped.
     */
    private int mRandom;
    /**
     * Captcha image address last requested, rebuilt together with mRandom.
     */
    private String mUrl;
    /**
     * Latest account lookup result; null until the first lookup returns, and read by the picker
     * when the picker is created.
     */
    private UserNameByMobileBean mUserNameByMobileBean;
    /**
     * Account picker popup, built on the first tap and set back to null after each lookup so the
     * next tap builds it again with fresh results.
     */
    private XPopupAttachUserList mXPopupAttachUserList;
    /**
     * Account name and agency id sent with the reset; null before any lookup, and empty strings
     * when the typed text is not a valid mobile number or matches no account.
     */
    private String mobileUserName;
    private String mobileAgencyId;

    /**
     * Passes this activity to the presenter, so results return through sendverifycode,
     * resetpassword and getUserNameByMobile.
     */
    @Override
    protected ForgetPasswordContract.Presenter initPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        //加载图形验证码
        mRandom = (int) ((Math.random() * 9 + 1) * 100000);
        mUrl = "http://m.captcha.example/code/getCode.do?randdomCode=" + mRandom;
        Glide.with(this).load(mUrl).into(mIvCode);

        //根据手机号获取账号
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断是否是手机号码
                    if (s.length() == 11 && RegexUtils.isMobileSimple(s.toString().trim())) {
                        // Each valid 11-digit entry fires a new lookup with the number encrypted;
                        // the answer lands in getUserNameByMobile.
                        mPresenter.getUserNameByMobile(AESUtils.encrypt(s.toString(), "AES_KEY_PLACEHOLDER"), "816");
                    } else {
                        mobileUserName = "";
                        mobileAgencyId = "";
                        mTvUserList.setText("");
                        mLlUserList.setVisibility(View.GONE);
                    }
            }
        });
    }

    /**
     * Handles the seven views routed here; a failed check shows a toast and returns before any
     * presenter call.
     */
    @OnClick({R.id.iv_back, R.id.cb_password_visible, R.id.cb_very_password_visible,
            R.id.iv_code, R.id.ll_user_list, R.id.tv_get_verity_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_password_visible:
                // The checkbox has already toggled when the click arrives, so checked means show
                // the password as plain text.
                if (mCbPasswordVisible.isChecked()) {
                    // 显示密码
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 光标移动到文字末尾处
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPassword.setSelection(mEtPassword.getText().length());
                }
                break;

            case R.id.cb_very_password_visible:
                if (mCbVeryPasswordVisible.isChecked()) {
                    // 显示密码
                    mEtVeryPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 光标移动到文字末尾处
                    mEtVeryPassword.setSelection(mEtVeryPassword.getText().length());
                } else {
                    mEtVeryPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtVeryPassword.setSelection(mEtVeryPassword.getText().length());
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_code:
                // A new key makes a new image address, so Glide fetches a fresh captcha rather
                // than the one already shown.
                mRandom = (int) ((Math.random() * 9 + 1) * 100000);
                mUrl = "http://m.captcha.example/code/getCode.do?randdomCode=" + mRandom;
                Glide.with(this).load(mUrl).into(mIvCode);
                break;

            case R.id.ll_user_list:
                showXPopupUserList(view);
                break;

            case R.id.tv_get_verity_code:
                // Both checks must pass before the slider captcha is shown at all.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }

                if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("手机号码不正确");
                    return;
                }

                // The SMS request is sent only from onAccess, after the slider captcha passes.
                BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                    @Override
                    public String onAccess(long time) {
                        BaseYcXPopup.dismissXPopup();
                        // Requests the SMS code for the encrypted number with empty image code and
                        // random code arguments.
                        mPresenter.sendverifycode("-1",
                                AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),
                                "",
                                "",
                                "816");
                        return "验证通过,耗时" + time + "毫秒";
                    }

                    @Override
                    public String onFailed(int count) {
                        return "验证失败,已失败" + count + "次";
                    }

                    @Override
                    public String onMaxFailed() {
                        // Too many failures close the popup and the whole screen, so the user must
                        // reopen it to try again.
                        BaseYcXPopup.dismissXPopup();
                        BaseUtils.showToast("验证次数过多，请稍后再试！");
                        finish();
                        return "验证次数过多，请稍后再试！";
                    }
                });
                break;

            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure: phone, SMS code,
                // password, repeated password, length, match.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    BaseUtils.showToast("请输入手机号码");
                    return;
                }

                if (StringUtils.isEmpty(mEtVeryCode.getText().toString())) {
                    BaseUtils.showToast("请输入手机验证码");
                    return;
                }

                if (StringUtils.isEmpty(mEtPassword.getText().toString())) {
                    BaseUtils.showToast("密码不能为空");
                    return;
                }

                if (StringUtils.isEmpty(mEtVeryPassword.getText().toString())) {
                    BaseUtils.showToast("请再次输入密码");
                    return;
                }

                // Counts characters: a 7-character password fails and an 8-character one passes.
                if (mEtPassword.getText().toString().length() < 8) {
                    BaseUtils.showToast("密码过短,请设置8位以上的密码");
                    return;
                }

                if (!mEtPassword.getText().toString().equals(mEtVeryPassword.getText().toString())) {
                    BaseUtils.showToast("密码不一致，请重新输入密码");
                    return;
                }

                // The phone goes AES-encrypted and the password as a lowercase MD5 hex digest; the
                // account fields come from the lookup or picker as they stand now.
                mPresenter.resetpassword(AESUtils.encrypt(mEtPhone.getText().toString(), "AES_KEY_PLACEHOLDER"),
                        EncryptUtils.encryptMD5ToString(mEtPassword.getText().toString()).toLowerCase(),
                        mEtVeryCode.getText().toString(),
                        mobileUserName,
                        mobileAgencyId);
                break;
        }
    }

    // 显示列表窗口
    private void showXPopupUserList(View view) {
        // Builds the popup once and reuses it; its list is filled in onCreated from the lookup
        // result held at that moment.
        if (mXPopupAttachUserList == null) {
            mXPopupAttachUserList = (XPopupAttachUserList) new XPopup.Builder(mContext)
                    .atView(view)
                    .hasShadowBg(false)
                    .isCenterHorizontal(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .popupPosition(PopupPosition.Bottom)
                    .popupWidth(SizeUtils.dp2px(300))
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupUserList(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            // Turns the arrow over while the list is open; 360 on dismiss looks
                            // the same as 0, putting it back upright.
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

    /**
     * Runs when the popup is created, so the list shows the results held then; getUserNameByMobile
     * drops the popup so newer results get a new one.
     */
    private void initXPopupUserList(BasePopupView popupView) {
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        UserListAdapter adapter = new UserListAdapter(R.layout.item_popupwindow_user_item, mUserNameByMobileBean.getResults());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Picking a row replaces the account the reset will carry and updates the label;
                // the popup closes right after.
                mobileUserName = mUserNameByMobileBean.getResults().get(position).getUserName();
                mobileAgencyId = mUserNameByMobileBean.getResults().get(position).getAgencyId();
                mTvUserList.setText(mobileUserName);
                popupView.dismiss();
            }
        });
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean) {
        BaseUtils.showToast(sendVerifyCodeBean.getMessage());
        // The server message is shown either way; the button countdown starts only when results
        // equals 1.
        if (sendVerifyCodeBean.getResults() == 1) {
            // 倒计时
            BaseUtils.countDown(mTvGetVerityCode);
        }
    }

    @Override
    public void resetpassword(BaseBean baseBean) {
        // "1" saves the number and new password, opens LoginActivity and closes this screen; "0"
        // only shows a failure toast; any other value does nothing.
        switch (baseBean.getResults()) {
            case "1":
                BaseUtils.showToast("重置密码成功，请重新登录");
                SPStaticUtils.put("userName", mEtPhone.getText().toString());
                SPStaticUtils.put("password", mEtPassword.getText().toString());
                ActivityUtils.startActivity(LoginActivity.class);
                finish();
                break;

            case "0":
                BaseUtils.showToast("重置密码失败");
                break;
        }
    }

    @Override
    public void getUserNameByMobile(UserNameByMobileBean userNameByMobileBean) {
        mUserNameByMobileBean = userNameByMobileBean;
        // An existing popup would keep showing the old list, so it is dropped and rebuilt on the
        // next tap.
        mXPopupAttachUserList = null;

        // Several accounts: preselect the first and show the picker so the user can switch. One
        // account: use it with no picker. None: clear the selection and hide the picker.
        if (mUserNameByMobileBean.getResults().size() > 1) {
            mobileUserName = mUserNameByMobileBean.getResults().get(0).getUserName();
            mobileAgencyId = mUserNameByMobileBean.getResults().get(0).getAgencyId();
            mTvUserList.setText(mobileUserName);

            mLlUserList.setVisibility(View.VISIBLE);
        } else if (mUserNameByMobileBean.getResults().size() ==1){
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
