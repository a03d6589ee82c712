/* Stand-in for com.easefun.polyvsdk.PolyvDownloadProgressListener (the Polyv VOD SDK, replaced
 * because its player needs ijkplayer native libraries): progress of one download (bytes), its
 * success and its failure. Written for this build. */
package com.easefun.polyvsdk;

public interface PolyvDownloadProgressListener {
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
