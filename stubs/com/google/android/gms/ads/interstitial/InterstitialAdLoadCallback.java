// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no registry here serves;
// ad services are not rebuilt: it only lets the app's code run. See README.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
