/* Stand-in for com.easefun.polyvsdk.video.PolyvPlayErrorReason (the Polyv VOD SDK, replaced because
 * its player needs ijkplayer native libraries): the codes IPolyvOnVideoPlayErrorListener2 reports.
 * Written for this build. */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class PolyvPlayErrorReason {

    /** No network connection. */
    public static final int NETWORK_DENIED = 1;
    /** Flow of the account used up. */
    public static final int OUT_FLOW = 2;
    /** Account expired. */
    public static final int TIMEOUT_FLOW = 3;
    /** The local video file is damaged. */
    public static final int LOCAL_VIEWO_ERROR = 4;
    /** Playback could not start. */
    public static final int START_ERROR = 5;
    /** Not allowed to play. */
    public static final int NOT_PERMISSION = 6;
    /** No play token set. */
    public static final int USER_TOKEN_ERROR = 7;
    /** The video's status does not allow playing. */
    public static final int VIDEO_STATUS_ERROR = 8;
    /** Empty or wrong vid. */
    public static final int VID_ERROR = 9;
    /** Bitrate out of range. */
    public static final int BITRATE_ERROR = 10;
    /** The video information could not be loaded. */
    public static final int VIDEO_NULL = 11;
    /** No playable address. */
    public static final int MP4_LINK_NUM_ERROR = 12;
    /** No playable stream. */
    public static final int M3U8_LINK_NUM_ERROR = 13;
    /** Local playback was required and no downloaded file exists. */
    public static final int NOT_LOCAL_VIDEO = 14;
    /** The question data of the video could not be read. */
    public static final int QUESTION_JSON_ERROR = 15;
    /** Loading the video failed. */
    public static final int LOADING_VIDEO_ERROR = 16;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
    public @interface PlayErrorReason {
    }
}
