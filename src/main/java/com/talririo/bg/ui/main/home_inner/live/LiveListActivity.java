/*
 * Builds a paged, filterable list of live sessions and sends each tapped item to live viewing,
 * replay playback or a contact prompt. The query fields (mPageNum, isOpen, liveStatus,
 * chargeStatus, startTime, endTime) are shared state. The tab bar, pull-to-refresh, load-more, the
 * search key and the filter popup each change some of them and then send the same request through
 * the presenter; every call except the first reads the keyword from the search box. The list
 * response is handled in getUserlivenewlist, which uses mPageNum and isSearch to choose between
 * replacing and appending. The filter popup is built once and reused, while the calendar opened
 * from it is rebuilt for each date field and shows the filter again when it closes.
 */
package com.talririo.bg.ui.main.home_inner.live;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseActivity;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.MyLiveNewAdapter;
import com.talririo.bg.ui.adapter.QQListAdapter;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.main.fragment.MyLiveContract;
import com.talririo.bg.ui.main.fragment.MyLivePresenter;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseLiveUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.TabEntity;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupCenter;
import com.talririo.bg.widget.XPopupPartShadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Live list screen with two tabs: "全部直播" (isOpen "1") and "我的直播" (isOpen "0"). Each query sends
 * the user id, mPageNum, the trial flag, the keyword, the status filters and the date range.
 */
