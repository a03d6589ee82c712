/*
 * Shows a paged list of live sessions with two tabs, a keyword box, a filter popup with a date
 * picker, and click handling that routes each item to live entry, replay or a contact dialog. Each
 * UI event updates the shared query fields (mPageNum, isOpen, isTry, the keyword, liveStatus,
 * chargeStatus, startTime, endTime) and then calls the presenter's getUserlivenewlist with all
 * nine values. The presenter answers through the view method of the same name, which replaces or
 * appends mUserLiveNewList and rebinds the adapter. isSearch is a one-shot flag that sends a
 * response down the replace-only branch. The calendar popup writes dates into the filter popup's
 * text fields, and the confirm button reads them from there.
 */
package com.talririo.bg.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.MyLiveNewAdapter;
import com.talririo.bg.ui.adapter.QQListAdapter;
import com.talririo.bg.ui.javascript.WebViewActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseLiveUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.util.BaseYcDialog;
import com.talririo.bg.widget.StatusBarHeightView;
import com.talririo.bg.widget.TabEntity;
import com.talririo.bg.widget.XPopupBottom;
import com.talririo.bg.widget.XPopupCenter;
import com.talririo.bg.widget.XPopupPartShadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：最新直播
 */
public class MyLiveNewFragment extends BaseFragment<MyLiveContract.Presenter> implements MyLiveContract.View {
    @BindView(R.id.bar_view)
    StatusBarHeightView mBarView;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.et_word_key)
    EditText mEtWordKey;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Anchor for the filter popup. onViewClicked passes this view to showXPopupFilter, and the
     * popup is positioned against it.
     */
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    /**
     * Built on the first filter click and reused afterwards. Closing a calendar popup calls show
     * on it, so it has to exist before any calendar opens; this holds because the calendar can
     * only be reached from inside this popup.
     */
    private XPopupPartShadow mXPopupPartShadowFilter;
    /**
     * Rebuilt on every showXPopupCalendar call, so each date pick gets a new popup and a new
     * calendar view.
     */
    private XPopupCenter mXPopupCenterCalendar;
    /**
     * Reassigned each time the filter popup is initialised. They hold either empty text or an
     * unpadded year-month-day date. The calendar reads both of them to validate a pick, and the
     * confirm button copies them into startTime and endTime.
     */
    private TextView mTvStartTime, mTvEndTime;
    /**
     * Shared by every navigation in this class and overwritten before each startActivity.
     */
    private Intent mIntent;
    private MyLiveNewAdapter mMyLiveNewAdapter;

    /**
     * Backing list handed to the adapter. Item clicks index into it by adapter position, so it
     * must hold exactly what the adapter shows.
     */
    private List<UserLiveNewListBean.DataBean.LiveBean> mUserLiveNewList = new ArrayList<>();
    /**
     * 1-based page number, sent to the presenter as a string. It is reset to 1 by refreshes, tab
     * changes and filter confirms, and raised only by load-more.
     */
    private int mPageNum = 1;
    /**
     * "1" when the stored user name is the trial name checked in initView, otherwise empty. It is
     * sent unchanged with every request.
     */
    private String isTry = "";
    /**
     * "1" while the first tab is active and "0" for the second. It starts at "0" to match
     * setCurrentTab(1), and every change is also written to the "isOpen" preference.
     */
    private String isOpen = "0";
    /**
     * Digits of the selected live states, built by the confirm button. It stays empty until a
     * filter is confirmed.
     */
    private String liveStatus = "";
    /**
     * Digits of the selected charge states. It is forced to empty whenever isOpen is "0".
     */
    private String chargeStatus = "";
    /**
     * Copied from the popup date fields on confirm. It is empty when no date was picked.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Set before a search or filter request and cleared by the response handler. While it is set,
     * the response replaces the list instead of following the paging rules.
     */
    private boolean isSearch = false;

    /**
     * Last date selected in any calendar popup. Selection writes it, and it is used to build the
     * text placed in a date field.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    //qq列表
    private List<String> mQQList = new ArrayList<>();
    /**
     * Built once on the first contact request and reused after that. Its list adapter is attached
     * only when the popup is first created.
     */
    private XPopupBottom mXPopupBottomQQ;

    /**
     * Filled from mTitles in order, so tab position 0 is the first title and position 1 the
     * second. The tab listeners rely on this order.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"全部直播", "我的直播" };

    /**
     * The presenter receives this fragment as its view and answers through the
     * getUserlivenewlist(UserLiveNewListBean) callback below.
     */
    @Override
    protected MyLiveContract.Presenter initPresenter() {
        return new MyLivePresenter(this);
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_my_live_new;
    }

    /**
     * Order matters here: isTry is decided before the first request because that request sends it,
     * and the tabs are set up before the tab listener can fire. The response handler uses
     * mMyLiveNewAdapter, which initRecyclerView creates further down.
     */
    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        //试用账号标记
        if (SPStaticUtils.getString("userName").equals("zkttest")) {
            isTry = "1";
        } else {
            isTry = "";
        }

        // Stores the starting tab state so the "isOpen" preference matches the tab shown on first
        // display.
        SPStaticUtils.put("isOpen", isOpen);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        // Opens on the second tab, which is the isOpen "0" state set in the field initialiser.
        mCommonTabLayout.setCurrentTab(1);
        // Both callbacks restart at page 1 and send the current trimmed keyword and filters.
        // isSearch is not set, so the response takes the normal branch, which replaces the list
        // because mPageNum is 1.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Position 0 keeps chargeStatus as it is. Position 1 clears it, because the charge
                // filter only applies when isOpen is "1".
                if(position == 0){
                    mPageNum = 1;
                    isOpen = "1";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                }else{
                    mPageNum = 1;
                    isOpen = "0";
                    chargeStatus = "";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                }

            }

            // Same requests as onTabSelect. In this callback the position-1 branch leaves
            // chargeStatus unchanged.
            @Override
            public void onTabReselect(int position) {

                if(position == 0){
                    mPageNum = 1;
                    isOpen = "1";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                }else{
                    mPageNum = 1;
                    isOpen = "0";
                    SPStaticUtils.put("isOpen", isOpen);
                    mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
                }

            }
        });

        //请求直播列表
        mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, "", liveStatus, chargeStatus, startTime, endTime);

        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 1.5 s whatever the network does. A successful
                // normal response closes it sooner through finishRefresh.
                mSmartRefreshLayout.finishRefresh(1500);
                getCommonRefresh();
            }
        });

        //上拉加载
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same 1.5 s fallback for the load-more footer. getCommonMore then asks for the
                // next page.
                mSmartRefreshLayout.finishLoadMore(1500);
                getCommonMore();
            }
        });


        initRecyclerView();

        //点击确定键
        mEtWordKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN means one Enter press sends one request, not one for
                // down and another for up. Returning false lets the EditText handle the key as
                // usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isSearch = true;
                    getCommonRefresh();
                }
                return false;
            }

        });


        //添加qq号
        String qq = SPStaticUtils.getString("sidebarQQ");
        // With an empty "sidebarQQ" preference, split returns a single empty string, so mQQList
        // gets one empty entry. show() therefore also checks the preference itself before offering
        // the list.
        String[] qqNumbers = qq.split(",");
        for (int i = 0; i < qqNumbers.length; i++) {
            mQQList.add(qqNumbers[i]);
        }
    }


    /**
     * Restarts paging with the current keyword and filters. Used by pull-to-refresh, Enter, the
     * search button and onResume.
     */
    private void getCommonRefresh() {
        mPageNum = 1;
        mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
    }

    /**
     * Incrementing first means a response with mPageNum above 1 is appended to the list.
     */
    private void getCommonMore() {
        mPageNum++;
        mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);
    }

    /**
     * Reloads page 1 every time the fragment resumes, so returning from a player or web page shows
     * fresh data. On first display this runs in addition to the request sent from initView.
     */
    @Override
    public void onResume() {
        getCommonRefresh();
        super.onResume();
    }

    /**
     * The adapter starts with null data. The empty view is shown until a response calls setNewData
     * with a non-empty list.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyLiveNewAdapter = new MyLiveNewAdapter(R.layout.item_home_live, null);
        mRecyclerView.setAdapter(mMyLiveNewAdapter);
        // With isFirstOnly(false), the fade-in plays every time an item is bound, not only the
        // first time.
        mMyLiveNewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mMyLiveNewAdapter.isFirstOnly(false);

        //设置空布局
        View itemEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        ImageView ivNo = itemEmptyView.findViewById(R.id.iv_no);
        TextView tvContent = itemEmptyView.findViewById(R.id.tv_content);
        // A trial account gets the no-permission image and a prompt to log in. Every other account
        // gets the generic empty-list image and text.
        if (SPStaticUtils.getString("userName").equals("zkttest")) {
            ivNo.setImageResource(R.drawable.icon_no_live_permissions);
            tvContent.setText("当前账号为试用账号或未登录状态\n请登录后查看我的直播");
        } else {
            ivNo.setImageResource(R.drawable.icon_empty_list3);
            tvContent.setText("~暂无最新直播~");
        }
        mMyLiveNewAdapter.setEmptyView(itemEmptyView);
    }

    @OnClick({R.id.tv_search, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_filter:
                showXPopupFilter(view);
                break;

            case R.id.tv_search:
                // The search button does not set isSearch, so its response goes through the normal
                // branch. That branch still replaces the list because getCommonRefresh sets
                // mPageNum to 1.
                KeyboardUtils.hideSoftInput(mTvSearch);
                //请求直播列表
                getCommonRefresh();

                break;
        }
    }

    /**
     * The popup is anchored to the view that opened it the first time. Both onCreated and onShow
     * call initXPopupFilter, so listeners and the visibility of the charge row are applied again
     * on every show using the current isOpen.
     */
    private void showXPopupFilter(View view) {
        if (mXPopupPartShadowFilter == null) {
            mXPopupPartShadowFilter = (XPopupPartShadow) new XPopup.Builder(mContext)
                    .atView(view)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            initXPopupFilter(popupView);
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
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
     * Looks up the popup's widgets and wires them up. The charge-status row is visible only on the
     * isOpen "1" tab, which is also the only tab whose confirm keeps chargeStatus.
     */
    private void initXPopupFilter(BasePopupView popupView) {

        LinearLayout llChargeStatus = popupView.findViewById(R.id.ll_charge_status);
        if (isOpen.equals("1")) {
            llChargeStatus.setVisibility(View.VISIBLE);
        } else {
            llChargeStatus.setVisibility(View.GONE);
        }


        final CheckBox cbLiveStatus1 = popupView.findViewById(R.id.cb_live_status1);
        final CheckBox cbLiveStatus2 = popupView.findViewById(R.id.cb_live_status2);
        final CheckBox cbLiveStatus3 = popupView.findViewById(R.id.cb_live_status3);
        final CheckBox cbLiveStatus4 = popupView.findViewById(R.id.cb_live_status4);

        final CheckBox cbChargeStatus1 = popupView.findViewById(R.id.cb_charge_status1);
        final CheckBox cbChargeStatus2 = popupView.findViewById(R.id.cb_charge_status2);
        final CheckBox cbChargeStatus3 = popupView.findViewById(R.id.cb_charge_status3);


        mTvStartTime = popupView.findViewById(R.id.tv_start_time);
        mTvEndTime = popupView.findViewById(R.id.tv_end_time);

        TextView tvReset = popupView.findViewById(R.id.tv_reset);
        TextView tvDetermine = popupView.findViewById(R.id.tv_determine);

        // Each check box recolours its own label: orange when checked, gray when unchecked. The
        // same pattern is repeated for all seven boxes.
        cbLiveStatus1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLiveStatus1.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbLiveStatus1.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });

        cbLiveStatus2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLiveStatus2.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbLiveStatus2.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        cbLiveStatus3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLiveStatus3.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbLiveStatus3.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        cbLiveStatus4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLiveStatus4.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbLiveStatus4.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });


        cbChargeStatus1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbChargeStatus1.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbChargeStatus1.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });

        cbChargeStatus2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbChargeStatus2.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbChargeStatus2.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
        cbChargeStatus3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbChargeStatus3.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    cbChargeStatus3.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });


        //开始时间-----------------------------------------------------------
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field to fill, so one calendar routine serves both the start date and
                // the end date.
                showXPopupCalendar(mTvStartTime);
            }
        });
        //结束时间-----------------------------------------------------------
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showXPopupCalendar(mTvEndTime);
            }
        });

        //重置-----------------------------------------------------------
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears only the popup's widgets. liveStatus, chargeStatus and the dates are not
                // changed until the confirm button rebuilds them.
                cbLiveStatus1.setChecked(false);
                cbLiveStatus2.setChecked(false);
                cbLiveStatus3.setChecked(false);
                cbLiveStatus4.setChecked(false);

                cbChargeStatus1.setChecked(false);
                cbChargeStatus2.setChecked(false);
                cbChargeStatus3.setChecked(false);

                mTvStartTime.setText("");
                mTvEndTime.setText("");

            }
        });
        //确定-----------------------------------------------------------
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is closed before the request so the list can be seen while the
                // response is loading.
                popupView.dismiss();

                isSearch = true;
                mPageNum = 1;



                // Starts from every code and removes the digit for each unchecked box. Live boxes
                // 1 to 4 map to "1", "0", "2", "3", and charge boxes 1 to 3 map to "0", "1", "2".
                // For example, with only live boxes 1 and 3 checked, "0123" loses "0" and "3" and
                // becomes "12". With no box checked, the result is empty.
                liveStatus = "0123";
                chargeStatus = "012";

                if (!cbLiveStatus1.isChecked()) {
                    liveStatus = liveStatus.replace("1", "");
                }if (!cbLiveStatus2.isChecked()) {
                    liveStatus = liveStatus.replace("0", "");
                }if (!cbLiveStatus3.isChecked()) {
                    liveStatus = liveStatus.replace("2", "");
                }if (!cbLiveStatus4.isChecked()) {
                    liveStatus = liveStatus.replace("3", "");
                }


                if (!cbChargeStatus1.isChecked()) {
                    chargeStatus = chargeStatus.replace("0", "");
                }if (!cbChargeStatus2.isChecked()) {
                    chargeStatus = chargeStatus.replace("1", "");
                }if (!cbChargeStatus3.isChecked()) {
                    chargeStatus = chargeStatus.replace("2", "");
                }

                // The text fields hold empty or unpadded year-month-day text, and it is sent
                // exactly as shown.
                startTime = mTvStartTime.getText().toString();
                endTime = mTvEndTime.getText().toString();

                // On the isOpen "0" tab, the charge filter is dropped even if its boxes were
                // checked. This matches the charge row being hidden there.
                if(isOpen.equals("0")){
                    chargeStatus = "";
                }


                // Sends page 1 with isSearch set, so the response replaces the list outright.
                mPresenter.getUserlivenewlist(SPStaticUtils.getString("userId"), mPageNum + "", isOpen, isTry, mEtWordKey.getText().toString().trim(), liveStatus, chargeStatus, startTime, endTime);



            }
        });


    }

    /**
     * tvTime is the field that a tapped date will fill. onDismiss calls show on the filter popup
     * again once the calendar closes.
     */
    private void showXPopupCalendar(TextView tvTime) {
        mXPopupCenterCalendar = (XPopupCenter) new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        initXPopupCalendar(popupView, tvTime);
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        mXPopupPartShadowFilter.show();
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                    }
                })
                .asCustom(new XPopupCenter(mContext, R.layout.item_popupwindow_calendar));
        mXPopupCenterCalendar.show();
    }

    /**
     * The three labels start at today's date from the calendar view and then follow every
     * selection, including ones made by scrolling.
     */
    private void initXPopupCalendar(BasePopupView popupView, TextView tvTime) {
        ImageView ivLeftPage = popupView.findViewById(R.id.iv_left_page);
        ImageView ivRightPage = popupView.findViewById(R.id.iv_right_page);

        final TextView tvYears = popupView.findViewById(R.id.tv_years);
        final TextView tvMonth = popupView.findViewById(R.id.tv_month);
        final TextView tvDay = popupView.findViewById(R.id.tv_day);
        TextView tvToday = popupView.findViewById(R.id.tv_today);
        final CalendarView calendarView = popupView.findViewById(R.id.calendar_view);
        tvYears.setText(calendarView.getCurYear() + "");
        tvMonth.setText(calendarView.getCurMonth() + "");
        tvDay.setText(calendarView.getCurDay() + "");
        //上一页
        ivLeftPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the calendar one page back, animated. Any date selected as a result is not
                // a click, so it updates only the labels.
                calendarView.scrollToPre(true);
            }
        });
        //下一页
        ivRightPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext(true);
            }
        });
        //今天
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps back to today. As with paging, the selection it causes does not fill a
                // field.
                calendarView.scrollToCurrent(true);

            }
        });


        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                // Out-of-range taps are only logged; no field changes.
                LogUtils.e("onCalendarOutOfRange：" + calendar.getDay());
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // These fields are shared by every calendar popup, so they always hold the most
                // recent selection from any of them.
                mYear = calendar.getYear();
                mMonth = calendar.getMonth();
                mDay = calendar.getDay();
                tvYears.setText(mYear + "");
                tvMonth.setText(mMonth + "");
                tvDay.setText(mDay + "");

                // The picked date is written into the field before validation, in year-month-day
                // form with no zero padding, so a rejected pick stays visible in the field.
                // Only a user tap can fill the field or close the calendar. Selections made by
                // scrolling or jumping to today just update the labels.
                if (isClick) {
                    tvTime.setText(mYear + "-" + mMonth + "-" + mDay);
                    // When both fields hold a date, the calendar stays open with a toast if
                    // isDateOneBigger(start, end) is true, and closes otherwise. An empty start
                    // field means the end field was just filled, so it closes without a check.
                    if (!StringUtils.isEmpty(mTvStartTime.getText().toString()) && !StringUtils.isEmpty(mTvEndTime.getText().toString())) {
                        if (BaseUtils.isDateOneBigger(mTvStartTime.getText().toString(), mTvEndTime.getText().toString())) {
                            BaseUtils.showToast("结束时间不能大于开始时间");
                        }else{
                            popupView.dismiss();
                        }
                    }else{
                        if(StringUtils.isEmpty(mTvStartTime.getText().toString())){
                            popupView.dismiss();
                        }else{
                            // Reaching this branch means the end field is empty, so the field just
                            // filled is the start field. It is compared with the picked date built
                            // the same way as at the top.
                            if (BaseUtils.isDateOneBigger(mTvStartTime.getText().toString(), mYear + "-" + mMonth + "-" + mDay)) {
                                BaseUtils.showToast("结束时间不能大于开始时间");
                            }else{
                                popupView.dismiss();
                            }
                        }
                    }

                }
            }
        });


    }


    /**
     * 观看回放
     */
    @Override
    public void AddUserBackLiveRecord(BaseBean baseBean) {

    }

    /**
     * 记录直播
     */
    @Override
    public void AddUserLiveRecord(BaseBean baseBean) {

    }

    @Override
    public void getUserlivelist(UserLiveListBean userLiveListBean) {

    }

    /**
     * Paging results come back here. The search branch always replaces the list, because searches
     * and filter confirms always ask for page 1.
     */
    @Override
    public void getUserlivenewlist(UserLiveNewListBean userLiveNewListBean) {

        if (isSearch) {
            isSearch = false;
            mUserLiveNewList.clear();
            mUserLiveNewList.addAll(userLiveNewListBean.getData().getLive());
            mMyLiveNewAdapter.setNewData(mUserLiveNewList);
        } else {

            // Both indicators are closed as soon as data arrives, earlier than the 1.5 s fallback
            // set by the listeners.
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();

            // Page 1 replaces the list and later pages append to it, so mPageNum must match the
            // page this response was requested for.
            if (mPageNum == 1) {
                mUserLiveNewList.clear();
                mUserLiveNewList.addAll(userLiveNewListBean.getData().getLive());
            } else {
                mUserLiveNewList.addAll(userLiveNewListBean.getData().getLive());
            }
            // The same list object is passed every time, so the adapter and the click handler read
            // one shared list.
            mMyLiveNewAdapter.setNewData(mUserLiveNewList);

            // The listener is set again on each normal response. It reads mUserLiveNewList at
            // click time, so it always sees the latest list.
            mMyLiveNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Status 0 only shows a toast. Status 1 enters the live room or explains the
                    // access limit. Status 2 opens a replay when one is ready. Any other value
                    // does nothing.
                    switch (mUserLiveNewList.get(position).getLiveStatus()) {
                        case 0:
                            //直播未开始
                            BaseUtils.showToast("直播未开始，开始前5分钟可进入直播间");
                            break;
                        case 1:
                            // isLook 1 records the visit through the presenter, stores the item's
                            // isOnline value in preferences and enters the channel. Otherwise
                            // liveScene 1 to 5 picks the word for the access dialog, and any other
                            // scene does nothing.
                            if (mUserLiveNewList.get(position).getIsLook() == 1) {
                                //记录直播
                                mPresenter.AddUserLiveRecord(mUserLiveNewList.get(position).getChannelId(), SPStaticUtils.getString("umcId"), mUserLiveNewList.get(position).getId());
                                SPStaticUtils.put("isOnline", mUserLiveNewList.get(position).getIsOnline());
                                BaseLiveUtils.loginLive(mActivity, mUserLiveNewList.get(position).getChannelId());
                            } else {
                                switch (mUserLiveNewList.get(position).getLiveScene()) {
                                    case 1:
                                        show("课程");
                                        break;
                                    case 2:
                                        show("分组");
                                        break;
                                    case 3:
                                        show("商品");
                                        break;
                                    case 4:
                                        show("引流");
                                        break;
                                    case 5:
                                        show("班型");
                                        break;
                                }
                            }
                            break;
                        case 2:
                            if (mUserLiveNewList.get(position).getIsLook() == 1) {
                                // An isBackLive of 2 or an empty videoId both give the same
                                // not-ready toast, so a replay opens only when neither holds.
                                if (mUserLiveNewList.get(position).getIsBackLive() == 2) {
                                    BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                } else {
                                    if (StringUtils.isEmpty(mUserLiveNewList.get(position).getVideoId())) {
                                        BaseUtils.showToast("直播生成中，生成完毕后可观看回放");
                                    } else {
                                        String testUserName = "";
                                        // Without a stored nickname, the player gets the first 8
                                        // digits of the current time in milliseconds. For example,
                                        // 1234567890123 becomes "12345678".
                                        if (StringUtils.isEmpty(SPStaticUtils.getString("nickName"))) {
                                            testUserName = ("" + TimeUtils.getNowMills()).substring(0, 8);
                                        } else {
                                            testUserName = SPStaticUtils.getString("nickName");
                                        }

                                        // An empty intoLiveBack or any value other than "0" opens
                                        // PlayVideoPolyvActivity with the replayId as "vId".
                                        // Exactly "0" hands the channel and replay ids to
                                        // BaseLiveUtils.loginPlayback.
                                        if (StringUtils.isEmpty(mUserLiveNewList.get(position).getIntoLiveBack())) {
                                            mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                                            mIntent.putExtra("playType", "live");
                                            mIntent.putExtra("vId", mUserLiveNewList.get(position).getReplayId());
                                            mIntent.putExtra("title", mUserLiveNewList.get(position).getTitle());
                                            mIntent.putExtra("channelId", mUserLiveNewList.get(position).getChannelId());
                                            mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                                            mIntent.putExtra("nickName", testUserName);
                                            mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                                            startActivity(mIntent);
                                        } else if (mUserLiveNewList.get(position).getIntoLiveBack().equals("0")) {
                                            BaseLiveUtils.loginPlayback(mActivity, mUserLiveNewList.get(position).getChannelId(), mUserLiveNewList.get(position).getReplayId());
                                        } else {
                                            mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                                            mIntent.putExtra("playType", "live");
                                            mIntent.putExtra("vId", mUserLiveNewList.get(position).getReplayId());
                                            mIntent.putExtra("title", mUserLiveNewList.get(position).getTitle());
                                            mIntent.putExtra("channelId", mUserLiveNewList.get(position).getChannelId());
                                            mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                                            mIntent.putExtra("nickName", testUserName);
                                            mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                                            startActivity(mIntent);
                                        }

                                    }
                                }
                            } else {
                                switch (mUserLiveNewList.get(position).getLiveScene()) {
                                    case 1:
                                        show("课程");
                                        break;
                                    case 2:
                                        show("分组");
                                        break;
                                    case 3:
                                        show("商品");
                                        break;
                                    case 4:
                                        show("引流");
                                        break;
                                    case 5:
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
     * Builds the access-denied dialog text around name. The contact button opens WebViewActivity
     * with status "7" when "sidebarQQType" is "3" or "4". Any other type shows the contact list if
     * one is configured, or a toast if not.
     */
    private void show(final String name) {
        BaseYcDialog.showDialog("抱歉，此直播只针对开通该" + name + "的学员开放，请联系教务老师了解更多！", "联系老师", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseYcDialog.dismissDialog();

                if (SPStaticUtils.getString("sidebarQQType").equals("3") || SPStaticUtils.getString("sidebarQQType").equals("4")) {
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("status", "7");
                    startActivity(mIntent);
                } else {
                    // Both checks are needed because an empty preference still leaves one empty
                    // entry in mQQList, as split does in initView.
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
     * Created on first use. Later calls only show it again, with the list and listeners set up
     * when it was created.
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
     * Cancel only closes the popup. A row tap closes it and then either copies the entry or opens
     * a chat for it, depending on "sidebarQQType".
     */
    private void initXPopupQQ(final BasePopupView popupView) {
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        QQListAdapter qqListAdapter = new QQListAdapter(R.layout.item_qq_list, mQQList);
        recyclerView.setAdapter(qqListAdapter);

        qqListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // Type "5" copies the number to the clipboard and confirms it with a toast.
                if (SPStaticUtils.getString("sidebarQQType").equals("5")) {
                    ClipboardUtils.copyText(mQQList.get(position));
                    BaseUtils.showToast("复制成功!");
                } else {
                    // Any type other than "5" builds an mqqwpa chat URI with the entry as uin. If
                    // no installed app handles the URI, startActivity throws; the error is caught
                    // and a toast asks the user to install the app.
                    try {
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + mQQList.get(position);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseUtils.showToast("请检查是否安装QQ");
                    }
                }

            }
        });


    }
}
