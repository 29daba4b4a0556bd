// Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry
// here serves; ad services are not rebuilt: it only lets the app's code run. See README.
package com.facebook.ads;

public interface Ad {
}
