/* Stand-in for com.beizi.fusion.SplashAd (the BeiZi ad SDK). Ads are not rebuilt: no ad ever fills,
 * so loadAd reports onAdFailedToLoad (on the main thread, after the call returns) and show does
 * nothing. Written for this build. */
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    /** Error code reported by loadAd: no ad to show. */
    private static final int ERROR_NO_FILL = 3;

    public interface SplashClickEyeListener {
        void onSplashClickEyeAnimationFinish();

        void isSupportSplashClickEye(boolean isSupport);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private SplashClickEyeListener mSplashClickEyeListener;
    private boolean mCanceled;

    public SplashAd(Context context, View skipView, String posId, AdListener adListener, long totalTime) {
        mAdListener = adListener;
    }

    public void loadAd(int width, int height) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCanceled) {
                    return;
                }
                if (mSplashClickEyeListener != null) {
                    mSplashClickEyeListener.isSupportSplashClickEye(false);
                }
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }

    /** Nothing to show: no ad was loaded. */
    public void show(ViewGroup container) {
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        mSplashClickEyeListener = listener;
    }

    public void cancel(Context context) {
        mCanceled = true;
        mAdListener = null;
        mSplashClickEyeListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
