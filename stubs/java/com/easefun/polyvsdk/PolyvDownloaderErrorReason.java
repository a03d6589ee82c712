/* Stand-in for com.easefun.polyvsdk.PolyvDownloaderErrorReason (the Polyv VOD SDK, replaced because
 * its player needs ijkplayer native libraries): why a download failed. Written for this build. */
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /** The vid is empty. */
        VID_IS_NULL,
        /** The definition is not one the video has. */
        BITRATE_ERROR,
        /** The download directory cannot be created. */
        DOWNLOAD_DIR_IS_NUll,
        /** The file cannot be written. */
        WRITE_FILE_ERROR
    }

    private final ErrorType type;
    private final String message;

    public PolyvDownloaderErrorReason(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PolyvDownloaderErrorReason{type=" + type + ", message=" + message + "}";
    }
}
