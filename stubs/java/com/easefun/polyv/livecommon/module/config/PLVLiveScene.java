/* Stand-in for com.easefun.polyv.livecommon.module.config.PLVLiveScene (the Polyv live scenes SDK,
 * a host program that is not rebuilt): which channel types the cloud-class room can show.
 * Written for this build. */
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS,
    ECOMMERCE;

    /** The cloud-class room shows three-screen (PPT) and plain video channels. */
    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE;
    }
}
