package com.talririo.bg.exams;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.mock_test.MockTestListActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the exam job tests: the course tab's exam entries, the paper lists, exam pages, dialogs. */
abstract class ExamTest extends AppTest {

    /** utilcode keeps its SharedPreferences object across the tests of a JVM: start each test signed out. */
    @Before
    public void signedOut() {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
    }

    /** Signs in as the student, taps the course tab's entry (模拟考试 / 期末考试) and waits for the papers. */
    MockTestListActivity exams(String entry) {
        Activity main = signIn("student", "123456");
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("the entry " + entry, () -> text(main, entry) != null);
        View row = text(main, entry);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        MockTestListActivity list = follow(MockTestListActivity.class);
        waitFor("the papers", () -> papers(list, 0) != null && papers(list, 0).getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list of a tab (0 已开放, 1 未开放), once its fragment shows. */
    RecyclerView papers(FragmentActivity list, int tab) {
        run(50);
        if (list.getSupportFragmentManager().getFragments().size() <= tab) {
            return null;
        }
        View view = list.getSupportFragmentManager().getFragments().get(tab).getView();
        return view == null ? null : view.findViewById(R.id.recycler_view);
    }

    /** Row n of a list, scrolled into view. */
    View row(RecyclerView list, int n) {
        list.scrollToPosition(n);
        waitFor("row " + n, () -> list.findViewHolderForAdapterPosition(n) != null);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The text of a view in row n of a list. */
    String text(RecyclerView list, int n, int id) {
        return ((TextView) row(list, n).findViewById(id)).getText().toString();
    }

    /** A shown TextView with the text in the activity's window, or null. */
    View text(Activity activity, String text) {
        run(50);
        return text(activity.getWindow().getDecorView(), text);
    }

    private static View text(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps option views of the exam page at the position, as the user does. */
    void pick(Activity exam, int position, int... options) {
        ViewPager2 pager = exam.findViewById(R.id.view_pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor("page " + position, () -> pager.getCurrentItem() == position && pages.findViewHolderForAdapterPosition(position) != null);
        run(300);
        for (int option : options) {
            pages.findViewHolderForAdapterPosition(position).itemView.findViewById(option).performClick();
        }
        run(300);
    }

    /** Waits for a dialog, taps its confirm button and returns its title. */
    String confirm() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        View ok = dialog.findViewById(R.id.tv_confirm);
        assertNotNull(ok);
        ok.performClick();
        run(100);
        return title;
    }
}
