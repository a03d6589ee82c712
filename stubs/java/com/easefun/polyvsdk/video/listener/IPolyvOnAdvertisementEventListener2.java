/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): an advertisement was shown or clicked. Written for this build. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementEventListener2 {
    void onShow(PolyvADMatterVO adMatter);

    void onClick(PolyvADMatterVO adMatter);
}
