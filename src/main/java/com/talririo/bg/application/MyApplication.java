package com.talririo.bg.application;

import android.app.Application;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.talririo.bg.util.BaseUtils;

/**
 * Application: sets up utilcode and the dialog context. The third-party SDKs start only once the
 * privacy policy is accepted: LoginActivity calls initSDK when the user agrees, and later starts
 * call it here because the agreement is stored (SP isFIRST_PRIVACY false).
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        BaseUtils.mContext = this;
        if (!SPStaticUtils.getBoolean("isFIRST_PRIVACY", true)) {
            initSDK();
        }
    }

    /**
     * Starts the SDKs the app uses: the Polyv video client (players and the video downloader).
     */
    public static void initSDK() {
        PolyvSDKClient.getInstance().initSetting(Utils.getApp());
    }
}
