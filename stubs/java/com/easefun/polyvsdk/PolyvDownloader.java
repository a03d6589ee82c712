/* Stand-in for com.easefun.polyvsdk.PolyvDownloader (the Polyv VOD SDK, replaced because its player
 * needs ijkplayer native libraries). The Polyv service is not rebuilt, so a download is simulated
 * on the main thread's clock, as the player stand-in plays: every step advances the byte count of
 * the video's stream (resuming where a stop left it) and reports progress and speed; at the end a
 * small file for the vid and definition is written into the download directory, which local
 * playback then finds. A video already there reports success at once. Listeners are called on the
 * main thread. Written for this build. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
    /** Bumped on every start/stop, so the steps of an earlier start end. */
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

    public synchronized void start(Context context) {
        if (downloading) {
            return;
        }
        downloading = true;
        final int myGeneration = ++generation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                step(myGeneration, false);
            }
        });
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

    /** One step of the download (the first only checks); the next one follows STEP_MILLIS later. */
    private void step(final int myGeneration, boolean fetch) {
        if (myGeneration != generation) {
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            fail(PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL, "vid is empty");
            return;
        }
        if (bitrate < 1 || bitrate > PolyvBitRate.getMaxBitRate()) {
            fail(PolyvDownloaderErrorReason.ErrorType.BITRATE_ERROR, "bitrate " + bitrate);
            return;
        }
        final long total = Video.DURATION_MILLIS / 1000 * 64L * 1024 * bitrate;
        File file = PolyvSDKClient.getInstance().getVideoFile(vid, bitrate);
        if (file.exists()) {
            current = total;
        }
        if (fetch && current < total) {
            long done = Math.min(total / STEPS, total - current);
            current += done;
            if (speedListener != null) {
                speedListener.onSpeed((int) (done * 1000 / STEP_MILLIS));
            }
            if (progressListener != null) {
                progressListener.onDownload(current, total);
            }
            if (progressListener2 != null) {
                progressListener2.onDownload(current, total);
            }
        }
        if (current < total) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    step(myGeneration, true);
                }
            }, STEP_MILLIS);
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            fail(PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NUll, "cannot create " + dir);
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(("polyv video " + vid + " bitrate " + bitrate + " size " + total + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e.toString());
            return;
        }
        downloading = false;
        if (progressListener != null) {
            progressListener.onDownloadSuccess();
        }
        if (progressListener2 != null) {
            progressListener2.onDownloadSuccess(bitrate);
        }
    }

    private void fail(PolyvDownloaderErrorReason.ErrorType type, String message) {
        PolyvDownloaderErrorReason reason = new PolyvDownloaderErrorReason(type, message);
        downloading = false;
        if (progressListener != null) {
            progressListener.onDownloadFail(reason);
        }
        if (progressListener2 != null) {
            progressListener2.onDownloadFail(reason);
        }
    }
}
