// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served with this
// API): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{" + message + "}";
    }
}
