/* Stand-in for com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener (the Polyv VOD SDK, replaced because its
 * player needs ijkplayer native libraries): a teaser image is to be shown. Written for this build. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserOutListener {
    void onOut(String url);
}
