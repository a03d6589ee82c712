/*
 * First step of account cancellation: it shows a warning and chooses the next screen by whether a
 * mobile number is stored in shared preferences under "mobile". initView picks one of two prompt
 * texts and either hides the phone row or fills it with a masked number. The next button applies
 * the same empty check to open Unsubscribe2Activity (code plus password) or Unsubscribe3Activity
 * (password only). A presenter is created, but this screen's own code makes no calls on it.
 */
package com.talririo.bg.ui.unsubscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.SendVerifyCodeBean;
import com.talririo.bg.model.base.BaseBean;

public class Unsubscribe1Activity extends BaseActivity<UnsubscribeContract.Presenter> implements UnsubscribeContract.View {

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
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_unsubscribe1;
    }

    @Override
    protected UnsubscribeContract.Presenter initPresenter() {
        return new UnsubscribePresenter(this);
    }

    @Override
    protected void initView() {
        mTvCenterTitle.setText("注销账户");
        // An empty stored mobile means there is no phone to show, so the phone row is removed from
        // the layout and the prompt warns about the account rather than the phone number.
        if (StringUtils.isEmpty(SPStaticUtils.getString("mobile"))) {
            mLlPhone.setVisibility(View.GONE);
            mTvPrompt.setText("账号注销后，您的账号将无法再次登录智考通所有平台，请在此确认您不在需要上述信息及权益的保留，确认无误后再点击下一步");
        } else {
            // Masks the middle four digits of the first run of eleven digits, e.g. 13812345678
            // becomes 138****5678; a value with no such run is shown unchanged.
            String phoneNumber = SPStaticUtils.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mTvPhone.setText(phoneNumber);
            mTvPrompt.setText("账号注销后，您的手机号将无法再次登录智考通所有平台，请在此确认您不在需要上述信息及权益的保留，确认无误后再点击下一步");
        }
    }

    @Override
    public void sendverifycode(SendVerifyCodeBean sendVerifyCodeBean) {
    }

    @Override
    public void logout(BaseBean bean) {
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Repeats the check from initView at click time, so the route follows the stored
                // value as it is when the user taps, not as it was when the screen opened.
                if (StringUtils.isEmpty(SPStaticUtils.getString("mobile"))) {
                    ActivityUtils.startActivity(Unsubscribe3Activity.class);
                } else {
                    ActivityUtils.startActivity(Unsubscribe2Activity.class);
                }
                break;
        }
    }
}
