// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads; the AARs with this API,
// play-services-ads 20+, do not resolve here): what an ad load reports back.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
