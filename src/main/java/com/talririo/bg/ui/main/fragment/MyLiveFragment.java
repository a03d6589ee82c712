/*
 * Shows a calendar of the signed-in user's lives, marks the days that have lives, and lists the
 * lives of the selected day. A presenter loads data by date range. On setup, and whenever the
 * selected year or month changes, the fragment first asks for the whole month (day 1 to the last
 * day from BaseUtils.getMonthOfDay) and then for the single selected day. Both replies arrive in
 * getUserlivelist, which tells them apart by whether the day list is non-empty. mYear, mMonth and
 * mDay hold the selection and feed both request dates and marked days. Calendar view-mode changes
 * and list scrolling switch the header colours and the list's elevation.
 */
package com.talririo.bg.ui.main.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talririo.bg.R;
import com.talririo.bg.base.BaseFragment;
import com.talririo.bg.model.UserLiveListBean;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.model.base.BaseBean;
import com.talririo.bg.ui.adapter.MyLiveAdapter;
import com.talririo.bg.ui.live_search.LiveSearchActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.util.BaseLiveUtils;
import com.talririo.bg.util.BaseUtils;
import com.talririo.bg.widget.StatusBarHeightView;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the presenter's view and listens to the calendar for day selection and for switches
 * between month and week view.
 */
public class MyLiveFragment extends BaseFragment<MyLiveContract.Presenter> implements MyLiveContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnViewChangeListener {


