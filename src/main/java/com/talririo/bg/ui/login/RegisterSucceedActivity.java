/*
 * Shows the registration-complete screen and, when the user taps the experience button, logs in at
 * once with the name and password kept in SPStaticUtils, reusing the login contract and
 * LoginPresenter. The presenter's result comes back through login(LoginBean), which writes the
 * session values to SPStaticUtils, opens either the guide or the main screen, and finishes this
 * activity. Views are bound through @BindView and clicks through @OnClick.
 */
package com.talririo.bg.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.AgencyBean;
import com.talririo.bg.model.LoginBean;
import com.talririo.bg.model.UserNameByMobileBean;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.welcome.GuideActivity;

public class RegisterSucceedActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.iv_succeed)
    ImageView mIvSucceed;
    @BindView(R.id.tv_experience_now)
    TextView mTvExperienceNow;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.tv_user)
    TextView mTvUser;

    @Override
    protected LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_register_succeed;
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("注册完成");
        // Greets the user by the name stored under userName, the same key the login request below
        // reads.
        mTvUser.setText("尊敬的用户 " + SPStaticUtils.getString("userName"));
    }


    @OnClick({R.id.iv_back, R.id.tv_experience_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_experience_now:
                // Builds a device description joined by " | ", for example Android | 1.2.0 | model
                // | 11 | 1080X2280 | 2.75 | 440, where width and height are joined by X and the
                // last two parts are density and density dpi.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("Android").append(" | ")
                        .append(AppUtils.getAppVersionName()).append(" | ")
                        .append(DeviceUtils.getModel()).append(" | ")
                        .append(DeviceUtils.getSDKVersionName()).append(" | ")
                        .append(ScreenUtils.getScreenWidth()).append("X")
                        .append(ScreenUtils.getScreenHeight()).append(" | ")
                        .append(ScreenUtils.getScreenDensity()).append(" | ")
                        .append(ScreenUtils.getScreenDensityDpi());
                // The stored password is sent as its MD5 hex string, not as stored; the reply
                // arrives through login(LoginBean) below.
                mPresenter.login(SPStaticUtils.getString("userName"), EncryptUtils.encryptMD5ToString(SPStaticUtils.getString("password")), DeviceUtils.getUniqueDeviceId(), "1", "816", "1", stringBuffer.toString());
                break;
        }
    }

    @Override
    public void login(LoginBean loginBean) {
        // Stores the whole bean as JSON plus its token, userId, mdomain, isTeacher and agencyId,
        // and marks the session as logged in before the next screen is chosen.
        SPStaticUtils.put("loginBean", GsonUtils.toJson(loginBean));
        SPStaticUtils.put("token", loginBean.getResults().getToken());
        SPStaticUtils.put("userId", loginBean.getResults().getUserId());
        SPStaticUtils.put("mdomain", loginBean.getResults().getMdomain());
        SPStaticUtils.put("isTeacher", loginBean.getResults().getIsTeacher());
        SPStaticUtils.put("agencyId", loginBean.getResults().getAgencyId());
        SPStaticUtils.put("isLogin", true);
        // isFIRST defaults to true, so a missing key counts as a first launch: the flag is set to
        // false and the guide opens once, while later logins go straight to MainActivity.
        if (SPStaticUtils.getBoolean("isFIRST", true)) {
            SPStaticUtils.put("isFIRST", false);
            ActivityUtils.startActivity(GuideActivity.class);
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
        // Finishing removes this screen, so back does not return to it after the login.
        finish();
    }

    @Override
    public void getAgency(AgencyBean agencyBean) {

    }

    @Override
    public void getUserNameByMobile(UserNameByMobileBean userNameByMobileBean) {

    }
}
