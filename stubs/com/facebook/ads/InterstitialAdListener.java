// Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry
// here serves; ad services are not rebuilt: it only lets the app's code run. See README.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
