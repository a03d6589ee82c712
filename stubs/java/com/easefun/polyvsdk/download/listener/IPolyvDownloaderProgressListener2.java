/* Stand-in for com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2 (the Polyv
 * VOD SDK, replaced because its player needs ijkplayer native libraries): progress of one download
 * (bytes), its success (with the definition) and its failure. Written for this build. */
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {
    void onDownload(long current, long total);

    void onDownloadSuccess(int bitrate);

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
