package com.talririo.bg.practice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.youth.banner.Banner;

import org.robolectric.annotation.Config;

/** Helpers of the practice tests: the course tab's practice entries, list rows, pager pages. A tall screen lays out every row. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class PracticeTest extends AppTest {

    /** Signs in as the student, opens the course tab (course 2001) and taps the n-th practice entry of its card. */
    protected <T extends Activity> T openPractice(int entry, Class<T> screen) {
        FragmentActivity main = signIn("student", "123456");
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("the course list", () -> find(main, R.id.iv_i_know) != null);
        run(300);
        ViewPager2 cards = ((Banner) main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.banner)).getViewPager2();
        View card = ((RecyclerView) cards.getChildAt(0)).findViewHolderForAdapterPosition(cards.getCurrentItem()).itemView;
        ((RecyclerView) card.findViewById(R.id.recycler_view_practice)).findViewHolderForAdapterPosition(entry).itemView.performClick();
        return follow(screen);
    }

    /** The list row (a RecyclerView's child) showing the text, or null. */
    protected View row(Activity activity, String text) {
        run(50);
        View view = text(activity.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
    /** A view of the pager's page at the position, once the pager shows it. */
    protected View page(Activity activity, int position, int id) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor("page " + position, () -> pager.getCurrentItem() == position && pages.findViewHolderForAdapterPosition(position) != null);
        run(300);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps options on the page. */
    protected void pick(Activity activity, int position, int... options) {
        for (int option : options) {
            page(activity, position, option).performClick();
        }
        run(300);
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
