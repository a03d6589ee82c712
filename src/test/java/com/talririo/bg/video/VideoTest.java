package com.talririo.bg.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Helpers of the video tests: the course card's video entries, rows by text, playing time, dialogs. */
@Config(qualifiers = "w360dp-h1000dp")
abstract class VideoTest extends AppTest {
    Activity main;
    /** The controller of the screen the last open() started (to pause it as leaving does). */
    ActivityController<? extends Activity> screen;

    /** utilcode keeps its preferences, and the download table and the downloaders are singletons: start clean. */
    @Before
    public void clean() throws Exception {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
        reset(PolyvDownloadSQLiteHelper.class, "sqLiteHelper");
        reset(EventBus.class, "defaultInstance");     // screens of earlier tests are still subscribed
        reset(PolyvSDKClient.class, "sInstance");
        Field map = PolyvDownloaderManager.class.getDeclaredField("DOWNLOADERS");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Signs in as the student (course 2001) and opens the course tab. */
    void courseTab() {
        main = signIn("student", "123456");
        tab(1);
        waitFor("the course list", () -> find(main, R.id.iv_i_know) != null);
        run(300);
    }

    void tab(int n) {
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > n);
        tabs.getChildAt(n).performClick();
        idle();
    }

    /** Taps the n-th video entry of the course card (0 lectures, 1 review class) and opens the screen. */
    <T extends Activity> T videoEntry(int n, Class<T> type) {
        ViewPager2 pager = ((Banner) shown(main.getWindow().getDecorView(), R.id.banner)).getViewPager2();
        RecyclerView cards = (RecyclerView) pager.getChildAt(0);
        waitFor("the card's videos", () -> {
            RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(pager.getCurrentItem());
            RecyclerView videos = card == null ? null : card.itemView.findViewById(R.id.recycler_view_video);
            if (videos != null && videos.getAdapter() != null && videos.getAdapter().getItemCount() > n) {
                videos.scrollToPosition(n);          // the card shows one entry at a time
            }
            return videos != null && videos.findViewHolderForAdapterPosition(n) != null;
        });
        View card = cards.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        ((RecyclerView) card.findViewById(R.id.recycler_view_video)).findViewHolderForAdapterPosition(n).itemView.performClick();
        return open(type);
    }

    /** The shown view with the id under the root (the home tab keeps its hidden banner), or null. */
    static View shown(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the app to start a screen of the class and starts it. */
    <T extends Activity> T open(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        screen = Robolectric.buildActivity(type, found[0]).setup();
        current = screen.get();
        return type.cast(current);
    }

    /** Lets the simulated player run for the given seconds (the main looper's clock). */
    void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with exactly this text in the activity's window (popups included), or null. */
    View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static View text(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    void tapRow(Activity activity, String text) {
        View[] row = new View[1];
        waitFor("row " + text, () -> (row[0] = row(activity.getWindow().getDecorView(), text)) != null);
        row[0].performClick();
        idle();
    }

    /** The shown list row (a RecyclerView's child) with a text view showing exactly the text, or null. */
    static View row(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getParent() instanceof RecyclerView && text(view, text) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of a view of the activity. */
    static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog of BaseYcDialog and returns its title. */
    String dialogTitle() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps the confirm button of the latest dialog. */
    void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }
}
