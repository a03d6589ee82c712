/*
 * Runs the app's launcher activity under Robolectric for a set span of wall-clock time and moves
 * to each activity the app starts. It advances the main looper in 100 ms steps. Each time it moves
 * on, it saves a PNG of the screen being left, and it saves the last screen when time runs out, so
 * the shots are numbered in the order the screens appeared. An optional backend property is
 * written to the baseUrl preference before the first activity starts, so the app can read it from
 * its very first screen.
 */
package com.talririo.bg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric is the app's host here. It starts the manifest's launcher activity with the
 * real application class, lets the main looper run as time passes, follows each activity the app
 * starts, prints its name and saves a PNG of it under target/screens/. Everything else is the app's
 * own. Run: mvn -q test -Dtest=Launch [-Dbackend=http://127.0.0.1:8080/rest/] [-Dlaunch.seconds=8]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String backend = System.getProperty("backend", "");
        // An empty value is the default and leaves baseUrl as it is.
        if (!backend.isEmpty()) {
            SPStaticUtils.put("baseUrl", backend);
        }
        // This is wall-clock seconds (default 8). The loop measures real time, not Robolectric's
        // clock.
        long seconds = Long.getLong("launch.seconds", 8);
        // getLaunchIntentForPackage resolves the manifest's launcher activity, and start relies on
        // that intent naming a component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(intent);
        int shot = 0;
        long end = System.currentTimeMillis() + seconds * 1000;
        // Each pass moves the looper's clock 100 ms ahead but sleeps only 20 ms of real time. So 8
        // real seconds give at most 400 passes, which is at most 40 seconds of app time.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            // Starts made through the application are checked first, then starts made by the
            // current activity. At most one start is taken per pass.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            // Intents with no component are skipped, because start needs a class name to build the
            // activity.
            if (next != null && next.getComponent() != null) {
                // The outgoing screen is captured before the next one is built. The old activity
                // is left as it is, not finished.
                save(current, shot++);
                current = start(next);
            }
        }
        save(current, shot);
    }

    /**
     * Loads the class named by the intent's component and runs it through Robolectric's full setup
     * (create, start, resume, visible), so its views are laid out before any capture.
     */
    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getName());
        return activity;
    }

    /**
     * Draws the window's decor view into an ARGB bitmap of its current size and writes it as a PNG
     * under screens.dir (default target/screens). For example, index 2 of a class Foo becomes
     * 2-Foo.png.
     */
    private static void save(Activity activity, int index) throws Exception {
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions, so that screen is not saved.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        File file = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + file);
    }
}
