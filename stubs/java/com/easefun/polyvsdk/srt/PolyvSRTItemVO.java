/* Stand-in for com.easefun.polyvsdk.srt.PolyvSRTItemVO (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): one subtitle line and its position.
 * Written for this build. */
package com.easefun.polyvsdk.srt;

public class PolyvSRTItemVO {

    public static final int POSITION_BOTTOM_CENTER = 0;
    public static final int POSITION_TOP_CENTER = 1;

    private final String subTitle;
    private final int position;

    public PolyvSRTItemVO(String subTitle, int position) {
        this.subTitle = subTitle;
        this.position = position;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isBottomCenterSubTitle() {
        return position == POSITION_BOTTOM_CENTER;
    }

    public boolean isTopCenterSubTitle() {
        return position == POSITION_TOP_CENTER;
    }
}
