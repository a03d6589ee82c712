/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2 (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): an advertisement is to be shown. Written for this build. */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

public interface IPolyvOnAdvertisementOutListener2 {
    void onOut(PolyvADMatterVO adMatter);
}