public class LiveListActivity extends BaseActivity<MyLiveContract.Presenter> implements MyLiveContract.View {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_word_key)
    EditText mEtWordKey;
    @BindView(R.id.tv_search)
    TextView mTvSearch;

    /**
     * Created once in initRecyclerView with no data. Each non-empty response hands it
     * mUserLiveNewList through setNewData, and its empty view is set there too.
     */
    private MyLiveNewAdapter mMyLiveNewAdapter;//新的直播列表适配器
    /**
     * Backing list for the adapter and the only source the item click handler indexes by position.
     * It is cleared on page-1 or search responses and appended to on later pages.
     */
    private List<UserLiveNewListBean.DataBean.LiveBean> mUserLiveNewList = new ArrayList<>();
    /**
     * One-based page number, sent as a string. Tab changes, refresh, the search key and the filter
     * confirm set it to 1. Load-more increments it before sending, so the first load-more after a
     * refresh asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Set once in initView: "1" when the stored userName is exactly "trial_demo", otherwise "". It
     * is sent unchanged with every request.
     */
    private String isTry = "";//是否为试用账号
    /**
     * "1" for the first tab and "0" for the second. It also decides whether the filter popup shows
     * the charge section and whether chargeStatus is forced to "".
     */
    private String isOpen = "1";//是否公开
    /**
     * Built only by the filter confirm, as the subset of "0123" whose boxes are ticked, kept in
     * that order. It is "" until the filter is first confirmed, and also "" when no box is ticked.
     */
    private String liveStatus = "";//直播状态
    /**
     * Built the same way from "012". It is cleared whenever the second tab is selected or the
     * filter is confirmed on it, so it can only be non-empty while isOpen is "1".
     */
    private String chargeStatus = "";//收费状态
    /**
     * Copied from the popup's start field on confirm. The text is what the calendar wrote: year,
     * month and day joined by "-" without zero padding, or "" when the field is empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * True from an Enter key press on the search box until the next list response arrives. That
     * response then skips the refresh/load-more handling and does not rebind the item click
     * listener.
     */
    private boolean isSearch = false;


    /**
     * Built on the first filter click and reused afterwards, so the ticked boxes and date texts
     * survive between openings. The calendar popup also shows it again when it closes.
     */
    private XPopupPartShadow mXPopupPartShadowFilter;//XPopup筛选
    /**
     * Rebuilt on every date-field tap; only the latest instance is kept here.
     */
    private XPopupCenter mXPopupCenterCalendar;
    /**
     * Built on first use and reused; its list adapter is created once, in onCreated, from mQQList.
     */
    private XPopupBottom mXPopupBottomQQ;

    /**
     * Filled once in initView by splitting the stored "sidebarQQ" string on commas. An empty
     * stored string still yields one "" entry, because String.split returns the whole input when
     * no separator is found.
     */
    private List<String> mQQList = new ArrayList<>();

    //切换栏
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//切换栏数组
    /**
     * Order matters: index 0 maps to isOpen "1" and index 1 to isOpen "0" in the tab listener.
     */
    private String[] mTitles = {"全部直播", "我的直播"};

    /**
     * Kept as fields and rebound on each creation and show of the filter popup. The calendar's
     * selection handler reads both of them to check the range, whichever field it is filling.
     */
    private TextView mTvStartTime;//开始时间
    private TextView mTvEndTime;//结束时间

    //日历
    private int mYear;
    /**
     * mYear, mMonth and mDay hold the last calendar selection. Every selection event writes them,
     * including events not caused by a tap.
     */
    private int mMonth;
    private int mDay;
    /**
     * Reused for every launched activity; each launch builds a fresh Intent before filling it.
     */
    private Intent mIntent;

    @Override
    protected MyLiveContract.Presenter initPresenter() {
        // The presenter gets this activity as its view. It is asked for getUserlivenewlist and
        // AddUserLiveRecord, and the list result is handled by the getUserlivenewlist callback
        // below.
        return new MyLivePresenter(this);
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initView() {
        // This trial check reads the same stored userName that initRecyclerView uses to pick the
        // empty-view text.
        if (SPStaticUtils.getString("userName").equals("trial_demo")) {
            isTry = "1";
        } else {
            isTry = "";
        }

        //切换栏 0=全部直播 1=我的直播
        SPStaticUtils.put("isOpen", isOpen);
        // Adds one entry per title with both icon ids 0, so the tab count follows mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setCurrentTab(0);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tab restarts at 1 and keeps the keyword and the current filters, except
                // that "我的直播" clears the charge filter, whose panel is hidden there.
                if (position == 0) {
                    mPageNum = 1;
                    isOpen = "1";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                } else {
                    mPageNum = 1;
                    isOpen = "0";
                    chargeStatus = "";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                }
            }

            // Tapping the active tab repeats the query from page 1 for that tab. Unlike
            // onTabSelect, it leaves chargeStatus as it is.
            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    mPageNum = 1;
                    isOpen = "1";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                } else {
                    mPageNum = 1;
                    isOpen = "0";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                }
            }
        });


        // The first request sends an empty keyword and the default filters, so it asks for page 1
        // of the first tab. Its handler needs mMyLiveNewAdapter, which is created further down in
        // initView.
        mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, "", liveStatus, chargeStatus, startTime, endTime);
        //刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1500) closes the header after 1500 ms as a fallback, while the
                // response handler also calls finishRefresh().
                mSmartRefreshLayout.finishRefresh(1500);
                getCommonRefresh();
            }
        });
        //加载监听
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same fallback for the footer. getCommonMore then advances mPageNum and requests
                // the next page.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });

        //初始化直播列表
        initRecyclerView();
        //软件盘监听，搜索监听
        mEtWordKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers the search, so one press sends one
                // request rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isSearch = true;
                    getCommonRefresh();
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });

        // An empty "sidebarQQ" value still adds one "" entry, which is why show() also checks the
        // stored string.
        String[] instal_icons = SPStaticUtils.getString("sidebarQQ").split(",");
        for (int i = 0; i < instal_icons.length; i++) {
            mQQList.add(instal_icons[i]);
        }
    }

    /**
     * Restarts paging at page 1 with the current tab, filters and trimmed keyword.
     * Pull-to-refresh, the Enter key and the search button all use it.
     */
    private void getCommonRefresh() {
        mPageNum = 1;
        mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
    }

    /**
     * Asks for the next page with the same filters. The response is appended because mPageNum is
     * then above 1.
     */
    private void getCommonMore() {
        mPageNum++;
        mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; the response handler fills the list through setNewData.
        mMyLiveNewAdapter = new MyLiveNewAdapter(R.layout.item_home_live, null);
        mRecyclerView.setAdapter(mMyLiveNewAdapter);
        //动画
        mMyLiveNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // false makes the fade-in run every time a row is bound, not only the first time it
        // appears.
        mMyLiveNewAdapter.isFirstOnly(false);

        // The adapter shows this view whenever its data is empty. For the trial account the text
        // tells the user to log in instead of saying there are no sessions.
        View viewEmpty = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        ImageView mIvNo = viewEmpty.findViewById(R.id.iv_no);
        TextView mTvContent = viewEmpty.findViewById(R.id.tv_content);
        if (SPStaticUtils.getString("userName").equals("trial_demo")) {
            mIvNo.setImageResource(R.drawable.icon_no_live_permissions);
            mTvContent.setText("当前账号为试用账号或未登录状态\n请登录后查看我的直播");
        } else {
            mIvNo.setImageResource(R.drawable.icon_empty_list3);
            mTvContent.setText("~暂无最新直播~");
        }
        mMyLiveNewAdapter.setEmptyView(viewEmpty);
    }

    @OnClick({R.id.iv_back, R.id.iv_filter, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                showXPopupFilter(view);
                break;
            case R.id.tv_search:
                // The button hides the keyboard but does not set isSearch. Its response therefore
                // goes through the page-1 path, which finishes refresh and load-more and rebinds
                // the item click handler.
                KeyboardUtils.hideSoftInput(mTvSearch);
                getCommonRefresh();
                break;
        }
    }

    private void showXPopupFilter(View v) {
        // Created once and anchored to the view it was first opened from.
        if (mXPopupPartShadowFilter == null) {
            mXPopupPartShadowFilter = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(v)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupFilter(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            // Views are bound on each show as well as on creation, so the charge
                            // section follows the tab that is current when the popup opens.
                            initXPopupFilter(popupView);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new XPopupPartShadow(mContext, R.layout.item_popupwindow_my_live));
        }
        mXPopupPartShadowFilter.show();
    }

    /**
     * Finds the popup's controls and wires them. Calling it again replaces the earlier listeners,
     * because each setter keeps a single listener. The check state is never set from liveStatus or
     * chargeStatus, so the boxes keep whatever ticks they had.
     */
    private void initXPopupFilter(BasePopupView popupView) {
        LinearLayout mLlChargeStatus = popupView.findViewById(R.id.ll_charge_status);//收费状态展示 只在全部直播页面展示
        // The charge section is visible only for isOpen "1"; on the other tab the confirm handler
        // discards any charge ticks anyway.
        if (isOpen.equals("1")) {
            mLlChargeStatus.setVisibility(View.VISIBLE);
        } else {
            mLlChargeStatus.setVisibility(View.GONE);
        }
        CheckBox mCbLiveStatus1 = popupView.findViewById(R.id.cb_live_status1);
        CheckBox mCbLiveStatus2 = popupView.findViewById(R.id.cb_live_status2);
        CheckBox mCbLiveStatus3 = popupView.findViewById(R.id.cb_live_status3);
        CheckBox mCbLiveStatus4 = popupView.findViewById(R.id.cb_live_status4);
        CheckBox mCbChargeStatus1 = popupView.findViewById(R.id.cb_charge_status1);
        CheckBox mCbChargeStatus2 = popupView.findViewById(R.id.cb_charge_status2);
        CheckBox mCbChargeStatus3 = popupView.findViewById(R.id.cb_charge_status3);
        mTvStartTime = popupView.findViewById(R.id.tv_start_time);
        mTvEndTime = popupView.findViewById(R.id.tv_end_time);
        TextView mTvReset = popupView.findViewById(R.id.tv_reset);
        TextView mTvDetermine = popupView.findViewById(R.id.tv_determine);

        // Toggling a box only recolours its text: orange when ticked, gray otherwise. The filter
        // values are read only when the confirm button is pressed.
        mCbLiveStatus1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//直播状态1
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbLiveStatus1.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbLiveStatus1.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCbLiveStatus2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//直播状态2
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbLiveStatus2.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbLiveStatus2.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCbLiveStatus3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//直播状态3
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbLiveStatus3.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbLiveStatus3.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCbLiveStatus4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//直播状态4
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbLiveStatus4.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbLiveStatus4.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCbChargeStatus1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//收费状态1
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbChargeStatus1.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbChargeStatus1.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCbChargeStatus2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//收费状态2
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbChargeStatus2.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbChargeStatus2.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        mCbChargeStatus3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//收费状态3
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbChargeStatus3.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    mCbChargeStatus3.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        // Both date fields open the same calendar and pass it the field it should fill.
        mTvStartTime.setOnClickListener(new View.OnClickListener() {//日历展示
            @Override
            public void onClick(View v) {
                showXPopupCalendar(mTvStartTime);
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {//日历展示
            @Override
            public void onClick(View v) {
                showXPopupCalendar(mTvEndTime);
            }
        });
        // Reset only clears the popup's controls. liveStatus, chargeStatus and the dates keep
        // their values, and no request is sent until confirm is pressed.
        mTvReset.setOnClickListener(new View.OnClickListener() {//重置
            @Override
            public void onClick(View v) {
                mCbLiveStatus1.setChecked(false);
                mCbLiveStatus2.setChecked(false);
                mCbLiveStatus3.setChecked(false);
                mCbLiveStatus4.setChecked(false);
                mCbChargeStatus1.setChecked(false);
                mCbChargeStatus2.setChecked(false);
                mCbChargeStatus3.setChecked(false);
                mTvStartTime.setText("");
                mTvEndTime.setText("");
            }
        });
        mTvDetermine.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                // Box 1 maps to "1", box 2 to "0", box 3 to "2" and box 4 to "3". For example,
                // with boxes 1 and 3 ticked, "0123" becomes "123" (box 2 drops "0") and then "12"
                // (box 4 drops "3").
                liveStatus = "0123";
                // Charge boxes 1 to 3 map to "0", "1" and "2". For example, with only box 2
                // ticked, "012" becomes "12" and then "1".
                chargeStatus = "012";
                //未勾选的状态从筛选串中去掉
                if (!mCbLiveStatus1.isChecked()) {
                    liveStatus = liveStatus.replace("1", "");
                }
                if (!mCbLiveStatus2.isChecked()) {
                    liveStatus = liveStatus.replace("0", "");
                }
                if (!mCbLiveStatus3.isChecked()) {
                    liveStatus = liveStatus.replace("2", "");
                }
                if (!mCbLiveStatus4.isChecked()) {
                    liveStatus = liveStatus.replace("3", "");
                }
                if (!mCbChargeStatus1.isChecked()) {
                    chargeStatus = chargeStatus.replace("0", "");
                }
                if (!mCbChargeStatus2.isChecked()) {
                    chargeStatus = chargeStatus.replace("1", "");
                }
                if (!mCbChargeStatus3.isChecked()) {
                    chargeStatus = chargeStatus.replace("2", "");
                }
                // Dates are taken as the raw field text, so a field cleared by reset sends "".
                startTime = mTvStartTime.getText().toString();
                endTime = mTvEndTime.getText().toString();
                if (isOpen.equals("0")) {//最新直播才需要判断收费状态
                    chargeStatus = "";
                }
                // A confirmed filter always restarts at page 1, so its response replaces the list.
                mPageNum = 1;
                mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), "" + mPageNum, isOpen, isTry,
                        mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
            }
        });
    }

    /**
     * Builds a new calendar popup on each call, bound to the field it should fill.
     */
    private void showXPopupCalendar(TextView mTvTime) {
        mXPopupCenterCalendar = (XPopupCenter) new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupCalendar(popupView, mTvTime);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // However the calendar closes, the cached filter popup is shown again with
                        // its fields intact.
                        mXPopupPartShadowFilter.show();
                    }
                })
                .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_calendar));
        mXPopupCenterCalendar.show();
    }

    /**
     * Shows the current date in the header and lets the user page through months. The selection
     * handler writes the picked date into mTvTime and closes the calendar only when the range
     * check passes.
     */
    private void initXPopupCalendar(BasePopupView popupView, TextView mTvTime) {
        ImageView mIvLeftPage = popupView.findViewById(R.id.iv_left_page);
        ImageView mIvRightPage = popupView.findViewById(R.id.iv_right_page);
        TextView mTvYears = popupView.findViewById(R.id.tv_years);
        TextView mTvMonth = popupView.findViewById(R.id.tv_month);
        TextView mTvDay = popupView.findViewById(R.id.tv_day);
        TextView mTvToday = popupView.findViewById(R.id.tv_today);
        CalendarView mCalendarView = popupView.findViewById(R.id.calendar_view);
        // The header starts at the calendar's current day, not at any date already in the field.
        mTvYears.setText("" + mCalendarView.getCurYear());
        mTvMonth.setText("" + mCalendarView.getCurMonth());
        mTvDay.setText("" + mCalendarView.getCurDay());
        mIvLeftPage.setOnClickListener(new View.OnClickListener() {//上个月
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre(true);
            }
        });
        mIvRightPage.setOnClickListener(new View.OnClickListener() {//下个月
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext(true);
            }
        });
        mTvToday.setOnClickListener(new View.OnClickListener() {//今天
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent(true);
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                LogUtils.e("onCalendarOutOfRange：" + calendar.getDay());
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Every selection event updates the shared year, month and day and the header,
                // whether or not it came from a tap.
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();
                mTvYears.setText("" + mYear);
                mTvMonth.setText("" + mMonth);
                mTvDay.setText("" + mDay);
                // Only a tap fills the field or closes the calendar. Selections not made by a click
                // only update the header.
                if (isClick) {
                    // The field is written before the range check, so it keeps the picked date
                    // even when the check fails and the calendar stays open.
                    mTvTime.setText(mYear + "-" + mMonth + "-" + mDay);
                    // If only start is empty, the end field was just filled, and the calendar
                    // closes without a check. If only end is empty, the start field was just
                    // filled, so start is compared with the picked date, which is its own value.
                    // Otherwise start is compared with end.
                    if (StringUtils.isEmpty(mTvStartTime.getText().toString()) || StringUtils.isEmpty(mTvEndTime.getText().toString())) {//判断是否有一个选择框没有时间
                        if (StringUtils.isEmpty(mTvStartTime.getText().toString())) {
                            popupView.dismiss();
                        } else {
                            // When BaseUtils.isDateOneBigger returns true, the toast is shown and
                            // the calendar stays open; when it returns false, the calendar closes.
                            if (BaseUtils.isDateOneBigger(mTvStartTime.getText().toString(), mYear + "-" + mMonth + "-" + mDay)) {
                                BaseUtils.showToast("结束时间不能大于开始时间");
                            } else {
                                popupView.dismiss();
                            }
                        }
                    } else {
                        if (BaseUtils.isDateOneBigger(mTvStartTime.getText().toString(), mTvEndTime.getText().toString())) {
                            BaseUtils.showToast("结束时间不能大于开始时间");
                        } else {
                            popupView.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Built on first use and only shown again afterwards.
     */
    private void showXPopupQQ() {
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

    /**
     * Binds the cancel button and the list of stored contact entries. A tap dismisses the popup
     * and then either copies the entry or opens a chat link for it.
     */
    private void initXPopupQQ(BasePopupView popupView) {
        TextView mTvCancel = popupView.findViewById(R.id.tv_cancel);
        RecyclerView mRecyclerView = popupView.findViewById(R.id.recycler_view);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        QQListAdapter QQListAdapter = new QQListAdapter(R.layout.item_qq_list, mQQList);
        mRecyclerView.setAdapter(QQListAdapter);
        QQListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // A stored type of "5" copies the tapped entry to the clipboard. Any other type
                // builds a chat URI from the entry and opens it.
                if (SPStaticUtils.getString("sidebarQQType").equals("5")) {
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

    /**
     * Shows a two-button notice naming what the viewer lacks access to, using the label passed by
     * the item click handler. The first button opens WebViewActivity with status "7" when the
     * stored "sidebarQQType" is "3" or "4", and otherwise leads to the contact list.
     */
    private void show(String name) {
        BaseYcDialog.showDialog("抱歉，此直播只针对开通该" + name + "的学员开放，请联系教务老师了解更多！", "联系老师", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();
                if (SPStaticUtils.getString("sidebarQQType").equals("3")
                        || SPStaticUtils.getString("sidebarQQType").equals("4")) {
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("status", "7");
                    startActivity(mIntent);
                } else {
                    // Both checks are needed: when the stored string is empty, mQQList still holds
                    // one "" entry, so its size alone does not catch that case.
                    if (mQQList.size() == 0 || StringUtils.isEmpty(SPStaticUtils.getString("sidebarQQ"))) {
                        BaseUtils.showToast("咨询老师不在哦！");
                    } else {
                        showXPopupQQ();
                    }
                }
            }
        });
    }


    /**
     * Older list callback required by MyLiveContract.View; this screen does nothing with its
     * result.
     */
    @Override
    public void getUserlivelist(UserLiveListBean bean) {
    }

    /**
     * Fills the list from a response. Search responses replace the list. Otherwise refresh and
     * load-more are finished, and the list is replaced or appended depending on mPageNum.
     */
    @Override
    public void getUserlivenewlist(UserLiveNewListBean bean) {
        // A keyboard search always replaces the whole list, whatever mPageNum is. The flag is
        // cleared so the next response follows the paging rules below.
        if (isSearch) {
            isSearch = false;
            mUserLiveNewList.clear();
            mUserLiveNewList.addAll(bean.getData().getLive());
            mMyLiveNewAdapter.setNewData(mUserLiveNewList);
        } else {
            mSmartRefreshLayout.finishRefresh();//结束刷新
            mSmartRefreshLayout.finishLoadMore();//结束加载
            // When mPageNum is 1 the list is replaced. Any higher value appends, so a load-more
            // after a refresh continues from the fresh first batch.
            if (mPageNum == 1) {
                mUserLiveNewList.clear();
                mUserLiveNewList.addAll(bean.getData().getLive());
            } else {
                mUserLiveNewList.addAll(bean.getData().getLive());
            }
            mMyLiveNewAdapter.setNewData(mUserLiveNewList);
            // Set again on each non-search response. It reads mUserLiveNewList at tap time, so it
            // works on the current rows.
            mMyLiveNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Status 0 only shows a toast. Values without a case do nothing.
                    switch (mUserLiveNewList.get(position).getLiveStatus()) {//直播状态  0=未开始 1=直播中 2=回放
                        case 0://未开始
                            BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                            break;
                        case 1://直播中
                            // A getIsLook() value of 1 allows viewing. Anything else falls through
                            // to the notice chosen by liveScene.
                            if (mUserLiveNewList.get(position).getIsLook() == 1) {//有观看权限
                                // Records the view with the channel id, the stored "umcId" and the
                                // item id, then logs in to the live channel through BaseLiveUtils.
                                mPresenter.AddUserLiveRecord(mUserLiveNewList.get(position).getChannelId(), SPStaticUtils.getString("umcId"), mUserLiveNewList.get(position).getId());
                                SPStaticUtils.put("isOnline", mUserLiveNewList.get(position).getIsOnline());
                                String nickName;
                                if (StringUtils.isEmpty(SPStaticUtils.getString("nickName"))) {
                                    // Fallback name: the first 8 digits of the current time in
                                    // milliseconds. For example, 1234567890123 gives "12345678".
                                    nickName = ("" + TimeUtils.getNowMills()).substring(0, 8);
                                } else {
                                    nickName = SPStaticUtils.getString("nickName");
                                }
                                String head = SPStaticUtils.getString("userHead");
                                BaseLiveUtils.loginLive(LiveListActivity.this, mUserLiveNewList.get(position).getChannelId());
                            } else {//无观看权限
                                // liveScene values 1 to 5 each pass their own label to show(); any
                                // other value shows nothing.
                                switch (mUserLiveNewList.get(position).getLiveScene()) {
                                    case 1://课程
                                        show("课程");
                                        break;
                                    case 2://分组
                                        show("分组");
                                        break;
                                    case 3://商品
                                        show("商品");
                                        break;
                                    case 4://引流
                                        show("引流");
                                        break;
                                    case 5://班型
                                        show("班型");
                                        break;
                                }
                            }
                            break;
                        case 2://回放
                            if (mUserLiveNewList.get(position).getIsLook() == 1) {//有观看权限
                                // A replay is treated as not ready when getIsBackLive() is 2 or
                                // the video id is empty. Both cases show the same toast.
                                if (mUserLiveNewList.get(position).getIsBackLive() == 2) {//回放生成中
                                    BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                } else {
                                    if (StringUtils.isEmpty(mUserLiveNewList.get(position).getVideoId())) {
                                        BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                    } else {
                                        String nickName;
                                        if (StringUtils.isEmpty(SPStaticUtils.getString("nickName"))) {
                                            nickName = ("" + TimeUtils.getNowMills()).substring(0, 8);
                                        } else {
                                            nickName = SPStaticUtils.getString("nickName");
                                        }
                                        // If getIntoLiveBack() is empty or any value other than
                                        // "0", PlayVideoPolyvActivity opens with the replay id as
                                        // "vId". If it is "0", BaseLiveUtils.loginPlayback is
                                        // called with the channel and replay ids instead.
                                        if (StringUtils.isEmpty(mUserLiveNewList.get(position).getIntoLiveBack())) {
                                            mIntent = new Intent(LiveListActivity.this, PlayVideoPolyvActivity.class);
                                            mIntent.putExtra("playType", "live");
                                            mIntent.putExtra("vId", mUserLiveNewList.get(position).getReplayId());
                                            mIntent.putExtra("title", mUserLiveNewList.get(position).getTitle());
                                            mIntent.putExtra("channelId", mUserLiveNewList.get(position).getChannelId());
                                            mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                                            mIntent.putExtra("nickName", nickName);
                                            mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                                            startActivity(mIntent);
                                        } else {
                                            if (mUserLiveNewList.get(position).getIntoLiveBack().equals("0")) {//(0登录回放  其他直接回放)
                                                BaseLiveUtils.loginPlayback(LiveListActivity.this, mUserLiveNewList.get(position).getChannelId(), mUserLiveNewList.get(position).getReplayId());
                                            } else {
                                                mIntent = new Intent(LiveListActivity.this, PlayVideoPolyvActivity.class);
                                                mIntent.putExtra("playType", "live");
                                                mIntent.putExtra("vId", mUserLiveNewList.get(position).getReplayId());
                                                mIntent.putExtra("title", mUserLiveNewList.get(position).getTitle());
                                                mIntent.putExtra("channelId", mUserLiveNewList.get(position).getChannelId());
                                                mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                                                mIntent.putExtra("nickName", nickName);
                                                mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                                                startActivity(mIntent);
                                            }
                                        }
                                    }
                                }
                            } else {//无观看权限
                                switch (mUserLiveNewList.get(position).getLiveScene()) {
                                    case 1://课程
                                        show("课程");
                                        break;
                                    case 2://分组
                                        show("分组");
                                        break;
                                    case 3://商品
                                        show("商品");
                                        break;
                                    case 4://引流
                                        show("引流");
                                        break;
                                    case 5://班型
                                        show("班型");
                                        break;
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Result of the view record sent from the item click; this screen takes no action on it.
     */
    @Override
    public void AddUserLiveRecord(BaseBean bean) {

    }

    @Override
    public void AddUserBackLiveRecord(BaseBean bean) {

    }
}
