package com.talririo.bg.course;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the course tests: the course tab, its current card, lists, the picker and dialogs. */
abstract class CourseTab extends AppTest {
    MainActivity main;

    /** utilcode keeps its SharedPreferences object across tests: start each test signed out. */
    @Before
    public void signedOut() {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
    }

    /** Signs in and opens the footer's second tab, the course tab; waits for the course list. */
    void courseTab(String user) {
        main = signIn(user, "123456");
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("the course list", () -> find(main, R.id.iv_i_know) != null);
    }

    /** The card the course tab's banner shows (the home tab has a banner too). */
    View card() {
        ViewPager2 pager = ((Banner) find(main, R.id.course_learn).findViewById(R.id.banner)).getViewPager2();
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        waitFor("the card", () -> list.findViewHolderForAdapterPosition(pager.getCurrentItem()) != null);
        return list.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** Row n of a list inside a view, scrolled into sight. */
    View row(View parent, int listId, int n) {
        RecyclerView list = parent.findViewById(listId);
        list.scrollToPosition(n);
        run(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        assertNotNull("no row " + n, holder);
        return holder.itemView;
    }

    void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog and returns its title. */
    String dialogTitle() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_confirm));
    }

    /** Waits for the app to start a screen of the class; returns its intent (the screen is not started). */
    Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the course picker and returns its list. */
    RecyclerView picker() {
        tap(find(main, R.id.ll_choose_course));
        waitFor("the picker", () -> find(main, R.id.et_word_key) != null);
        View root = find(main, R.id.et_word_key);
        while (root.findViewById(R.id.recycler_view) == null) {
            root = (View) root.getParent();
        }
        return root.findViewById(R.id.recycler_view);
    }

    /** Taps the picker row of the course. */
    void pick(RecyclerView list, String courseName) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, R.id.recycler_view, i);
            TextView name = row.findViewById(R.id.tv_course_name);
            if (name != null && name.getText().toString().equals(courseName)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + courseName);
    }
}
