/* Stand-in for com.easefun.polyvsdk.PolyvDownloaderManager (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): keeps one PolyvDownloader per vid and definition.
 * Written for this build. */
package com.easefun.polyvsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PolyvDownloaderManager {

    private static final Map<String, PolyvDownloader> DOWNLOADERS = new LinkedHashMap<>();

    private static String key(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    /** The downloader of the vid and definition, created on first use. */
    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = key(vid, bitrate);
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /** Stops and forgets the downloader of the vid and definition, and returns it (e.g. to delete its file). */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = DOWNLOADERS.remove(key(vid, bitrate));
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
        }
        downloader.stop();
        return downloader;
    }

    /** Starts every downloader; one whose video is already downloaded reports success at once. */
    public static void startAll(Context context) {
        for (PolyvDownloader downloader : snapshot()) {
            downloader.start(context);
        }
    }

    public static void stopAll() {
        for (PolyvDownloader downloader : snapshot()) {
            downloader.stop();
        }
    }

    private static synchronized List<PolyvDownloader> snapshot() {
        return new ArrayList<>(DOWNLOADERS.values());
    }
}
