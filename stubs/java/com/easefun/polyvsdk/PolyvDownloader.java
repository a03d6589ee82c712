/* Stand-in for com.easefun.polyvsdk.PolyvDownloader (the Polyv VOD SDK, replaced because its player
 * needs ijkplayer native libraries). The Polyv service is not rebuilt, so a download is simulated:
 * a background thread advances the byte count of the video's stream in steps (resuming where a stop
 * left it), reports progress and speed, and at the end writes a small file for the vid and
 * definition into the download directory, which local playback then finds. Listeners are called on
 * the main thread. Written for this build. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PolyvDownloader {

    /** Number of progress steps of a whole download. */
    private static final int STEPS = 10;
    /** Time one step takes, in milliseconds. */
    private static final long STEP_MILLIS = 300;

    private final String vid;
    private final int bitrate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PolyvDownloadProgressListener progressListener;
    private IPolyvDownloaderProgressListener2 progressListener2;
    private IPolyvDownloaderSpeedListener speedListener;

    private volatile boolean downloading;
    /** Bumped on every start/stop, so an old thread knows it must end. */
    private volatile int generation;
    private long current;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener(PolyvDownloadProgressListener listener) {
        progressListener = listener;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        progressListener2 = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        speedListener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** Whether the video's file is already in the download directory. */
    boolean isDownloaded() {
        return PolyvSDKClient.getInstance().getVideoFile(vid, bitrate).exists();
    }

    public synchronized void start(Context context) {
        if (downloading) {
            return;
        }
        downloading = true;
        final int myGeneration = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(myGeneration);
            }
        }, "PolyvDownloader-" + vid + "-" + bitrate).start();
    }

    public synchronized void stop() {
        generation++;
        downloading = false;
    }

    /** Stops the download and deletes its file; returns whether nothing is left on disk. */
    public boolean deleteVideo() {
        stop();
        synchronized (this) {
            current = 0;
        }
        File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
        return !file.exists() || file.delete();
    }

    private void download(int myGeneration) {
        if (TextUtils.isEmpty(vid)) {
            fail(myGeneration, PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL, "vid is empty");
            return;
        }
        if (bitrate < 1 || bitrate > PolyvBitRate.getMaxBitRate()) {
            fail(myGeneration, PolyvDownloaderErrorReason.ErrorType.BITRATE_ERROR, "bitrate " + bitrate);
            return;
        }
        final long total = Video.DURATION_MILLIS / 1000 * 64L * 1024 * bitrate;
        File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
        if (file.exists()) {
            current = total;
        }
        long step = total / STEPS;
        while (current < total) {
            long begin = SystemClock.elapsedRealtime();
            SystemClock.sleep(STEP_MILLIS);
            if (myGeneration != generation) {
                return;
            }
            long done = Math.min(step, total - current);
            current += done;
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - begin);
            final int speed = (int) (done * 1000 / elapsed);
            final long now = current;
            post(myGeneration, new Runnable() {
                @Override
                public void run() {
                    if (speedListener != null) {
                        speedListener.onSpeed(speed);
                    }
                    if (progressListener != null) {
                        progressListener.onDownload(now, total);
                    }
                    if (progressListener2 != null) {
                        progressListener2.onDownload(now, total);
                    }
                }
            });
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            fail(myGeneration, PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NUll, "cannot create " + dir);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(("polyv video " + vid + " bitrate " + bitrate + " size " + total + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            fail(myGeneration, PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e.toString());
            return;
        }
        post(myGeneration, new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (progressListener != null) {
                    progressListener.onDownloadSuccess();
                }
                if (progressListener2 != null) {
                    progressListener2.onDownloadSuccess(bitrate);
                }
            }
        });
    }

    private void fail(int myGeneration, PolyvDownloaderErrorReason.ErrorType type, String message) {
        final PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(type, message);
        post(myGeneration, new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (progressListener != null) {
                    progressListener.onDownloadFail(reason);
                }
                if (progressListener2 != null) {
                    progressListener2.onDownloadFail(reason);
                }
            }
        });
    }

    /** Runs r on the main thread unless the download was stopped or restarted meanwhile. */
    private void post(final int myGeneration, final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (myGeneration == generation) {
                    r.run();
                }
            }
        });
    }
}
