/*
 * Fills the profile tab. The header is shown first from stored preferences and then refreshed
 * through the presenter's userinfo whenever the tab becomes visible. userinfo writes the fresh
 * values back to the preferences and keeps the unread counts. The two server module lists fill
 * adapters that share this fragment's lists, and an empty list or an error shows the fixed rows
 * instead. Taps on the fixed rows and on server modules go through the same helpers (openWeb,
 * openQuestion, advisory, wxPublicNumber, phone), so both menus behave alike. The QQ, phone and
 * WeChat popups are each built once, and the QQ and phone lists are refilled from preferences
 * before every show.
 */
package com.talririo.bg.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.AboutBean;
import com.talririo.bg.model.MineBean;
import com.talririo.bg.model.MineHeadBean;
import com.talririo.bg.model.UserInfoBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.MeAdapter;
import com.talririo.bg.ui.adapter.MeHeadAdapter;
import com.talririo.bg.ui.adapter.MobileListAdapter;
import com.talririo.bg.ui.adapter.QQListAdapter;
import com.talririo.bg.ui.answer_publish.PicturePicker;
import com.talririo.bg.ui.cache.CacheActivity;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.my_question.MyQuestionActivity;
import com.talririo.bg.ui.notice.NoticeListActivity;
import com.talririo.bg.ui.personal.PersonalInfoActivity;
import com.talririo.bg.ui.setting.SettingActivity;
import com.talririo.bg.ui.signin.SignInActivity;
import com.talririo.bg.ui.teacher.TeacherAnswerActivity;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupCenter;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import q.rorbin.badgeview.QBadgeView;

/**
 * Description：我的
 * <p>
 * The header shows the user's avatar, nickname, sex and region (userinfo). The two module lists
 * come from the server (getMineHead / getMine); while a list cannot be loaded, the fixed rows of
 * ll_menu1 / ll_menu2 are shown in its place. Every entry opens its screen.
 */
