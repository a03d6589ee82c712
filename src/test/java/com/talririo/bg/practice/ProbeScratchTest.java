package com.talririo.bg.practice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talririo.bg.R;
import org.junit.Test;

public class ProbeScratchTest extends PracticeTest {
    @Test
    public void probe() {
        long t0 = System.currentTimeMillis();
        android.app.Activity main = signIn("student", "123456");
        System.out.println("PROBE signin " + (System.currentTimeMillis() - t0));
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("the course list", () -> find(main, R.id.iv_i_know) != null);
        System.out.println("PROBE tab " + (System.currentTimeMillis() - t0));
        run(3000);
        View v = find(main, R.id.iv_i_know);
        while (v != null) { System.out.println("PROBE up " + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " shown=" + v.isShown() + " vis=" + v.getVisibility()); v = v.getParent() instanceof View ? (View) v.getParent() : null; }
        androidx.viewpager2.widget.ViewPager2 cards = ((com.youth.banner.Banner) find(main, R.id.banner)).getViewPager2();
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) cards.getChildAt(0);
        System.out.println("PROBE current " + cards.getCurrentItem() + " count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) { System.out.println("PROBE child " + rv.getChildAdapterPosition(rv.getChildAt(i))); dump(rv.getChildAt(i), "  "); }
        System.out.println("PROBE frags " + ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments());
    }

    void dump(View v, String indent) {
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("PROBE " + indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.isShown() ? "" : " notshown"));
        if (v instanceof ViewGroup && indent.length() < 80) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
