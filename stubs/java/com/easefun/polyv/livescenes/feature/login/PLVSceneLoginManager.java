/* Stand-in for com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager (the Polyv live
 * scenes SDK, a host program that is not rebuilt): it accepts any non-empty channel it is given as a
 * three-screen (PPT) channel and reports success on the main thread; an empty channel id fails.
 * Written for this build. */
package com.easefun.polyv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String userId, String appSecret, String appId, final String channelId,
                             final OnLoginListener<PLVLiveLoginResult> listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(channelId)) {
                    listener.onLoginFailed("频道号不能为空", new IllegalArgumentException("channelId is empty"));
                    return;
                }
                listener.onLoginSuccess(new PLVLiveLoginResult(channelId, PLVLiveChannelType.PPT));
            }
        });
    }

    @Override
    public void loginPlaybackNew(String userId, String appSecret, String appId, final String channelId,
                                 final String videoId, final OnLoginListener<PLVPlaybackLoginResult> listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(channelId)) {
                    listener.onLoginFailed("频道号不能为空", new IllegalArgumentException("channelId is empty"));
                    return;
                }
                listener.onLoginSuccess(new PLVPlaybackLoginResult(channelId, videoId, PLVLiveChannelType.PPT));
            }
        });
    }
}