public class MeFragment extends BaseFragment<MeContract.Presenter> implements MeContract.View {

    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_edit_user)
    LinearLayout mLlEditUser;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.ll_friend)
    LinearLayout mLlFriend;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.iv_message)
    LinearLayout mIvMessage;
    @BindView(R.id.ll_cache)
    LinearLayout mLlCache;
    @BindView(R.id.ll_question)
    LinearLayout mLlQuestion;
    @BindView(R.id.iv_question)
    LinearLayout mIvQuestion;
    @BindView(R.id.ll_advisory)
    LinearLayout mLlAdvisory;
    @BindView(R.id.ll_wx_public_number)
    LinearLayout mLlWxPublicNumber;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.ll_menu1)
    LinearLayout mLlMenu1;
    @BindView(R.id.ll_menu2)
    LinearLayout mLlMenu2;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_head)
    RecyclerView mRecyclerViewHead;

    /**
     * Reused for each web-page launch, so it only ever holds the last intent built.
     */
    private Intent mIntent;
    private MeAdapter mMeAdapter;
    private MeHeadAdapter mMeHeadAdapter;
    /**
     * These two lists belong to the fragment and are the very lists the adapters hold. They are
     * cleared and refilled in place, so a click position always indexes what the adapter shows.
     */
    private List<MineBean.ResultsBean> mMineList = new ArrayList<>();
    private List<MineHeadBean.ResultsBean> mMineHeadList = new ArrayList<>();
    /**
     * Unread-count badges on the fixed "message" and "question" rows.
     */
    private QBadgeView mBadgeMessage;
    private QBadgeView mBadgeQuestion;
    /**
     * The same counts from userinfo, for the server header's 消息通知 and 答疑 items.
     */
    private int mUnReadNoticeCount;
    private int mUnReadQCount;

    //qq列表
    private List<String> mQQList = new ArrayList<>();
    //电话列表
    private List<String> mMobileList = new ArrayList<>();
    /**
     * Each popup is created on first use and shown again afterwards; its content is set up once,
     * in onCreated.
     */
    private XPopupBottom mXPopupBottomQQ;
    /**
     * Null until the QQ popup's content is first created; kept so that showXPopupQQ can notify it
     * after refilling mQQList.
     */
    private QQListAdapter mQQListAdapter;
    private XPopupBottom mXPopupBottomMobile;
    private XPopupCenter mXPopupCenterWX;

    @Override
    protected MeContract.Presenter initPresenter() {
        return new MePresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The points entry shows only when the agency has points switched on.
        if (SPStaticUtils.getBoolean("isIntegration")) {
            mTvIntegral.setVisibility(View.VISIBLE);
        } else {
            mTvIntegral.setVisibility(View.GONE);
        }
        // The Q&A entry shows only when the agency has Q&A switched on; a teacher sees the
        // answering zone, a student his own questions.
        if (SPStaticUtils.getBoolean("isQa")) {
            mLlQuestion.setVisibility(View.VISIBLE);
        } else {
            mLlQuestion.setVisibility(View.GONE);
        }
        if (SPStaticUtils.getInt("isTeacher") == 1) {
            mTvQuestion.setText("答疑专区");
        } else {
            mTvQuestion.setText("我的答疑");
        }
        // The badge views are created once here and are only bound to a target when setBadge gets
        // a count above 0.
        mBadgeMessage = new QBadgeView(mContext);
        mBadgeQuestion = new QBadgeView(mContext);

        // Both adapters must exist before the requests below, because getMine and getMineHead call
        // setNewData on them.
        initRecyclerViewHead();
        initRecyclerView();
        // Fills the header from stored values so it is not blank while userinfo is pending.
        showUserFromCache();

        // All three requests use the stored agencyId, and their answers may come back in any
        // order.
        mPresenter.getMineHead(SPStaticUtils.getString("agencyId"));
        mPresenter.getMine(SPStaticUtils.getString("agencyId"));
        mPresenter.getsysteminfo(SPStaticUtils.getString("agencyId"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the profile, notices or Q&A: the name, avatar and unread counts may have
        // changed. A hidden tab refreshes when it is shown instead.
        if (!isHidden()) {
            mPresenter.userinfo(SPStaticUtils.getString("userId"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.userinfo(SPStaticUtils.getString("userId"));
        }
    }

    /**
     * Shows what MainActivity already stored, so the header is not empty before userinfo answers.
     */
    private void showUserFromCache() {
        // An empty nickName falls back to userName, the same rule userinfo uses.
        if (StringUtils.isEmpty(SPStaticUtils.getString("nickName"))) {
            mTvName.setText(SPStaticUtils.getString("userName"));
        } else {
            mTvName.setText(SPStaticUtils.getString("nickName"));
        }
        mTvSex.setText(SPStaticUtils.getString("userSex"));
        loadHead(SPStaticUtils.getString("userHead"));
    }

    /**
     * The disk cache is skipped, so a changed avatar is fetched again. An empty URL sets the
     * default image directly without calling Glide.
     */
    private void loadHead(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_me_default_avatar)
                .error(R.drawable.icon_me_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        if (StringUtils.isEmpty(url)) {
            mCivHead.setImageResource(R.drawable.icon_me_default_avatar);
        } else {
            Glide.with(this).load(url).apply(options).into(mCivHead);
        }
    }

    /**
     * 头部模块（订单、消息等），4列
     */
    private void initRecyclerViewHead() {
        mRecyclerViewHead.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerViewHead.setNestedScrollingEnabled(false);
        mMeHeadAdapter = new MeHeadAdapter(R.layout.item_me_head, mMineHeadList);
        mRecyclerViewHead.setAdapter(mMeHeadAdapter);
        mMeHeadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mMineHeadList, the same list object the adapter displays.
                MineHeadBean.ResultsBean item = mMineHeadList.get(position);
                jumpModule(item.getJumpType(), item.getName(), item.getJumpUrl());
            }
        });
    }

    /**
     * 菜单模块（列表）
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mMeAdapter = new MeAdapter(R.layout.item_me, mMineList);
        mRecyclerView.setAdapter(mMeAdapter);
        mMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineBean.ResultsBean item = mMineList.get(position);
                jumpModule(item.getJumpType(), item.getName(), item.getJumpUrl());
            }
        });
    }

    /**
     * Opens the screen of a server module. jumpType names the entry as the fixed rows do;
     * "customUrl" opens jumpUrl in the web page titled by the module name. Unknown types do
     * nothing.
     */
    private void jumpModule(String jumpType, String name, String jumpUrl) {
        // This check is needed because switching on a null String throws a NullPointerException,
        // and an empty type would match no case anyway.
        if (StringUtils.isEmpty(jumpType)) {
            return;
        }
        switch (jumpType) {
            case "personal"://个人资料
                ActivityUtils.startActivity(PersonalInfoActivity.class);
                break;
            case "order"://我的订单
                openWeb("2");
                break;
            case "integral"://积分签到
                openWeb("0");
                break;
            case "signIn"://积分明细
                ActivityUtils.startActivity(SignInActivity.class);
                break;
            case "message"://消息通知
                ActivityUtils.startActivity(NoticeListActivity.class);
                break;
            case "question"://答疑
                openQuestion();
                break;
            case "cache"://离线缓存
                ActivityUtils.startActivity(CacheActivity.class);
                break;
            case "friend"://邀请好友
                shareApp();
                break;
            case "advisory"://在线咨询
                advisory();
                break;
            case "wx"://微信公众号
                wxPublicNumber();
                break;
            case "phone"://联系电话
                phone();
                break;
            case "feedback"://意见反馈
                openWeb("11");
                break;
            case "setting"://设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case "customUrl"://自定义链接
                // A customUrl module with an empty jumpUrl does nothing.
                if (!StringUtils.isEmpty(jumpUrl)) {
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("status", "13");
                    mIntent.putExtra("name", name);
                    mIntent.putExtra("linkUrl", jumpUrl);
                    startActivity(mIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes only the status extra; customUrl is the one path that also sends name and linkUrl.
     */
    private void openWeb(String status) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        mIntent.putExtra("status", status);
        startActivity(mIntent);
    }

    /**
     * isTeacher 1 opens the teacher's answering zone; anyone else sees his own questions.
     */
    private void openQuestion() {
        // Any value other than 1, including a missing key, opens the student screen.
        if (SPStaticUtils.getInt("isTeacher") == 1) {
            ActivityUtils.startActivity(TeacherAnswerActivity.class);//答疑专区老师
        } else {
            ActivityUtils.startActivity(MyQuestionActivity.class);//答疑专区学员
        }
    }

    /**
     * 邀请好友：系统分享
     */
    private void shareApp() {
        // Shares plain text made of the invitation plus the stored "mdomain". The chooser call is
        // inside try, so having no app for ACTION_SEND only shows a toast.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用智考通学习，邀请你一起来学习！" + SPStaticUtils.getString("mdomain"));
        try {
            startActivity(Intent.createChooser(intent, "邀请好友"));
        } catch (Exception e) {
            BaseUtils.showToast("没有可用的分享应用");
        }
    }

    /**
     * 在线咨询：sidebarQQType 3/4 opens the consult page, otherwise the QQ list, otherwise a toast.
     */
    private void advisory() {
        // For example, a type of "3" opens the web page even when sidebarQQ is set; a type of "1"
        // with a non-empty sidebarQQ shows the QQ list.
        if (SPStaticUtils.getString("sidebarQQType").equals("3") || SPStaticUtils.getString("sidebarQQType").equals("4")) {
            openWeb("7");
        } else {
            if (!StringUtils.isEmpty(SPStaticUtils.getString("sidebarQQ"))) {
                showXPopupQQ();
            } else {
                BaseUtils.showToast("咨询老师不在哦！");
            }
        }
    }

    /**
     * 微信公众号：an empty or purely numeric sidebarQRCode counts as "no QR code".
     */
    private void wxPublicNumber() {
        // For example, "12345" counts as no code and gives the toast, while a value with letters
        // such as "qr.png" opens the popup.
        if (StringUtils.isEmpty(SPStaticUtils.getString("sidebarQRCode")) || BaseUtils.isNumeric(SPStaticUtils.getString("sidebarQRCode"))) {
            BaseUtils.showToast("暂无微信公众号！");
        } else {
            showXPopupWX();
        }
    }

    /**
     * 联系电话：adminMobile (students only) and the comma-separated customerMobile.
     */
    private void phone() {
        // The popup opens when customerMobile is set, or when the user is a student (isTeacher 0)
        // with an adminMobile. A teacher with no customerMobile gets the toast even if adminMobile
        // is set.
        if (StringUtils.isEmpty(SPStaticUtils.getString("customerMobile"))
                && (SPStaticUtils.getInt("isTeacher") != 0 || StringUtils.isEmpty(SPStaticUtils.getString("adminMobile")))) {
            BaseUtils.showToast("客服小姐姐暂时不方便与您联系！");
        } else {
            showXPopupMobile();
        }
    }

    /**
     * Each fixed row calls the same helper as the matching server module type, and the avatar tap
     * here is the only way to change the picture.
     */
    @OnClick({R.id.civ_head, R.id.ll_edit_user, R.id.tv_integral, R.id.ll_order, R.id.ll_friend, R.id.ll_message, R.id.ll_cache,
            R.id.ll_question, R.id.ll_advisory, R.id.ll_wx_public_number, R.id.ll_phone, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                //修改头像
                showXPopupHead();
                break;
            case R.id.ll_edit_user:
                //个人资料
                ActivityUtils.startActivity(PersonalInfoActivity.class);
                break;
            case R.id.tv_integral:
                //积分签到
                openWeb("0");
                break;
            case R.id.ll_order:
                //我的订单
                openWeb("2");
                break;
            case R.id.ll_friend:
                //邀请好友
                shareApp();
                break;
            case R.id.ll_message:
                //消息通知
                ActivityUtils.startActivity(NoticeListActivity.class);
                break;
            case R.id.ll_cache:
                //离线缓存
                ActivityUtils.startActivity(CacheActivity.class);
                break;
            case R.id.ll_question:
                //答疑
                openQuestion();
                break;
            case R.id.ll_advisory:
                //在线咨询
                advisory();
                break;
            case R.id.ll_wx_public_number:
                //微信公众号
                wxPublicNumber();
                break;
            case R.id.ll_phone:
                //联系电话
                phone();
                break;
            case R.id.ll_setting:
                //设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * 修改头像 弹窗：拍照 / 相册
     */
    private void showXPopupHead() {
        // The picker is given the avatar view. Once an image is chosen, the returned name is sent
        // to saveuserheaderpic, and that call's success refreshes userinfo.
        PicturePicker.pickAvatar(mActivity, mCivHead, new PicturePicker.OnAvatarListener() {
            @Override
            public void onAvatar(String name) {
                mPresenter.saveuserheaderpic(name, SPStaticUtils.getString("userId"));
            }
        });
    }

    private void showXPopupWX() {
        if (mXPopupCenterWX == null) {
            // The popup's size is capped at the screen size. Because onCreated runs once, the
            // account name and QR code are read when the popup is first created.
            mXPopupCenterWX = (XPopupCenter) new XPopup.Builder(mContext)
                    .maxHeight(ScreenUtils.getScreenHeight())
                    .maxWidth(ScreenUtils.getScreenWidth())
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupWX(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_wx));
        }
        mXPopupCenterWX.show();
    }

    private void initXPopupWX(BasePopupView popupView) {
        TextView tvAgency = popupView.findViewById(R.id.tv_agency);
        ImageView ivWxCode = popupView.findViewById(R.id.iv_wx_code);
        tvAgency.setText(SPStaticUtils.getString("weChat"));
        // sidebarQRCode is a path appended to a fixed image host.
        Glide.with(this).load("http://ppt.school.example/" + SPStaticUtils.getString("sidebarQRCode")).into(ivWxCode);
    }

    private void showXPopupQQ() {
        // The list is rebuilt from the stored string each time, so a changed sidebarQQ shows.
        mQQList.clear();
        // The list is split on commas, so "111,222" gives two entries; String.split drops trailing
        // empty strings.
        String[] sidebarQQ = SPStaticUtils.getString("sidebarQQ").split(",");
        for (int i = 0; i < sidebarQQ.length; i++) {
            mQQList.add(sidebarQQ[i]);
        }
        // The adapter is still null before the first popup; after that it wraps mQQList and only
        // needs to be notified.
        if (mQQListAdapter != null) {
            mQQListAdapter.notifyDataSetChanged();
        }
        if (mXPopupBottomQQ == null) {
            mXPopupBottomQQ = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupQQ(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_qq));
        }
        mXPopupBottomQQ.show();
    }

    private void initXPopupQQ(BasePopupView popupView) {
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps mQQList itself, so the clearing and refilling in showXPopupQQ reach it
        // without a new adapter.
        QQListAdapter qqListAdapter = new QQListAdapter(R.layout.item_qq_list, mQQList);
        mQQListAdapter = qqListAdapter;
        recyclerView.setAdapter(qqListAdapter);
        qqListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // Type "5" copies the number to the clipboard. Any other type opens a chat URI for
                // it, and a failed startActivity shows a toast.
                if (SPStaticUtils.getString("sidebarQQType").equals("5")) { //直接给QQ号
                    //复制到剪切板
                    ClipboardUtils.copyText(mQQList.get(position));
                    BaseUtils.showToast("复制成功!");
                } else {
                    try {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mQQList.get(position);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseUtils.showToast("请检查是否安装QQ");
                    }
                }
            }
        });
    }

    private void showXPopupMobile() {
        // The list is rebuilt before each show: the student-only adminMobile first, then the
        // customer numbers. For example, a student with adminMobile A and customerMobile "B,C"
        // gets [A, B, C].
        mMobileList.clear();
        if (SPStaticUtils.getInt("isTeacher") == 0 && !StringUtils.isEmpty(SPStaticUtils.getString("adminMobile"))) { //仅限学生
            mMobileList.add(SPStaticUtils.getString("adminMobile"));
        }
        if (!StringUtils.isEmpty(SPStaticUtils.getString("customerMobile"))) {
            String[] customerMobile = SPStaticUtils.getString("customerMobile").split(",");
            for (int i = 0; i < customerMobile.length; i++) {
                mMobileList.add(customerMobile[i]);
            }
        }
        if (mXPopupBottomMobile == null) {
            mXPopupBottomMobile = (XPopupBottom) new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupMobile(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new XPopupBottom(mContext, R.layout.item_popupwindow_qq));
        }
        mXPopupBottomMobile.show();
    }

    private void initXPopupMobile(BasePopupView popupView) {
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MobileListAdapter mobileListAdapter = new MobileListAdapter(R.layout.item_qq_list, mMobileList);
        recyclerView.setAdapter(mobileListAdapter);
        mobileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // Dialing goes through BaseUtils.call with the number at the tapped position.
                BaseUtils.call(mMobileList.get(position));
            }
        });
    }

    /**
     * Shows count on target, "···" above 99, nothing at 0.
     */
    private void setBadge(QBadgeView badgeView, View target, int count) {
        // A count of zero or below hides the badge without animation and binds nothing.
        if (count <= 0) {
            badgeView.hide(false);
            return;
        }
        badgeView.bindTarget(target)
                .setBadgeBackground(getResources().getDrawable(R.drawable.icon_read))
                .setShowShadow(false);
        // For example, 100 shows "···" and 99 shows 99.
        if (count > 99) {
            badgeView.setBadgeText("···");
        } else {
            badgeView.setBadgeNumber(count);
        }
    }

    @Override
    public void getMine(MineBean bean) {
        // A null results field is treated as an empty menu.
        mMineList.clear();
        if (bean.getResults() != null) {
            mMineList.addAll(bean.getResults());
        }
        mMeAdapter.setNewData(mMineList);
        // The server menu replaces the fixed rows; with no modules the fixed rows stay.
        if (mMineList.isEmpty()) {
            // An empty menu takes the same path as a failed request, so the fixed rows stay
            // visible.
            getMineError();
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLlMenu2.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMineError() {
        mRecyclerView.setVisibility(View.GONE);
        mLlMenu2.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMineHead(MineHeadBean bean) {
        mMineHeadList.clear();
        if (bean.getResults() != null) {
            mMineHeadList.addAll(bean.getResults());
        }
        mMeHeadAdapter.setNewData(mMineHeadList);
        // Applies unread counts that userinfo may already have stored, covering the case where
        // userinfo answered before the menu.
        setHeadBadges();
        if (mMineHeadList.isEmpty()) {
            getMineHeadError();
        } else {
            mRecyclerViewHead.setVisibility(View.VISIBLE);
            mLlMenu1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMineHeadError() {
        mRecyclerViewHead.setVisibility(View.GONE);
        mLlMenu1.setVisibility(View.VISIBLE);
    }

    @Override
    public void userinfo(UserInfoBean bean) {
        // A response without results leaves the screen and the stored values as they were.
        if (bean.getResults() == null) {
            return;
        }
        // PersonalInfoActivity reads its starting values from here.
        SPStaticUtils.put("userInfoBean", GsonUtils.toJson(bean));
        //头像
        if (StringUtils.isEmpty(bean.getResults().getPic())) {
            // An empty pic stores "", which makes loadHead show the default avatar.
            SPStaticUtils.put("userHead", "");
        } else {
            // The picture name is appended to a fixed image host path.
            SPStaticUtils.put("userHead", "http://ppt.example/Upload/APPIMG/" + bean.getResults().getPic());
        }
        SPStaticUtils.put("mobile", bean.getResults().getMobile());
        SPStaticUtils.put("userSex", bean.getResults().getSex());
        // Loads the avatar from the value just stored, so the screen matches what
        // showUserFromCache will read next time.
        loadHead(SPStaticUtils.getString("userHead"));
        //昵称
        if (StringUtils.isEmpty(bean.getResults().getNickName())) {
            mTvName.setText(SPStaticUtils.getString("userName"));
        } else {
            SPStaticUtils.put("nickName", bean.getResults().getNickName());
            mTvName.setText(bean.getResults().getNickName());
        }
        mTvSex.setText(bean.getResults().getSex());
        mTvProvince.setText(bean.getResults().getProvince());
        mTvCity.setText(bean.getResults().getCity());
        //角标
        setBadge(mBadgeMessage, mIvMessage, bean.getResults().getUnReadNoticeCount());
        setBadge(mBadgeQuestion, mIvQuestion, bean.getResults().getUnReadQCount());
        mUnReadNoticeCount = bean.getResults().getUnReadNoticeCount();
        mUnReadQCount = bean.getResults().getUnReadQCount();
        setHeadBadges();
    }

    /**
     * The server header's 消息通知 and 答疑 items show the user's unread counts, whichever of
     * userinfo and the header menu answers last.
     */
    private void setHeadBadges() {
        // Only items whose jumpType is "message" or "question" get a count; all other items keep
        // theirs.
        for (MineHeadBean.ResultsBean item : mMineHeadList) {
            if ("message".equals(item.getJumpType())) {
                item.setNoticeNum(mUnReadNoticeCount);
            } else if ("question".equals(item.getJumpType())) {
                item.setNoticeNum(mUnReadQCount);
            }
        }
        // The adapter is notified even when the list is empty, which is harmless.
        mMeHeadAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveuserheaderpic(BaseBean bean) {
        BaseUtils.showToast("头像修改成功");
        // Asks for userinfo again so the new avatar URL is stored and shown.
        mPresenter.userinfo(SPStaticUtils.getString("userId"));
    }

    @Override
    public void getsysteminfo(AboutBean bean) {
        // HomeFragment's WeChat popup reads the account name from here.
        if (bean.getResults() != null) {
            // Nothing is stored when results is null.
            SPStaticUtils.put("weChat", bean.getResults().getWeChat());
        }
    }
}
