// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no registry here serves;
// ad services are not rebuilt: it only lets the app's code run. See README.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
