// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads, not
// served with this API): a banner slot that stays empty. There is no ad service here: a load is
// "loading" until its "no fill" answer reaches the listener, on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {

    private AdListener adListener;
    private boolean loading;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (destroyed) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill: no ad service in this build"));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Drops the listener; a pending answer is not delivered. */
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
