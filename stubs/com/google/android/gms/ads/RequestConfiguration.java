// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no registry here serves;
// ad services are not rebuilt: it only lets the app's code run. See README.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
