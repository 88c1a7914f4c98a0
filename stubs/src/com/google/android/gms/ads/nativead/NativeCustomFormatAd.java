// Stand-in for com.google.android.gms.ads.nativead.NativeCustomFormatAd (Google Mobile Ads, not
// served with this API): a loaded custom-format ad, its assets and its two reporting calls. No ad
// loads in this build, so nothing implements it here.
package com.google.android.gms.ads.nativead;

import java.util.List;

public interface NativeCustomFormatAd {

    CharSequence getText(String assetName);

    List<String> getAvailableAssetNames();

    void recordImpression();

    void performClick(String assetName);

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
