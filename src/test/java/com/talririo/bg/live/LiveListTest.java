/*
 * Tests the live lists: the live tab's MyLiveNewFragment, and the LiveListActivity reached from
 * the home live module's 更多 link. Rows are compared through the adapter's data by title, in order,
 * so each expected list follows the order the backend returns. Search, load-more and the status
 * and date filters change the query. A tap is routed by the live's status and the student's rights
 * to the room, the replay player, a toast or a dialog. pickDay drives the calendar popup by month
 * arithmetic and cell text.
 */
package com.talririo.bg.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.model.UserLiveNewListBean;
import com.talririo.bg.ui.main.fragment.MyLiveNewFragment;
import com.talririo.bg.ui.main.home_inner.live.LiveListActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A23: find lives in the live tab and the home's live list (tabs, keyword, filters) and enter one. */
public class LiveListTest extends AppTest {

    @Test
    public void findsLivesInTheLiveTabAndTheHomeList() {
        signIn("student", "123456");
        tab(2);
        View[] tab = new View[1];
        // The live tab's fragment is attached later, so the wait scans the fragment list until a
        // MyLiveNewFragment with a view appears, keeping the last match in tab[0].
        waitFor("the live tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                tab[0] = f instanceof MyLiveNewFragment ? f.getView() : tab[0];
            }
            return tab[0] != null;
        });
        View live = tab[0];
        RecyclerView list = live.findViewById(R.id.recycler_view);
        // 我的直播 first: the lives the student may watch, newest first
        waitForRows(list, "新课导学", "考前串讲直播", "英语语法", "高数精讲");
        ((ViewGroup) ((ViewGroup) live.findViewById(R.id.common_tab_layout)).getChildAt(0)).getChildAt(0).performClick();
        // The first entry of common_tab_layout switches to the full list, which adds VIP班型答疑 to
        // the student's own lives.
        waitForRows(list, "新课导学", "VIP班型答疑", "考前串讲直播", "英语语法", "高数精讲");
        ((SmartRefreshLayout) live.findViewById(R.id.smart_refresh_layout)).autoLoadMore();   // page 2: no more
        // The same five rows must remain after loading more, which the keyword search below relies
        // on.
        run(300);
        ((EditText) live.findViewById(R.id.et_word_key)).setText("高数");
        live.findViewById(R.id.tv_search).performClick();                // a new query: page 1
        waitForRows(list, "高数精讲");

        tab(0);
        LiveListActivity lives = homeLives();
        RecyclerView rows = lives.findViewById(R.id.recycler_view);
        waitForRows(rows, "新课导学", "VIP班型答疑", "考前串讲直播", "英语语法", "高数精讲");
        ((SmartRefreshLayout) lives.findViewById(R.id.smart_refresh_layout)).autoLoadMore();   // page 2: no more
        run(300);
        type(lives, R.id.et_word_key, "高数");
        click(lives, R.id.tv_search);                                      // a new query: page 1
        waitForRows(rows, "高数精讲");
        // Clearing the keyword and pressing Enter searches from the keyboard and brings back the
        // full list.
        EditText key = lives.findViewById(R.id.et_word_key);
        key.setText("");
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForRows(rows, "新课导学", "VIP班型答疑", "考前串讲直播", "英语语法", "高数精讲");
        click(lives, R.id.iv_filter);
        ((CheckBox) find(lives, R.id.cb_live_status1)).setChecked(true); // 直播中
        // Confirming the filter with only the live-now box checked keeps the two lives in
        // progress.
        find(lives, R.id.tv_determine).performClick();
        waitForRows(rows, "VIP班型答疑", "考前串讲直播");
        // Row 1 of the filtered list is 考前串讲直播, whose room is opened.
        tapRow(rows, 1);
        Intent room = started(PLVLCCloudClassActivity.class);
        assertEquals("3100001", room.getStringExtra("channelId"));
        // Exactly one visit record, because this is the only live entered in the test.
        waitFor("the visit record", () -> backend.table("liveRecords").size() == 1);
    }

    /** A tap by live status and viewing rights: not started, no access, replay not ready, replay. */
    @Test
    public void routesATapByStatusAndRights() {
        LiveListActivity lives = openLiveList();
        RecyclerView rows = lives.findViewById(R.id.recycler_view);
        waitForRows(rows, "新课导学", "VIP班型答疑", "考前串讲直播", "英语语法", "高数精讲");
        // Indexes follow the five-row order above: 0 not started, 1 limited to a class type, 3
        // replay not ready, 4 replay. Row 2 is not tapped.
        tapRow(rows, 0);
        assertEquals("直播未开始，开始前5分钟可进入直播间", latestToast());
        tapRow(rows, 1);
        assertEquals("抱歉，此直播只针对开通该班型的学员开放，请联系教务老师了解更多！", dialogTitle());
        // Cancelling closes the dialog before the next tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        tapRow(rows, 3);
        assertEquals("直播生成中，生成完毕后可观看回放", latestToast());
        tapRow(rows, 4);
        Intent replay = started(PlayVideoPolyvActivity.class);
        // A replay opens the player in the "live" play type with the replay video's id.
        assertEquals("live", replay.getStringExtra("playType"));
        assertEquals("r8002", replay.getStringExtra("vId"));
    }

    /** The date range from the calendar: an end before the start is refused; the range narrows the list. */
    @Test
    public void refusesAnEndBeforeTheStartAndFiltersByDate() {
        LiveListActivity lives = openLiveList();
        RecyclerView rows = lives.findViewById(R.id.recycler_view);
        waitForRows(rows, "新课导学", "VIP班型答疑", "考前串讲直播", "英语语法", "高数精讲");
        click(lives, R.id.iv_filter);
        find(lives, R.id.tv_start_time).performClick();
        // The start date 2026-3-1 is picked, and a valid pick closes the calendar.
        pickDay(lives, 2026, 3, 1);
        assertNull("the calendar closes", find(lives, R.id.calendar_view));
        find(lives, R.id.tv_end_time).performClick();
        // An end of 2026-2-20 falls before the start, so it is refused with a toast and the
        // calendar stays open for another pick.
        pickDay(lives, 2026, 2, 20);
        assertEquals("结束时间不能大于开始时间", latestToast());
        assertNotNull("the calendar stays open", find(lives, R.id.calendar_view));
        pickDay(lives, 2026, 3, 1);
        assertNull(find(lives, R.id.calendar_view));
        // Dates show as year-month-day without zero padding.
        assertEquals("2026-3-1", ((TextView) find(lives, R.id.tv_end_time)).getText().toString());
        find(lives, R.id.tv_determine).performClick();
        // The one-day range on 2026-3-1 keeps only VIP班型答疑 and 考前串讲直播.
        waitForRows(rows, "VIP班型答疑", "考前串讲直播");
    }

    private LiveListActivity openLiveList() {
        signIn("student", "123456");
        return homeLives();
    }

    /** The home's live module, its "更多". */
    private LiveListActivity homeLives() {
        // The home modules may still be loading, so the link is looked up again until it exists.
        waitFor("the home's lives", () -> moreOf(main.getWindow().getDecorView(), "直播课堂") != null);
        moreOf(main.getWindow().getDecorView(), "直播课堂").performClick();
        return follow(LiveListActivity.class);
    }

    private void waitForRows(RecyclerView list, String... titles) {
        // Passes only when the adapter's titles equal the given titles in the same order and
        // count. Calling it with no titles waits for an empty list.
        waitFor("rows " + Arrays.toString(titles), () -> {
            List<String> shown = new ArrayList<>();
            // Every row is cast to LiveBean; any other row type throws inside the wait.
            for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                shown.add(((UserLiveNewListBean.DataBean.LiveBean) row).getTitle());
            }
            return shown.equals(Arrays.asList(titles));
        });
    }

    private void tapRow(RecyclerView list, int position) {
        // run(100) lets the click's handler show its toast, dialog or activity before the test
        // reads it.
        row(list, position).performClick();
        run(100);
    }

    /** The "更多" of the home module with the given title. */
    private View moreOf(View view, String title) {
        // Matches a head title TextView with exactly this text, then climbs its ancestors to the
        // first one holding a tv_more_head. This way the 更多 link of the same module is returned,
        // not another module's.
        if (view.getId() == R.id.tv_head_title && title.contentEquals(((TextView) view).getText())) {
            for (View p = view; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p.findViewById(R.id.tv_more_head) != null) {
                    return p.findViewById(R.id.tv_more_head);
                }
            }
        }
        // Depth-first over the children in order; the first match wins and null means no module
        // has that title.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = moreOf(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pages the open calendar popup to the month and taps the day (days 2..22 or the 1st: unique in the grid). */
    private void pickDay(Activity activity, int year, int month, int day) {
        run(50);                                                // the popup opens on the next message
        TextView shownYear = (TextView) find(activity, R.id.tv_years);
        TextView shownMonth = (TextView) find(activity, R.id.tv_month);
        // The month distance as year*12+month: from a shown 2026/1 to 2026/3 gives steps 2, so the
        // right arrow is clicked twice. A negative value pages left.
        int steps = year * 12 + month - Integer.parseInt(shownYear.getText().toString()) * 12
                - Integer.parseInt(shownMonth.getText().toString());
        for (int i = 0; i < Math.abs(steps); i++) {
            find(activity, steps < 0 ? R.id.iv_left_page : R.id.iv_right_page).performClick();
        }
        ViewGroup calendar = (ViewGroup) find(activity, R.id.calendar_view);
        // Row 0 of the calendar is skipped. The rows after it are scanned cell by cell, and the
        // first cell whose text equals the day is clicked, hence the rule that the day must be
        // unique in the grid.
        for (int r = 1; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                if (String.valueOf(day).contentEquals(((TextView) week.getChildAt(c)).getText())) {
                    week.getChildAt(c).performClick();
                    run(100);
                    return;
                }
            }
        }
        // Reached only when no cell of the shown month has that day number.
        throw new AssertionError("no day " + day);
    }
}
