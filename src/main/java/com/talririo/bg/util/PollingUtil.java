package com.talririo.bg.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Ends the polling of a task: takes its pending runs off the main thread's queue.
 */
public class PollingUtil {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stops the polling of this task. A task that is not polling (or null) changes nothing.
     */
    public void endPolling(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
