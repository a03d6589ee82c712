package com.talririo.bg.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.talririo.bg.R;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.setting.SettingActivity;

import org.junit.Test;

/** A31–A33: the Me tab, personal info, the sign-in screen. */
public class MeJobsTest extends MeTest {

    @Test
    public void a31TheMeTabShowsTheUserAndTheServerModules() {
        MainActivity main = meTab("student");
        waitFor("the name", () -> "小明".equals(((TextView) find(main, R.id.tv_name)).getText().toString()));
        waitFor("the modules", () -> text(main.getWindow().getDecorView(), "报考指南") != null);
        assertNotNull(text(main.getWindow().getDecorView(), "消息通知"));
        clickRow(main, "设置");
        follow(SettingActivity.class);
    }
}
