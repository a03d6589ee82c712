/*
 * Cancellation step for accounts without a stored mobile: only the account password is checked.
 * Confirm rejects an empty password, then shows a slide captcha. Only a passed captcha builds the
 * request and sends it through the presenter, and a run of failures closes the screen. The logout
 * callback shows the success dialog, and tapping it wipes stored preferences and finishes every
 * activity.
 */
package com.talririo.bg.ui.unsubscribe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luozm.captcha.Captcha;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.util.BaseYcXPopup;

import java.util.HashMap;
import java.util.Map;

public class Unsubscribe3Activity extends BaseActivity<UnsubscribeContract.Presenter> implements UnsubscribeContract.View {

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
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_unsubscribe3;
    }

    @Override
    protected UnsubscribeContract.Presenter initPresenter() {
        return new UnsubscribePresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean) {
    }

    @Override
    public void logout(BaseBean bean) {
        // Runs when the presenter reports the logout result; preferences survive until the user
        // taps the dialog.
        BaseYcDialog.showDialogUserLogout("用户注销成功,即将退出！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();
                // Wipes all stored preferences, including the userId used in the request, and then
                // closes every activity.
                SPStaticUtils.clear();
                ActivityUtils.finishAllActivities();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Trimming first means a password made only of spaces counts as empty and never
                // reaches the captcha.
                if (StringUtils.isEmpty(mEtLoginPassword.getText().toString().trim())) {
                    BaseUtils.showToast("请输入账号密码");
                } else {
                    //滑动验证通过后再提交注销
                    BaseYcXPopup.showXPopupCaptcha(this, new Captcha.CaptchaListener() {
                        @Override
                        public String onAccess(long time) {
                            BaseYcXPopup.dismissXPopup();
                            // The map is built inside the captcha callback, so the password is
                            // read as it stands when the slide check passes, not when confirm was
                            // tapped.
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", SPStaticUtils.getString("userId"));
                            // With no phone on this path, mobile and verifycode go out as empty
                            // strings alongside the other unused fields.
                            map.put("mobile", "");
                            // Trimmed, MD5-hashed and lower-cased the same way as in the
                            // code-plus-password step, so both paths send the password in one
                            // form.
                            map.put("password", EncryptUtils.encryptMD5ToString(mEtLoginPassword.getText().toString().trim()).toLowerCase());
                            map.put("verifycode", "");
                            map.put("randomCode", "");
                            map.put("code", "");
                            mPresenter.logout(map);
                            return "验证通过,耗时" + time + "毫秒";
                        }

                        @Override
                        public String onFailed(int count) {
                            return "验证失败,已失败" + count + "次";
                        }

                        @Override
                        public String onMaxFailed() {
                            // After too many failed slides the popup is closed and the screen
                            // finishes without sending anything.
                            BaseYcXPopup.dismissXPopup();
                            BaseUtils.showToast("验证次数过多，请稍后再试！");
                            finish();
                            return "验证次数过多，请稍后再试！";
                        }
                    });
                }
                break;
        }
    }
}
