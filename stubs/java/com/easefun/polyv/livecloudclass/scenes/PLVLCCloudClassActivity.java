/* Stand-in for com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity (the Polyv
 * cloud-class room, a host program that is not rebuilt): a bare screen that shows which live or
 * playback channel was opened, and for whom. It must be declared in the manifest.
 * Written for this build. */
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLCCloudClassActivity extends Activity {

    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_CHANNEL_TYPE = "channelType";
    private static final String EXTRA_VIDEO_ID = "videoId";
    private static final String EXTRA_VIEWER_ID = "viewerId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";
    private static final String EXTRA_IS_LIVE = "isLive";
    private static final String EXTRA_PLAY_MODE = "playMode";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar) {
        String error = check(activity, channelId, channelType, viewerId, viewerName);
        if (error != null) {
            return PLVLaunchResult.error(error);
        }
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType.name());
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_IS_LIVE, true);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String channelId, PLVLiveChannelType channelType,
                                                 String videoId, String viewerId, String viewerName,
                                                 String viewerAvatar, int playMode) {
        String error = check(activity, channelId, channelType, viewerId, viewerName);
        if (error == null && TextUtils.isEmpty(videoId)) {
            error = "videoId 为空，启动回放失败！";
        }
        if (error != null) {
            return PLVLaunchResult.error(error);
        }
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType.name());
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        intent.putExtra(EXTRA_IS_LIVE, false);
        intent.putExtra(EXTRA_PLAY_MODE, playMode);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    private static String check(Activity activity, String channelId, PLVLiveChannelType channelType,
                                String viewerId, String viewerName) {
        if (activity == null) {
            return "activity 为空，启动云课堂失败！";
        }
        if (TextUtils.isEmpty(channelId)) {
            return "channelId 为空，启动云课堂失败！";
        }
        if (channelType == null) {
            return "channelType 为空，启动云课堂失败！";
        }
        if (TextUtils.isEmpty(viewerId)) {
            return "viewerId 为空，启动云课堂失败！";
        }
        if (TextUtils.isEmpty(viewerName)) {
            return "viewerName 为空，启动云课堂失败！";
        }
        return null;
    }

    /**
     * In this stub the screen is only a centered white-on-black label built from the extras: the
     * channel, the video for playback and the viewer name. The channel type, viewer id, avatar and
     * play mode that the launch methods put into the intent are never read here. No player or chat
     * is set up, as the Polyv room does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, true);
        StringBuilder text = new StringBuilder();
        text.append(isLive ? "云课堂直播" : "云课堂回放").append('\n');
        text.append("频道号：").append(intent.getStringExtra(EXTRA_CHANNEL_ID)).append('\n');
        if (!isLive) {
            text.append("回放视频：").append(intent.getStringExtra(EXTRA_VIDEO_ID)).append('\n');
        }
        text.append("观看者：").append(intent.getStringExtra(EXTRA_VIEWER_NAME));
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        textView.setTextSize(16);
        textView.setText(text);
        setContentView(textView);
    }
}
