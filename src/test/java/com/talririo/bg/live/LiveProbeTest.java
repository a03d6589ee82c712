package com.talririo.bg.live;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.main.home_inner.live.LiveListActivity;

import org.junit.Test;

public class LiveProbeTest extends AppTest {
    @Test
    public void probe() {
        MainActivity main = signIn("student", "123456");
        waitFor("tabs", () -> ((ViewGroup) find(main, R.id.customize_tab)).getChildCount() == 4);
        ((ViewGroup) find(main, R.id.customize_tab)).getChildAt(2).performClick();
        run(300);
        run(3000);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("PROBE frag " + f + " hidden=" + f.isHidden());
            if (f instanceof com.talririo.bg.ui.main.fragment.MyLiveNewFragment) dump(f.getView(), "");
        }
    }

    void dump(View v, String indent) {
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("PROBE " + indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " hidden" : ""));
        if (v instanceof RecyclerView) {
            System.out.println("PROBE " + indent + " data=" + ((BaseQuickAdapter) ((RecyclerView) v).getAdapter()).getData().size());
        }
        if (v instanceof ViewGroup && indent.length() < 60) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
