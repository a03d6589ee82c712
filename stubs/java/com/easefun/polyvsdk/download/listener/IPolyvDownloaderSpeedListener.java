/* Stand-in for com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener (the Polyv VOD
 * SDK, replaced because its player needs ijkplayer native libraries): the download speed in bytes
 * per second. Written for this build. */
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    void onSpeed(int speed);
}
