package com.talririo.bg.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.main.MainActivity;

import org.junit.Test;

public class HomeProbeTest extends AppTest {
    @Test
    public void probe() {
        MainActivity main = signIn("student", "123456");
        waitFor("modules", () -> { LinearLayout l = (LinearLayout) find(main, R.id.ll_home_module); return l != null && l.getChildCount() > 0; });
        run(500);
        LinearLayout l = (LinearLayout) find(main, R.id.ll_home_module);
        System.out.println("PROBE modules=" + l.getChildCount());
        dump(main.getWindow().getDecorView(), "");
        com.tencent.smtt.sdk.WebView w = main.getWindow().getDecorView().findViewById(R.id.web_view);
        System.out.println("PROBE web url=" + (w == null ? null : w.getUrl()) + " view=" + (w == null ? null : w.getView()));
    }

    void dump(View v, String indent) {
        String id = ""; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println("PROBE " + indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
        if (v instanceof ViewGroup && indent.length() < 60) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
