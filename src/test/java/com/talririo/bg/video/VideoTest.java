package com.talririo.bg.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Helpers of the video tests: the course card's video entries, rows by text, playing time, dialogs. */
@Config(qualifiers = "w360dp-h1000dp")
abstract class VideoTest extends AppTest {
    Activity main;
    ActivityController<? extends Activity> screen;

    /** Preferences, the download table, the downloaders and the event bus outlive a test: start clean. */
    @Before
    public void clean() throws Exception {
        String baseUrl = SPStaticUtils.getString("baseUrl");
        SPStaticUtils.clear();
        SPStaticUtils.put("baseUrl", baseUrl);
        for (Class<?> type : new Class<?>[]{PolyvDownloadSQLiteHelper.class, EventBus.class, PolyvSDKClient.class}) {
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() == type && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field map = PolyvDownloaderManager.class.getDeclaredField("DOWNLOADERS");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    void courseTab() {
        main = signIn("student", "123456");
        tab(1);
        waitFor("the course list", () -> find(main, R.id.iv_i_know) != null);
        run(300);
    }

    void tab(int n) {
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("the tabs", () -> tabs.getChildCount() > n);
        tabs.getChildAt(n).performClick();
        idle();
    }

    /** Taps the n-th video entry of the course card (0 lectures, 1 review class) and opens the screen. */
    <T extends Activity> T videoEntry(int n, Class<T> type) {
        ViewPager2 pager = ((Banner) find(main.getWindow().getDecorView(), v -> v.getId() == R.id.banner)).getViewPager2();
        RecyclerView[] videos = new RecyclerView[1];
        waitFor("the card's videos", () -> {
            RecyclerView.ViewHolder card = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
            videos[0] = card == null ? null : card.itemView.findViewById(R.id.recycler_view_video);
            if (videos[0] != null && videos[0].getAdapter() != null && videos[0].getAdapter().getItemCount() > n) {
                videos[0].scrollToPosition(n);
            }
            return videos[0] != null && videos[0].findViewHolderForAdapterPosition(n) != null;
        });
        videos[0].findViewHolderForAdapterPosition(n).itemView.performClick();
        return open(type);
    }

    <T extends Activity> T open(Class<T> type) {
        Intent[] found = new Intent[1];
        await("start of " + type.getSimpleName(), () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : found[0];
            }
            return found[0] != null;
        });
        screen = Robolectric.buildActivity(type, found[0]).setup();
        return type.cast(current = screen.get());
    }

    /** The simulated player and downloader run on the main looper's clock. */
    void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits running only what is due now: the player's and the downloader's clock stands still. */
    void await(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); sleep(10)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
        }
    }

    /** The first shown view under the root that matches, or null. */
    static View find(View view, Predicate<View> match) {
        View found = view.isShown() && match.test(view) ? view : null;
        for (int i = 0; found == null && view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), match);
        }
        return found;
    }

    static Predicate<View> shows(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    static View text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), shows(text));
    }

    static View row(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && find(v, shows(text)) != null);
    }

    void tapRow(Activity activity, String text) {
        waitFor("row " + text, () -> row(activity, text) != null);
        row(activity, text).performClick();
        idle();
    }

    String dialogTitle() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);     // not the loading one
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }
}
