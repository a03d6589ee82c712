/* Stand-in for com.easefun.polyvsdk.vo.PolyvADMatterVO (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): one advertisement of a video. Written for this build. */
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {

    /** Shown before the video. */
    public static final String LOCATION_FIRST = "1";
    /** Shown while the video is paused. */
    public static final String LOCATION_PAUSE = "2";
    /** Shown after the video. */
    public static final String LOCATION_LAST = "3";

    private final String matterUrl;
    private final String addrUrl;
    private final String location;

    public PolyvADMatterVO(String matterUrl, String addrUrl, String location) {
        this.matterUrl = matterUrl;
        this.addrUrl = addrUrl;
        this.location = location;
    }

    /** Address of the image or video shown. */
    public String getMatterUrl() {
        return matterUrl;
    }

    /** Address opened when the advertisement is clicked. */
    public String getAddrUrl() {
        return addrUrl;
    }

    public String getLocation() {
        return location;
    }
}
