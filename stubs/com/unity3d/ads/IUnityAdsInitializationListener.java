// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads), which no registry here serves; ad
// services are not rebuilt: it only lets the app's code run. See README.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
