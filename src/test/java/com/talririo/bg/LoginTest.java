package com.talririo.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.ui.main.MainActivity;

import org.junit.Test;

/** A04: log in with user name and password, through the splash, the login screen and the guide. */
public class LoginTest extends AppTest {

    @Test
    public void logsInAndReachesTheMainScreen() {
        MainActivity main = signIn("student", "123456");
        assertTrue(SPStaticUtils.getBoolean("isLogin"));
        assertEquals("1001", SPStaticUtils.getString("userId"));
        assertEquals("student", SPStaticUtils.getString("userName"));
        assertTrue(main != null);
    }
}
