/*
 * Turns a player error code into the fixed Chinese message shown to the user. It does this with
 * one stateless static method that switches over the PolyvPlayErrorReason constants, so callers
 * need no instance and no setup.
 */
package com.talririo.bg.ui.polyv.util;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/**
 * Chinese messages for the player's error codes (PolyvPlayErrorReason), shown to the user when a
 * video cannot be played.
 */
public class PolyvErrorMessageUtils {

    /**
     * The annotation names the expected constants, but the switch accepts any int and never
     * returns null.
     */
    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.NETWORK_DENIED:
                return "无法连接网络，请连接网络后播放";
            case PolyvPlayErrorReason.OUT_FLOW:
                return "流量超标";
            case PolyvPlayErrorReason.TIMEOUT_FLOW:
                return "账号过期";
            // LOCAL_VIEWO_ERROR and NOT_LOCAL_VIDEO both send the user back to downloading: the
            // first is for a damaged local file, the second for a missing one.
            case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                return "本地视频文件损坏，请重新下载";
            case PolyvPlayErrorReason.START_ERROR:
                return "播放异常，请重新播放";
            case PolyvPlayErrorReason.NOT_PERMISSION:
                return "非法播放";
            case PolyvPlayErrorReason.USER_TOKEN_ERROR:
                return "请先设置播放凭证，再进行播放";
            case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                return "视频状态异常，无法播放";
            case PolyvPlayErrorReason.VID_ERROR:
                return "视频id不正确，请设置正确的视频id进行播放";
            case PolyvPlayErrorReason.BITRATE_ERROR:
                return "清晰度不正确，请设置正确的清晰度进行播放";
            case PolyvPlayErrorReason.VIDEO_NULL:
                return "视频信息加载过程中出错";
            case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                return "没有可播放的视频地址";
            case PolyvPlayErrorReason.M3U8_LINK_NUM_ERROR:
                return "没有可播放的视频流";
            case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                return "找不到本地下载的视频文件，请连网后重新下载或播放";
            case PolyvPlayErrorReason.QUESTION_JSON_ERROR:
                return "问答数据加载为空";
            case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                return "视频加载失败，请重新播放";
            // Any code not listed above, including one the SDK adds later, gets the generic 视频播放失败
            // rather than an exception.
            default:
                return "视频播放失败";
        }
    }
}
