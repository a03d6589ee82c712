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

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Helpers of the video tests: the course card's video entries, rows by text, playing time. */
@Config(qualifiers = "w360dp-h1000dp")
abstract class VideoTest extends AppTest {
    ActivityController<? extends Activity> screen;

    /** The download table, the downloaders and the event bus outlive a test: start clean. */
    @Before
    public void clean() throws Exception {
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

    /** The student's course tab. */
    void courseTab() {
        courseTab("student");
    }

    /** Taps the n-th video entry of the course card (0 lectures, 1 review class) and opens the screen. */
    <T extends Activity> T videoEntry(int n, Class<T> type) {
        cardEntry(R.id.recycler_view_video, n);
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

    static View row(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), v -> v.getParent() instanceof RecyclerView && find(v, shows(text)) != null);
    }

    void tapRow(Activity activity, String text) {
        waitFor("row " + text, () -> row(activity, text) != null);
        row(activity, text).performClick();
        idle();
    }
}
