package com.talririo.bg.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task again and again on a Handler at a fixed interval until endPolling is called with
 * the same task.
 */
public class PollingUtil {

    private final Handler mHandler;
    /** The repeating wrapper posted for each task. */
    private final Map<Runnable, Runnable> mTasks = new HashMap<>();

    public PollingUtil() {
        this(new Handler(Looper.getMainLooper()));
    }

    public PollingUtil(Handler handler) {
        mHandler = handler;
    }

    /**
     * Starts running the task every interval milliseconds; runImmediately also runs it once now.
     * Starting a task that is already polling restarts its timing.
     */
    public void startPolling(final Runnable runnable, final long interval, boolean runImmediately) {
        endPolling(runnable);
        Runnable repeating = new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mHandler.postDelayed(this, interval);
            }
        };
        mTasks.put(runnable, repeating);
        if (runImmediately) {
            runnable.run();
        }
        mHandler.postDelayed(repeating, interval);
    }

    /**
     * Stops the polling of this task. A task that is not polling (or null) changes nothing.
     */
    public void endPolling(Runnable runnable) {
        Runnable repeating = mTasks.remove(runnable);
        if (repeating != null) {
            mHandler.removeCallbacks(repeating);
        }
    }
}
