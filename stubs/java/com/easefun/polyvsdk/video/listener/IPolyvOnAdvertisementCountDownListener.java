/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): the remaining seconds of an advertisement, and its end. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnAdvertisementCountDownListener {
    void onCountDown(int num);

    void onEnd();
}
