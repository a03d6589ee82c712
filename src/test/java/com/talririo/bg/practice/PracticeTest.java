package com.talririo.bg.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.youth.banner.Banner;

/** Helpers of the practice job tests: the course tab's practice entries, list rows and pager pages. */
public abstract class PracticeTest extends AppTest {

    /** Signs in as the student, opens the course tab (course 2001) and taps the n-th practice entry of its card. */
    protected <T extends Activity> T openPractice(int entry, Class<T> screen) {
        Activity main = signIn("student", "123456");
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("the course list", () -> find(main, R.id.iv_i_know) != null);
        run(300);
        ViewPager2 cards = ((Banner) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.banner)).getViewPager2();
        View card = ((RecyclerView) cards.getChildAt(0)).findViewHolderForAdapterPosition(cards.getCurrentItem()).itemView;
        ((RecyclerView) card.findViewById(R.id.recycler_view_practice)).findViewHolderForAdapterPosition(entry).itemView.performClick();
        return follow(screen);
    }

    /** A shown TextView with the text, in the activity's window (popups included), or null. */
    protected View text(Activity activity, String text) {
        run(50);
        return text(activity.getWindow().getDecorView(), text);
    }

    private View text(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    protected View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected void clickText(Activity activity, String text) {
        View view = text(activity, text);
        assertNotNull("no text " + text, view);
        view.performClick();
        run(300);
    }

    /** A view of the pager's page at the position (bound once the pager has scrolled there). */
    protected View page(Activity activity, int position, int id) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager)).getChildAt(0);
        waitFor("page " + position, () -> ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem() == position
                && pages.findViewHolderForAdapterPosition(position) != null);
        run(300);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Picks options on the page, as the user taps them. */
    protected void pick(Activity activity, int position, int... options) {
        for (int option : options) {
            page(activity, position, option).performClick();
        }
        run(300);
    }

    /** Writes a subjective answer on the page (the field only keeps text typed while focused). */
    protected void write(Activity activity, int position, String answer) {
        EditText field = (EditText) page(activity, position, R.id.et_content_zg);
        field.requestFocus();
        field.setText(answer);
    }

    protected String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
