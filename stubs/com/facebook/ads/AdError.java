// Stand-in for the Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry
// here serves; ad services are not rebuilt: it only lets the app's code run. See README.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
