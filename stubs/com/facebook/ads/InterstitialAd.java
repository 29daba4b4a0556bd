// Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry
// here serves; ad services are not rebuilt: it only lets the app's code run. See README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load for a non-empty placement id delivers an ad on the main looper; showing reports the ad
 * shown and, as nothing appears here, closed. Only a test's own call makes a load fail or clicks an
 * ad.
 */
public class InterstitialAd implements Ad {
    private static Integer nextLoadError;
    private static InterstitialAd shownAd;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        Integer error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null)
                listener.onError(this, new AdError(error, "Load failed with code " + error));
            else if (placementId.isEmpty())
                listener.onError(this, new AdError(1002, "No placement id"));
            else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        shownAd = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    /** For tests: the next load fails with this error code. */
    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    /** For tests: the last shown ad reports a click. */
    public static void clickShownAd() {
        if (shownAd != null)
            shownAd.listener.onAdClicked(shownAd);
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
