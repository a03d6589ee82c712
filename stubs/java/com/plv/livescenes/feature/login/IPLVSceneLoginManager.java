/* Stand-in for com.plv.livescenes.feature.login.IPLVSceneLoginManager (the Polyv live scenes SDK,
 * a host program that is not rebuilt): logs in to a live or playback channel. Written for this build. */
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }

    void loginLiveNew(String userId, String appSecret, String appId, String channelId,
                      OnLoginListener<PLVLiveLoginResult> listener);

    void loginPlaybackNew(String userId, String appSecret, String appId, String channelId, String videoId,
                          OnLoginListener<PLVPlaybackLoginResult> listener);
}
