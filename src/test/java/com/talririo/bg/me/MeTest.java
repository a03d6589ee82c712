package com.talririo.bg.me;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.luozm.captcha.Captcha;
import com.luozm.captcha.PositionInfo;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.main.MainActivity;
import com.talririo.bg.ui.main.fragment.MeFragment;
import com.talririo.bg.ui.setting.SettingActivity;
import com.talririo.bg.util.BaseYcDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Helpers of the Me-area tests: the Me tab, texts, rows and dialogs on screen, the captcha, the SMS code. */
abstract class MeTest extends AppTest {

    /** SPStaticUtils keeps its preferences across the tests of a JVM: start from none. */
    @Before
    public void freshPreferences() {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
    }

    /** The dialogs' gate is static: open it for the next test. */
    @After
    public void closeDialogs() {
        BaseYcDialog.dismissDialog();
    }

    /** Signs in, opens the Me tab (the fourth) and waits for its menu; returns the tab's view. */
    View meTab(String user) {
        MainActivity main = signIn(user, "123456");
        ViewGroup bar = main.findViewById(R.id.customize_tab);
        waitFor("the tabs", () -> bar.getChildCount() > 3);
        bar.getChildAt(3).performClick();
        run(300);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                waitFor("the menu", () -> text(f.getView(), "设置") != null);
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    SettingActivity settings(String user) {
        clickRow(meTab(user), "设置");
        return follow(SettingActivity.class);
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /** The first text view on screen under root that shows exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row (of a list, or a fixed one) that shows the text, as a user taps it. */
    static void clickRow(View root, String text) {
        View view = text(root, text);
        assertNotNull("no row " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog that shows the text and confirms it. */
    void confirm(String text) {
        View[] shown = new View[1];
        waitFor("the dialog " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && text(d.getWindow().getDecorView(), text) != null) {
                    shown[0] = d.getWindow().getDecorView();
                }
            }
            return shown[0] != null;
        });
        shown[0].findViewById(R.id.tv_confirm).performClick();
    }

    void clickToast(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        waitForToast(toast);
    }

    /** Asks for an SMS code (get-code button, captcha) and reads it off the "phone" (the stand-in). */
    String smsCode(Activity a, String mobile) throws Exception {
        ShadowToast.reset();
        click(a, R.id.tv_get_verity_code);
        solveCaptcha(a);
        waitForToast("验证码已发送");
        synchronized (backend.data) {
            return backend.find("codes", "mobile", mobile).get("code").getAsString();
        }
    }

    /** Drags the captcha's piece onto the hole and lets go. */
    void solveCaptcha(Activity a) throws Exception {
        waitFor("the captcha", () -> find(a, R.id.captcha) != null && find(a, R.id.captcha).getWidth() > 0);
        Captcha captcha = (Captcha) find(a, R.id.captcha);
        View image = (View) field(captcha, "mImageView");
        int hole = ((PositionInfo) field(image, "mHole")).left;
        int start = ((PositionInfo) field(image, "mSwipe")).left;
        int range = image.getWidth() - (int) field(captcha, "mBlockSize");
        SeekBar bar = (SeekBar) captcha.getChildAt(2);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(Math.round((hole - start) * 10000f / range));
        drag.onStopTrackingTouch(bar);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A field of a user's row in the stand-in. */
    String user(String userId, String key) {
        synchronized (backend.data) {
            return backend.find("users", "userId", userId).get(key).getAsString();
        }
    }
}
