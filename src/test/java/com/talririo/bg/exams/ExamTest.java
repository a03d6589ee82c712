package com.talririo.bg.exams;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.mock_test.MockTestActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the exam job tests: the course tab's exam entries, the paper lists, exam pages, dialogs. */
abstract class ExamTest extends AppTest {

    /** Signs in as the student, taps the course tab's entry (模拟考试 / 期末考试) and waits for the papers. */
    MockTestListActivity exams(String entry) {
        Activity main = signIn("student", "123456");
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("the entry " + entry, () -> text(main.getWindow().getDecorView(), entry) != null);
        View row = text(main.getWindow().getDecorView(), entry);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        return loaded(follow(MockTestListActivity.class));
    }

    MockTestListActivity loaded(MockTestListActivity list) {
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

    /** Taps 开始考试 on a paper of the open tab. */
    MockTestActivity startExam(MockTestListActivity list, int n) {
        row(papers(list, 0), n).findViewById(R.id.tv_start_exam).performClick();
        return follow(MockTestActivity.class);
    }

    /** Row n of a list, scrolled into view. */
    View row(RecyclerView list, int n) {
        list.scrollToPosition(n);
        waitFor("row " + n, () -> list.findViewHolderForAdapterPosition(n) != null);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    String text(RecyclerView list, int n, int id) {
        return ((TextView) row(list, n).findViewById(id)).getText().toString();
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

    /** Hands in from the answer sheet; returns the confirmation's title. */
    String handIn(Activity exam) {
        click(exam, R.id.ll_answer_sheet);
        find(exam, R.id.tv_finish_up_job).performClick();
        return confirm();
    }

    /** Waits for a dialog, taps its confirm button and returns its title. */
    String confirm() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        run(100);
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }
}
