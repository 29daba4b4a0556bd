// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no registry here serves;
// ad services are not rebuilt: it only lets the app's code run. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Initialising always succeeds; the listener hears so on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** No requests leave this machine, so there is nothing to configure. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
