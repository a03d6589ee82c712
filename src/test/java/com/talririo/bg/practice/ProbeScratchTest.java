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
        run(1000);
        dump(main.getWindow().getDecorView(), "");
    }

    void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("PROBE " + indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.isShown() ? "" : " notshown"));
        if (v instanceof ViewGroup && indent.length() < 80) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
