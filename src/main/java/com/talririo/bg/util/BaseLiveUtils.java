/*
 * Logs a viewer into a Polyv channel and, once login succeeds, opens the cloud-class live room or
 * a replay of one video. Both public methods share the same order of steps: create a login
 * manager, send the static account values, then build the viewer identity from SharedPreferences
 * inside the success callback. Only after that do they register the account with the channel
 * config and launch the activity. Login failures and launch failures are both reported with a
 * toast.
 */
package com.talririo.bg.util;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;

public class BaseLiveUtils {

    /**
     * Package-visible static account values read by both login calls and by setupAccount, so a
     * change here affects live and playback alike.
     */
    static String userid = "YOUR_POLYV_USER_ID";
    static String appId = "YOUR_POLYV_APP_ID";
    static String appSecret = "YOUR_POLYV_APP_SECRET";
    /**
     * Each login call replaces this with a new manager, so only the manager from the most recent
     * call stays referenced by the class.
     */
    private static PLVSceneLoginManager mLoginManager;

    /**
     * Works asynchronously: the method returns right after starting login, and the room can only
     * open later from the success callback, which uses thisActivity as the launch context.
     */
    public static void loginLive(Activity thisActivity, String channelId) {
        mLoginManager = new PLVSceneLoginManager();
        mLoginManager.loginLiveNew(userid, appSecret, appId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                LogUtils.e("登录成功");
                // Keeps the last four of each run of eleven digits and masks the first seven, so
                // "13812345678" becomes "****5678". Shorter digit runs pass through unchanged.
                String replaceKey = SPStaticUtils.getString("userName").replaceAll("(\\d{7})(\\d{4})", "****" + "$2");
                String replaceNickKey = SPStaticUtils.getString("nickName").replaceAll("(\\d{7})(\\d{4})", "****" + "$2");
                String player1Name = replaceKey + "(" + SPStaticUtils.getString("userId") + ")";
                String player2Name = replaceNickKey + "(" + SPStaticUtils.getString("userId") + ")";
                // Uses the masked nickname when one is stored, otherwise the masked user name;
                // with userName "13812345678", no nickName and userId "42" this gives
                // "****5678(42)".
                String displayName = StringUtils.isEmpty(SPStaticUtils.getString("nickName")) ? player1Name : player2Name;
                // Registers the account with the channel config inside the success callback,
                // before launching. Note the argument order here differs from the login call.
                PLVLiveChannelConfigFiller.setupAccount( appId,userid, appSecret);
                String userId = SPStaticUtils.getString("userId");
                String avatar = SPStaticUtils.getString("userHead");
                // The channel type comes from the server's login result, not from the caller, and
                // decides which branch runs below.
                PLVLiveChannelType liveChannelType = result.getChannelTypeNew();
                //判断频道是否属于当前app支持的直播类型
                if (PLVLiveScene.isCloudClassSceneSupportType(liveChannelType)) {
                    // 启动云课堂场景房间
                    PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(
                            thisActivity,
                            channelId,
                            liveChannelType,
                            userId,
                            displayName,
                            avatar
                    );
                    if (!launchResult.isSuccess()) {
                        //启动失败时弹出错误提示
                        BaseUtils.showToast(launchResult.getErrorMessage());
                    }
                } else {
                    // Shown when the channel type is not a cloud-class type, so no room is opened.
                    BaseUtils.showToast("2131820984");
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable throwable) {
                LogUtils.e("登录失败" + errorMessage);
                BaseUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * Follows the same steps as loginLive, but also sends videoId to login and launch so that a
     * specific recording opens.
     */
    public static void loginPlayback(Activity thisActivity, String channelId, String videoId) {
        mLoginManager = new PLVSceneLoginManager();
        mLoginManager.loginPlaybackNew(userid, appSecret, appId, channelId, videoId, new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
            @Override
            public void onLoginSuccess(PLVPlaybackLoginResult result) {
                LogUtils.e("登录成功");
                String replaceKey = SPStaticUtils.getString("userName").replaceAll("(\\d{7})(\\d{4})", "****" + "$2");
                String replaceNickKey = SPStaticUtils.getString("nickName").replaceAll("(\\d{7})(\\d{4})", "****" + "$2");
                String player1Name = replaceKey + "(" + SPStaticUtils.getString("userId") + ")";
                String player2Name = replaceNickKey + "(" + SPStaticUtils.getString("userId") + ")";
                String displayName = StringUtils.isEmpty(SPStaticUtils.getString("nickName")) ? player1Name : player2Name;
                PLVLiveChannelConfigFiller.setupAccount(appId,userid, appSecret);
                String viewerId = SPStaticUtils.getString("userId");
                String viewerName = displayName;
                String viewerAvatar = SPStaticUtils.getString("userHead");
                PLVLiveChannelType livePlaybackType = result.getChannelTypeNew();
                //判断回放是否属于当前app支持的直播回放类型
                if (PLVLiveScene.isCloudClassSceneSupportType(livePlaybackType)) {
                    // Passed unchanged to launchPlayback as its last argument.
                    int playMode = 1;
                    // 启动云课堂场景回放房间
                    PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(
                            thisActivity,
                            channelId,
                            livePlaybackType,
                            videoId,
                            viewerId,
                            viewerName,
                            viewerAvatar,
                            playMode
                    );
                    if (!launchResult.isSuccess()) {
                        //启动失败时弹出错误提示
                        BaseUtils.showToast(launchResult.getErrorMessage());
                    }
                } else {
                    BaseUtils.showToast("2131820984");
                }
            }

            @Override
            public void onLoginFailed(String errorMessage, Throwable throwable) {
                // The log and the toast carry the same message, as in the live login path.
                LogUtils.e("登录失败" + errorMessage);
                BaseUtils.showToast(errorMessage);
            }
        });
    }
}
