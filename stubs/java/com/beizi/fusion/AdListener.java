/* Stand-in for com.beizi.fusion.AdListener (the BeiZi ad SDK): the splash ad's callbacks.
 * Written for this build. */
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdClicked();

    void onAdTick(long millisUntilFinished);
}
