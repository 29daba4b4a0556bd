// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads), which no registry here serves; ad
// services are not rebuilt: it only lets the app's code run. See README.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Initialising succeeds, and a load for a non-empty placement id delivers an ad, each on the main
 * looper; showing reports the ad shown and, as nothing appears here, completed. Only a test's own
 * call clicks an ad.
 */
public class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static String shownPlacementId;
    private static IUnityAdsShowListener shownListener;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (gameId.isEmpty())
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
            else
                listener.onInitializationComplete();
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty())
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id");
            else
                listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        shownPlacementId = placementId;
        shownListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    /** For tests: the last shown ad reports a click. */
    public static void clickShownAd() {
        if (shownListener != null)
            shownListener.onUnityAdsShowClick(shownPlacementId);
    }
}
