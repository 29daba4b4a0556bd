// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no registry here serves;
// ad services are not rebuilt: it only lets the app's code run. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place on the screen; no banner is fetched here. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
