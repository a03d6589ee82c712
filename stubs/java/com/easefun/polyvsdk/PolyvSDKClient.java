/* Stand-in for com.easefun.polyvsdk.PolyvSDKClient (the Polyv VOD SDK, replaced because its player
 * needs ijkplayer native libraries): global settings, the viewer id and the download directory
 * (<app files>/polyvdownload). Written for this build. */
package com.easefun.polyvsdk;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class PolyvSDKClient {

    private static PolyvSDKClient sInstance;

    private Context mContext;
    private String mViewerId;
    private File mDownloadDir;

    public static synchronized PolyvSDKClient getInstance() {
        if (sInstance == null) {
            sInstance = new PolyvSDKClient();
        }
        return sInstance;
    }

    /** Keeps the application context (the default download directory lives in its files). */
    public void initSetting(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Id of the viewer, reported with the viewing statistics. */
    public void setViewerId(String viewerId) {
        mViewerId = viewerId;
    }

    public File getDownloadDir() {
        if (mDownloadDir == null) {
            Context app = mContext != null ? mContext : Utils.getApp();
            mDownloadDir = new File(app.getFilesDir(), "polyvdownload");
        }
        return mDownloadDir;
    }

    /** The file a downloaded video is stored in. */
    File getVideoFile(String vid, int bitrate) {
        return new File(getDownloadDir(), vid + "_" + bitrate + ".mp4");
    }
}
