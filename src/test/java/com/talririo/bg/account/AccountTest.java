package com.talririo.bg.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SPStaticUtils;
import com.luozm.captcha.Captcha;
import com.luozm.captcha.PositionInfo;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.login.LoginActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Helpers of the account job tests: the login screen, toasts, the slider captcha, the SMS code. */
abstract class AccountTest extends AppTest {

    /** SPStaticUtils keeps its preferences object across the tests of a JVM: start from none. */
    @Before
    public void freshPreferences() {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
    }

    /** The splash, then the login screen with the privacy policy accepted. */
    LoginActivity openLogin() {
        launch();
        run(2100);
        LoginActivity login = follow(LoginActivity.class);
        acceptPrivacy(login);
        return login;
    }

    void clickToast(Activity a, int id, String toast) {
        ShadowToast.reset();
        click(a, id);
        waitForToast(toast);
    }

    void tick(Activity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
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

    /** Drags the captcha's piece onto the hole (whose place the user sees) and lets go. */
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
}
