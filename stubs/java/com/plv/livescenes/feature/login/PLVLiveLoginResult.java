/* Stand-in for com.plv.livescenes.feature.login.PLVLiveLoginResult (the Polyv live scenes SDK, a
 * host program that is not rebuilt): the result of a live login. Written for this build. */
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {

    private final String channelId;
    private final PLVLiveChannelType channelType;

    public PLVLiveLoginResult(String channelId, PLVLiveChannelType channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
    }

    public String getChannelId() {
        return channelId;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
