/* Stand-in for com.plv.livescenes.feature.login.PLVPlaybackLoginResult (the Polyv live scenes SDK,
 * a host program that is not rebuilt): the result of a playback login. Written for this build. */
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVPlaybackLoginResult {

    private final String channelId;
    private final String videoId;
    private final PLVLiveChannelType channelType;

    public PLVPlaybackLoginResult(String channelId, String videoId, PLVLiveChannelType channelType) {
        this.channelId = channelId;
        this.videoId = videoId;
        this.channelType = channelType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getVideoId() {
        return videoId;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
