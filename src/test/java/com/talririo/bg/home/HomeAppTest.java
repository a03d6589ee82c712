package com.talririo.bg.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the main-screen and home-tab tests. */
abstract class HomeAppTest extends AppTest {

    /** The home tab's module column once the page is drawn. */
    LinearLayout modules(Activity main) {
        waitFor("the home page", () -> find(main, R.id.ll_home_module) != null
                && ((ViewGroup) find(main, R.id.ll_home_module)).getChildCount() > 0);
        run(200);
        return (LinearLayout) find(main, R.id.ll_home_module);
    }

    /** Starts the web screen the app started and returns the URL its web view was given. */
    String webUrl(Class<?> type) {
        return ((com.tencent.smtt.sdk.WebView) start(started(type)).findViewById(R.id.web_view)).getUrl();
    }

    /** The content of a showing dialog that has the given view, or null. */
    static View shownDialog(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    JsonObject agency() {
        return backend.data.getAsJsonObject("agency");
    }
}
