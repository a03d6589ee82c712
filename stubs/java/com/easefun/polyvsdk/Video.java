/* Stand-in for com.easefun.polyvsdk.Video (the Polyv VOD SDK, replaced because its player needs
 * ijkplayer native libraries): the information of a video. The Polyv service is not rebuilt, so
 * every non-empty vid describes a 60-second video in three definitions; loadVideo answers on the
 * main thread (null for an empty vid). Written for this build. */
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Locale;

public class Video {

    /** Length of every video, in milliseconds. */
    public static final int DURATION_MILLIS = 60 * 1000;
    /** Bytes per second of definition 1; definition n streams n times as much. */
    private static final long BYTES_PER_SECOND = 64 * 1024;

    public interface OnVideoLoaded {
        void onloaded(Video video);
    }

    private final String vid;
    private final int dfNum;

    private Video(String vid, int dfNum) {
        this.vid = vid;
        this.dfNum = dfNum;
    }

    /** Loads the video's information on a background thread; the callback runs on the main thread. */
    public static void loadVideo(final String vid, final OnVideoLoaded onVideoLoaded) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Video video = TextUtils.isEmpty(vid) ? null : new Video(vid, PolyvBitRate.getMaxBitRate());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onVideoLoaded != null) {
                            onVideoLoaded.onloaded(video);
                        }
                    }
                });
            }
        }, "PolyvLoadVideo").start();
    }

    /** Number of definitions the video is encoded in. */
    public int getDfNum() {
        return dfNum;
    }

    /** Duration as "hh:mm:ss". */
    public String getDuration() {
        int seconds = DURATION_MILLIS / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Size in bytes of the stream of the given definition (1..dfNum); 0 for any other. */
    public long getFileSizeMatchVideoType(int bitrate) {
        if (bitrate < 1 || bitrate > dfNum) {
            return 0;
        }
        return BYTES_PER_SECOND * bitrate * (DURATION_MILLIS / 1000);
    }
}
