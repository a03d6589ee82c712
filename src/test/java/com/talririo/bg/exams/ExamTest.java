package com.talririo.bg.exams;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.mock_test.MockTestActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;

/** Helpers of the exam job tests: the course tab's exam entries, the paper lists, handing in. */
abstract class ExamTest extends AppTest {

    /** Signs in as the student and opens the course tab's entry (模拟考试 / 期末考试). */
    MockTestListActivity exams(String entry) {
        courseTab("student");
        return entry(entry);
    }

    /** Taps the course tab's entry (模拟考试 / 期末考试) and waits for the papers. */
    MockTestListActivity entry(String entry) {
        waitFor("the entry " + entry, () -> text(main, entry) != null);
        row(text(main, entry)).performClick();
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

    String text(RecyclerView list, int n, int id) {
        return textOf(row(list, n), id);
    }

    /** Hands in from the answer sheet; returns the confirmation's title. */
    String handIn(Activity exam) {
        click(exam, R.id.ll_answer_sheet);
        find(exam, R.id.tv_finish_up_job).performClick();
        return confirm();
    }
}
