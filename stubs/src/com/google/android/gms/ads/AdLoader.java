// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served with this API):
// loads custom-format native ads. There is no ad service here, so each load reports "no fill" to
// the listener, on the main thread after the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {

    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError("No fill: no ad service in this build"));
            }
        });
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        /** The listeners would hear of a loaded ad and of clicks on it; none ever loads here. */
        public Builder forCustomFormatAd(String formatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