    @BindView(R.id.bar_view)
    StatusBarHeightView mBarView;
    @BindView(R.id.iv_left_page)
    ImageView mIvLeftPage;
    @BindView(R.id.tv_years)
    TextView mTvYears;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.iv_right_page)
    ImageView mIvRightPage;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.iv_calendar_search)
    ImageView mIvCalendarSearch;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    @BindView(R.id.calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.calendar_layout)
    CalendarLayout mCalendarLayout;

    /**
     * The selected date. initView seeds it from the calendar's current day, and onCalendarSelect
     * updates it. Values go into request strings without zero padding, so day 5 of month 3 gives
     * the suffix "-3-5".
     */
    private int mYear, mMonth, mDay;
    private MyLiveAdapter mMyLiveAdapter;
    private Intent mIntent;
    /**
     * True while the calendar shows the month grid. It starts true, onViewChange sets it, and the
     * scroll listener reads it so that it recolours the header only in week view.
     */
    private Boolean mIsMonthView = true;


    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_my_live;
    }

    @Override
    protected MyLiveContract.Presenter initPresenter() {
        return new MyLivePresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only pull-to-refresh is used; the list is not paged.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishRefresh(1500);
                mSmartRefreshLayout.finishRefresh(800);
                // A refresh reloads only the selected day's lives, with start and end both set to
                // the selected date; the month's marked days are not requested again.
                mPresenter.getUserlivelist(SPStaticUtils.getString("userId"), mYear + "-" + mMonth + "-" + mDay, mYear + "-" + mMonth + "-" + mDay);
                onResume();
            }
        });

        // The labels and the date fields are filled from the same calendar values, so the first
        // requests match the date shown.
        mTvYears.setText(mCalendarView.getCurYear() + "\u5e74");
        mTvMonth.setText(mCalendarView.getCurMonth() + "\u6708");
        mTvDay.setText(mCalendarView.getCurDay() + "\u65e5");
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();

        // Whole month first (marks the live days), then the selected day's lives
        mPresenter.getUserlivelist(SPStaticUtils.getString("userId"), mYear + "-" + mMonth + "-1", mYear + "-" + mMonth + "-" + BaseUtils.getMonthOfDay(mYear, mMonth));
        mPresenter.getUserlivelist(SPStaticUtils.getString("userId"), mYear + "-" + mMonth + "-" + mDay, mYear + "-" + mMonth + "-" + mDay);
        // The listeners are attached after the fields are seeded, so onCalendarSelect compares
        // against the current date and sends requests only when the selection differs.
        mCalendarView.setOnViewChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header turns white and the list gains elevation only in week view with a
                // non-zero getDistance result. onViewChange reverts this on return to month view.
                if (!mIsMonthView && getDistance() != 0) {
                    mLlState.setBackgroundColor(getResources().getColor(R.color.white));
                    mBarView.setBackgroundColor(getResources().getColor(R.color.white));
                    mCalendarView.setBackgroundColor(getResources().getColor(R.color.white));
                    mCalendarView.setWeeColor(getResources().getColor(R.color.white), getResources().getColor(R.color.gray));
                    // setElevation exists only from API 21 (LOLLIPOP).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mSmartRefreshLayout.setElevation(5);
                    }
                }
            }
        });
        initRecyclerView();
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, so the empty view shows until a day reply fills it
        // through setNewData.
        mMyLiveAdapter = new MyLiveAdapter(R.layout.item_my_live, null);
        mRecyclerView.setAdapter(mMyLiveAdapter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        mMyLiveAdapter.setEmptyView(view);
    }

    /**
     * Estimates the remaining scroll distance below the visible area from the first child's height.
     */
    private int getDistance() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager)
                mRecyclerView.getLayoutManager());
        // The first attached child's height stands for every row, so rows of different heights
        // make the estimate approximate.
        View last = mRecyclerView.getChildAt(0);
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int count = layoutManager.getItemCount();
        int height = mRecyclerView.getHeight();
        int judgeHeight = last.getHeight();
        layoutManager.getDecoratedBottom(last);
        // For example, with 10 items, first visible position 2, row height 100 and list height
        // 600, the result is (10 - 2 - 1) * 100 - 600 = 100.
        return (count - firstItem - 1) * judgeHeight - height;
    }

    /**
     * Builds a calendar-library day with only year, month and day set. Its toString serves as the
     * key in the map given to setSchemeDate.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }


    /**
     * The arrows page the calendar and "today" returns to the current date, all animated. Any
     * resulting selection reaches onCalendarSelect, the only place clicks lead to reloads. The
     * search icon opens LiveSearchActivity. The year, month and day labels are bound here but
     * match no case.
     */
    @OnClick({R.id.iv_calendar_search, R.id.iv_left_page, R.id.tv_years, R.id.tv_month, R.id.tv_day, R.id.iv_right_page, R.id.tv_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_page:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.tv_today:
                mCalendarView.scrollToCurrent(true);
                break;
            case R.id.iv_right_page:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.iv_calendar_search:
                ActivityUtils.startActivity(LiveSearchActivity.class);
                break;
        }
    }


    @Override
    public void getUserlivelist(UserLiveListBean bean) {
        // A reply with no lives gets a white background; otherwise the activity background colour
        // shows behind the list.
        if (bean.getResults().getLiveList().size() == 0) {
            mSmartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            mSmartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.activity_bg));
        }
        // A non-empty day list marks the month's live days; otherwise the result is the selected day's lives
        if (bean.getResults().getDayList().size() != 0) {
            // Each day number becomes a marked date in the month currently held in mYear/mMonth,
            // so a month reply must arrive while those fields still name the requested month.
            Map<String, Calendar> map = new HashMap<>();
            map.clear();
            for (int i = 0; i < bean.getResults().getDayList().size(); i++) {
                // The key and the value are two equal Calendar objects built from the same day;
                // the key is the value's toString.
                map.put(getSchemeCalendar(mYear, mMonth, bean.getResults().getDayList().get(i)).toString(),
                        getSchemeCalendar(mYear, mMonth, bean.getResults().getDayList().get(i)));
            }
            mCalendarView.setSchemeDate(map);
        } else {
            // Replaces the list with this reply's lives; an empty list shows the empty view.
            mMyLiveAdapter.setNewData(bean.getResults().getLiveList());
            // The listener is set again on every day reply and captures this bean, so positions
            // index into the list just shown.
            mMyLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // liveStatus 0 shows a not-started toast, 1 enters the live room by channel
                    // id, and 2 plays the replay when it is ready. Other values do nothing.
                    switch (bean.getResults().getLiveList().get(position).getLiveStatus()) {
                        case 0:
                            BaseUtils.showToast("\u76f4\u64ad\u672a\u5f00\u59cb\uff0c\u5f00\u59cb\u524d5\u5206\u949f\u53ef\u8fdb\u5165\u76f4\u64ad\u95f4");
                            break;
                        case 1:
                            BaseLiveUtils.loginLive(mActivity, bean.getResults().getLiveList().get(position).getChannelId());
                            break;
                        case 2:
                            // The replay counts as not ready when isBackLive is 2 or the video id
                            // is empty; both cases show the same toast.
                            if (bean.getResults().getLiveList().get(position).getIsBackLive() == 2) {
                                BaseUtils.showToast("\u76f4\u64ad\u751f\u6210\u4e2d\uff0c\u751f\u6210\u5b8c\u6bd5\u540e\u53ef\u89c2\u770b\u56de\u653e");
                            } else if (StringUtils.isEmpty(bean.getResults().getLiveList().get(position).getVideoId())) {
                                BaseUtils.showToast("\u76f4\u64ad\u751f\u6210\u4e2d\uff0c\u751f\u6210\u5b8c\u6bd5\u540e\u53ef\u89c2\u770b\u56de\u653e");
                            } else {
                                // The player gets playType "live", the replayId as vId, the
                                // channel id, and the userId, nickName and userHead stored in
                                // SPStaticUtils.
                                mIntent = new Intent(mActivity, PlayVideoPolyvActivity.class);
                                mIntent.putExtra("playType", "live");
                                mIntent.putExtra("vId", bean.getResults().getLiveList().get(position).getReplayId());
                                mIntent.putExtra("channelId", bean.getResults().getLiveList().get(position).getChannelId());
                                mIntent.putExtra("userId", SPStaticUtils.getString("userId"));
                                mIntent.putExtra("nickName", SPStaticUtils.getString("nickName"));
                                mIntent.putExtra("userHead", SPStaticUtils.getString("userHead"));
                                startActivity(mIntent);
                            }
                            break;
                    }
                }
            });
        }
    }


    /**
     * The contract also declares this callback; this fragment takes no action on it.
     */
    @Override
    public void getUserlivenewlist(UserLiveNewListBean bean) {

    }

    @Override
    public void AddUserLiveRecord(BaseBean bean) {
        LogUtils.e("\u76f4\u64ad\u7edf\u8ba1");
    }

    /**
     * The contract also declares this callback; this fragment takes no action on it.
     */
    @Override
    public void AddUserBackLiveRecord(BaseBean bean) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {
        mIsMonthView = isMonthView;
        if (isMonthView) {
            mLlState.setBackgroundColor(getResources().getColor(R.color.activity_bg));
            mBarView.setBackgroundColor(getResources().getColor(R.color.activity_bg));
            mCalendarView.setBackgroundColor(getResources().getColor(R.color.activity_bg));
            mCalendarView.setWeeColor(getResources().getColor(R.color.activity_bg), getResources().getColor(R.color.gray));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSmartRefreshLayout.setElevation(0);
            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // An out-of-range pick is only logged; the selection and the lists stay unchanged.
        LogUtils.e("onCalendarOutOfRange\uff1a" + calendar.getDay());
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Year or month changed: reload the month's live days and the selected day's lives
        if (mYear != calendar.getYear() || mMonth != calendar.getMonth()) {
            mYear = calendar.getYear();
            mMonth = calendar.getMonth();
            mDay = calendar.getDay();
            mPresenter.getUserlivelist(SPStaticUtils.getString("userId"), mYear + "-" + mMonth + "-1", mYear + "-" + mMonth + "-" + BaseUtils.getMonthOfDay(mYear, mMonth));
            mPresenter.getUserlivelist(SPStaticUtils.getString("userId"), mYear + "-" + mMonth + "-" + mDay, mYear + "-" + mMonth + "-" + mDay);
        }
        // Day changed: reload the selected day's lives
        if (mDay != calendar.getDay()) {
            mYear = calendar.getYear();
            mMonth = calendar.getMonth();
            mDay = calendar.getDay();
            mPresenter.getUserlivelist(SPStaticUtils.getString("userId"), mYear + "-" + mMonth + "-" + mDay, mYear + "-" + mMonth + "-" + mDay);
        }
        // The labels and fields are set on every call, even when the same day is picked again.
        mTvYears.setText(calendar.getYear() + "\u5e74");
        mTvMonth.setText(calendar.getMonth() + "\u6708");
        mTvDay.setText(calendar.getDay() + "\u65e5");
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();

    }
}
