package com.talririo.bg.practice;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;

import org.robolectric.annotation.Config;

/** Helpers of the practice tests: the course tab's practice entries, list rows, answers. A tall screen lays out every row. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class PracticeTest extends AppTest {

    /** Signs in as the student, opens the course tab (course 2001) and taps the n-th practice entry of its card. */
    protected <T extends Activity> T openPractice(int entry, Class<T> screen) {
        courseTab("student");
        cardEntry(R.id.recycler_view_practice, entry);
        return follow(screen);
    }

    /** The list row (a RecyclerView's child) showing the text, or null. */
    protected View row(Activity activity, String text) {
        run(50);
        return row(text(activity, text));
    }

    /** Writes a subjective answer on the page (the field keeps only text typed while focused). */
    protected void write(Activity activity, int position, String answer) {
        EditText field = (EditText) page(activity, position, R.id.et_content_zg);
        field.requestFocus();
        field.setText(answer);
    }

    /** Whether the student's rows of a table on the stand-in (wrong book, favorites) hold the question. */
    protected boolean holds(String table, String exerId) {
        return backend.where(table, "userId", "1001").stream().anyMatch(row -> row.get("exerId").getAsString().equals(exerId));
    }
}
