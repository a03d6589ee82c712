/* Stand-in for com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller (the Polyv
 * live scenes SDK, a host program that is not rebuilt): holds the account the rooms are opened with.
 * Written for this build. */
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {

    private static String sAppId;
    private static String sUserId;
    private static String sAppSecret;

    public static void setupAccount(String appId, String userId, String appSecret) {
        sAppId = appId;
        sUserId = userId;
        sAppSecret = appSecret;
    }
}
