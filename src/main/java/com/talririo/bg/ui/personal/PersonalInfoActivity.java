/*
 * Edits the signed-in user's profile, starting from values cached through SPStaticUtils and
 * holding edits in four String fields until the title bar's save text sends them together through
 * the presenter. Nickname, sex and region change in popups that are built on first use, and their
 * button handlers write the fields and the matching TextView. A new avatar is picked through
 * PicturePicker and uploaded at once. The presenter answers through modifyuserinfo and
 * saveuserheaderpic, which copy the saved values into SP on success.
 */
package com.talririo.bg.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.answer_publish.PicturePicker;
import com.talririo.bg.ui.binding_phone.BindingPhoneActivity;
import com.talririo.bg.ui.binding_phone.ModifyBindingPhone1Activity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupCenter;

import java.util.HashMap;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 描述：个人资料
 * <p>
 * Shows the user's avatar, nickname, sex, bound mobile and region. The avatar is saved at once
 * (saveuserheaderpic); nickname, sex and region are edited in popups and sent together with
 * "保存" (modifyuserinfo). The mobile row opens the bind / change-mobile flow.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoContract.Presenter> implements PersonalInfoContract.View {

    /**
     * Filled by ButterKnife by id; each id must exist in activity_personal_info or binding fails.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.ll_subtitle)
    LinearLayout mLlSubtitle;
    @BindView(R.id.iv_subtitle)
    ImageView mIvSubtitle;
    @BindView(R.id.ll_title_bar)
    LinearLayout mLlTitleBar;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.ll_nick_name)
    LinearLayout mLlNickName;
    @BindView(R.id.ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.ll_modify_phone)
    LinearLayout mLlModifyPhone;
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;

    /**
     * Pending profile values: loaded in initView, changed by the popups and sent together on save;
     * they are never null, so the map sent to the presenter never carries null.
     */
    private String mNickName = "";
    private String mSex = "";
    private String mProvince = "";
    private String mCity = "";
    /**
     * File name of the avatar being saved; it becomes the user's pic once the server accepts it.
     */
    private String mHeadFileName = "";

    /**
     * Each popup is built on first use and reused afterwards, so its views are wired only once.
     */
    private XPopupBottom mXPopupBottomSex;
    private XPopupCenter mXPopupCenterNickName;
    private XPopupCenter mXPopupCenterCity;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected PersonalInfoContract.Presenter initPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // The title bar's subtitle slot shows text rather than an icon, and tv_subtitle becomes
        // the save button.
        mTvCenterTitle.setText("个人资料");
        mTvSubtitle.setText("保存");
        mLlSubtitle.setVisibility(View.VISIBLE);
        mTvSubtitle.setVisibility(View.VISIBLE);
        mIvSubtitle.setVisibility(View.GONE);

        // The last userinfo answer is kept in SP by the main screen and the Me tab.
        if (!StringUtils.isEmpty(SPStaticUtils.getString("userInfoBean"))) {
            // Fields missing from the cached bean become empty strings; a null bean or null
            // results leaves the defaults, so the separate SP keys below can fill them.
            UserInfoBean userInfoBean = GsonUtils.fromJson(SPStaticUtils.getString("userInfoBean"), UserInfoBean.class);
            if (userInfoBean != null && userInfoBean.getResults() != null) {
                mNickName = nullToEmpty(userInfoBean.getResults().getNickName());
                mSex = nullToEmpty(userInfoBean.getResults().getSex());
                mProvince = nullToEmpty(userInfoBean.getResults().getProvince());
                mCity = nullToEmpty(userInfoBean.getResults().getCity());
            }
        }
        // Fallback order: the cached userinfo JSON first, then the standalone nickName and userSex
        // keys, which modifyuserinfo updates after a successful save.
        if (StringUtils.isEmpty(mNickName)) {
            mNickName = nullToEmpty(SPStaticUtils.getString("nickName"));
        }
        if (StringUtils.isEmpty(mSex)) {
            mSex = nullToEmpty(SPStaticUtils.getString("userSex"));
        }
        mTvNickName.setText(mNickName);
        mTvSex.setText(mSex);
        showCity();

        // Placeholder and error both show the default avatar, and DiskCacheStrategy.NONE keeps the
        // image out of Glide's disk cache, so it is fetched again instead of read from disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_me_default_avatar)
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // userHead is written by saveuserheaderpic once an upload succeeds.
        if (StringUtils.isEmpty(SPStaticUtils.getString("userHead"))) {
            mCivHead.setImageResource(R.drawable.icon_me_default_avatar);
        } else {
            Glide.with(this).load(SPStaticUtils.getString("userHead")).apply(options).into(mCivHead);
        }
        showPhone();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from binding or changing the mobile.
        showPhone();
    }

    /**
     * Turns the nullable values read from the bean and SP into empty strings, so later
     * concatenation and map puts never see null.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Masks the middle four digits of an 11-digit run, so 12345678901 becomes 123****8901; a value
     * with fewer than eleven consecutive digits is shown unchanged.
     */
    private void showPhone() {
        if (StringUtils.isEmpty(SPStaticUtils.getString("mobile"))) {
            mTvPhone.setText("未绑定");
        } else {
            mTvPhone.setText(SPStaticUtils.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    /**
     * Joins province and city with one space and trims, so a missing part leaves no stray space:
     * province Zhejiang with an empty city shows Zhejiang, and both empty shows nothing.
     */
    private void showCity() {
        mTvCity.setText((mProvince + " " + mCity).trim());
    }

    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.ll_head, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_modify_phone, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                //保存
                if (StringUtils.isEmpty(mNickName)) {
                    BaseUtils.showToast("昵称不能为空");
                    return;
                }
                // Sends all five keys every time, including unchanged values and an empty sex,
                // province or city; only the nickname is required.
                Map<String, String> map = new HashMap<>();
                map.put("userId", SPStaticUtils.getString("userId"));
                map.put("nickName", mNickName);
                map.put("sex", mSex);
                map.put("province", mProvince);
                map.put("city", mCity);
                // Success is reported through modifyuserinfo, which then copies mNickName and mSex
                // into SP.
                mPresenter.modifyuserinfo(map);
                break;
            case R.id.ll_head:
                showXPopupHead();
                break;
            case R.id.ll_nick_name:
                showXPopupNickName();
                break;
            case R.id.ll_sex:
                showXPopupSex();
                break;
            case R.id.ll_modify_phone:
                // With no bound mobile there is nothing to change: bind one first.
                if (StringUtils.isEmpty(SPStaticUtils.getString("mobile"))) {
                    ActivityUtils.startActivity(BindingPhoneActivity.class);
                } else {
                    ActivityUtils.startActivity(ModifyBindingPhone1Activity.class);
                }
                break;
            case R.id.ll_city:
                showXPopupCity();
                break;
        }
    }

    /**
     * 修改头像 弹窗：拍照 / 相册
     */
    private void showXPopupHead() {
        // The callback receives only a file name, which is kept in mHeadFileName because
        // saveuserheaderpic builds the stored avatar URL from it after the server replies.
        PicturePicker.pickAvatar(this, mCivHead, new PicturePicker.OnAvatarListener() {
            @Override
            public void onAvatar(String name) {
                mHeadFileName = name;
                mPresenter.saveuserheaderpic(mHeadFileName, SPStaticUtils.getString("userId"));
            }
        });
    }

    /**
     * 修改昵称 弹窗
     */
    private void showXPopupNickName() {
        if (mXPopupCenterNickName == null) {
            // autoOpenSoftInput raises the keyboard when the popup shows, so the nickname field
            // can be typed into at once.
            mXPopupCenterNickName = (XPopupCenter) new XPopup.Builder(mContext)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // onCreated runs once for the cached popup, so the field is seeded
                            // with mNickName only on the first build; later shows keep the text
                            // the field last held.
                            initXPopupNickName(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_nick_name));
        }
        mXPopupCenterNickName.show();
    }

    private void initXPopupNickName(BasePopupView popupView) {
        EditText etNickName = popupView.findViewById(R.id.et_nick_name);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        etNickName.setText(mNickName);
        etNickName.setSelection(etNickName.getText().length());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty trimmed input is rejected with a toast and the popup stays open; otherwise
                // mNickName changes locally and reaches the server only on save.
                String nickName = etNickName.getText().toString().trim();
                if (StringUtils.isEmpty(nickName)) {
                    BaseUtils.showToast("昵称不能为空");
                    return;
                }
                popupView.dismiss();
                mNickName = nickName;
                mTvNickName.setText(mNickName);
            }
        });
    }

    /**
     * 选择性别 弹窗
     */
    private void showXPopupSex() {
        if (mXPopupBottomSex == null) {
            mXPopupBottomSex = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupSex(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_sex));
        }
        mXPopupBottomSex.show();
    }

    private void initXPopupSex(BasePopupView popupView) {
        TextView tvMan = popupView.findViewById(R.id.tv_man);
        TextView tvWoman = popupView.findViewById(R.id.tv_woman);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                // Sex is stored as the literal character 男 or 女, the same value sent to the server
                // and kept under userSex.
                mSex = "男";
                mTvSex.setText(mSex);
            }
        });
        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                mSex = "女";
                mTvSex.setText(mSex);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
    }

    /**
     * 所在地区 弹窗：省 / 市
     */
    private void showXPopupCity() {
        if (mXPopupCenterCity == null) {
            // Also built once with the keyboard raised; province and city are typed as free text,
            // not chosen from a list.
            mXPopupCenterCity = (XPopupCenter) new XPopup.Builder(mContext)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupCity(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_city));
        }
        mXPopupCenterCity.show();
    }

    private void initXPopupCity(BasePopupView popupView) {
        EditText etProvince = popupView.findViewById(R.id.et_province);
        EditText etCity = popupView.findViewById(R.id.et_city);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        // Seeded from the fields only on first creation, as with the nickname popup.
        etProvince.setText(mProvince);
        etCity.setText(mCity);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        // Unlike the nickname, an empty province or city is accepted; the trimmed values replace
        // the fields and showCity rebuilds the label.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                mProvince = etProvince.getText().toString().trim();
                mCity = etCity.getText().toString().trim();
                showCity();
            }
        });
    }

    @Override
    public void modifyuserinfo(BaseBean response) {
        // Only a results value of exactly "1" counts as success; anything else shows the server
        // message and leaves SP untouched.
        if ("1".equals(response.getResults())) {
            BaseUtils.showToast("保存成功");
            // Only nickname and sex are written back; province and city stay in the fields, and
            // the cached userInfoBean is not changed here.
            SPStaticUtils.put("nickName", mNickName);
            SPStaticUtils.put("userSex", mSex);
        } else {
            BaseUtils.showToast(response.getMessage());
        }
    }

    @Override
    public void saveuserheaderpic(BaseBean response) {
        // A failure leaves userHead unchanged, so the next open still loads the previous avatar.
        if (!"1".equals(response.getResults())) {
            BaseUtils.showToast(response.getMessage());
            return;
        }
        BaseUtils.showToast("头像修改成功");
        // Stores the full URL, the server's upload folder plus the picked file name, for initView
        // to load next time.
        SPStaticUtils.put("userHead", "http://ppt.example/Upload/APPIMG/" + mHeadFileName);
    }
}
