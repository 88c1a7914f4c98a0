package ads;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Builds ad requests and loads them into ad slots. Ads are an outside service that this build
 * does not have: requests go to the Google Mobile Ads stand-in, which answers every load with no
 * fill, so slots stay empty and take no room.
 */
public class AdsManager {

    private final Context context;

    @Inject
    public AdsManager(@ApplicationContext Context context) {
        this.context = context;
    }

    /** A request for the page whose content URL is the given string resource. */
    public AdManagerAdRequest buildRequest(@StringRes int contentUrlRes) {
        return new AdManagerAdRequest.Builder()
                .setContentUrl(context.getString(contentUrlRes))
                .build();
    }

    /** Loads the request into the slot; a null slot (view gone) is skipped. */
    public void loadAd(@Nullable AdManagerAdView adView, AdManagerAdRequest request, int adFormat) {
        if (adView != null) {
            adView.loadAd(request);
        }
    }

    /**
     * A banner slot for the ad unit whose id is the given string resource: the small (320x50) or
     * the larger format. index is the slot's number among the screen's ad views (its tag).
     */
    public AdManagerAdView createAdView(@StringRes int adUnitRes, boolean small, int index) {
        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setTag(index);
        adView.setContentDescription(context.getString(adUnitRes));
        adView.setMinimumHeight(Math.round(context.getResources().getDisplayMetrics().density * (small ? 50 : 250)));
        // The slot takes room only while it shows an ad: until one loads, and when none fills it,
        // it is gone from the list.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adView.setVisibility(View.GONE);
            }
        });
        return adView;
    }

    /** Builds the request for the page whose content URL is the string resource and loads it into the slot. */
    public void loadAd(@Nullable AdManagerAdView adView, @StringRes int contentUrlRes, int adFormat) {
        loadAd(adView, buildRequest(contentUrlRes), adFormat);
    }
}
