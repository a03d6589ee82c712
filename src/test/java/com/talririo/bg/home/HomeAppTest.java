package com.talririo.bg.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;

/** Helpers of the main-screen and home-tab tests: the home modules, rows by text, started screens. */
abstract class HomeAppTest extends AppTest {

    /** utilcode keeps its SharedPreferences object across tests: start each test signed out. */
    @Before
    public void clearPreferences() {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
    }

    /** The home tab's module column once the home page has been drawn. */
    protected LinearLayout modules(Activity main) {
        waitFor("the home page", () -> find(main, R.id.ll_home_module) != null
                && ((ViewGroup) find(main, R.id.ll_home_module)).getChildCount() > 0);
        run(200);
        return (LinearLayout) find(main, R.id.ll_home_module);
    }

    /** The first text view under root that shows exactly this text, or null. */
    protected static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (or grid cell) that shows the text, as a user taps it. */
    protected void clickRow(View root, String text) {
        View view = text(root, text);
        assertNotNull("no row " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void clickText(View root, String text) {
        TextView view = text(root, text);
        assertNotNull("no text " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen the app starts, which must be of the given class. */
    protected Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> (found[0] = nextStarted()) != null);
        org.junit.Assert.assertEquals(type.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** The URL the screen's web view was given. */
    protected static String webUrl(Activity activity) {
        return ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web_view)).getUrl();
    }

    /** The content of a showing dialog that has the given view, or null. */
    protected static View shownDialog(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    protected JsonObject agency() {
        return backend.data.getAsJsonObject("agency");
    }
}
