package ads;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Map;

import javax.inject.Inject;

import com.dorvolin.footytips.R;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Builds ad requests and loads them into ad slots. Ads are an outside service that this build
 * does not have: requests go to the Google Mobile Ads stand-in, which answers every load with no
 * fill, so slots stay empty.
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
        return adView;
    }

    /** Builds the request for the page whose content URL is the string resource and loads it into the slot. */
    public void loadAd(@Nullable AdManagerAdView adView, @StringRes int contentUrlRes, int adFormat) {
        loadAd(adView, buildRequest(contentUrlRes), adFormat);
    }

    /** The content URL of a league's pages. */
    public String getContentUrl(String leagueSlug) {
        return context.getString(R.string.adContentLeagueUrl, leagueSlug);
    }

    /**
     * A request for a league game's page, targeted at the league (its code and slug) and game type,
     * and when withTargeting also at the user's targeting pairs.
     */
    public AdManagerAdRequest buildAdRequest(String leagueCode, String leagueSlug, String gameTypeSlug,
                                             boolean withTargeting, @Nullable Map<String, String> targeting, String contentUrl) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder()
                .setContentUrl(contentUrl)
                .addCustomTargeting("league", leagueSlug)
                .addCustomTargeting("leagueCode", leagueCode)
                .addCustomTargeting("gameType", gameTypeSlug);
        if (withTargeting && targeting != null) {
            for (Map.Entry<String, String> pair : targeting.entrySet()) {
                builder.addCustomTargeting(pair.getKey(), pair.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Fetches ahead the ad of a league game's page (league by id and slug) in the given format,
     * into a slot of its own.
     */
    public void loadAd(int adFormat, int leagueId, String leagueSlug, String gameTypeSlug) {
        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setTag(adFormat);
        loadAd(adView, buildAdRequest(String.valueOf(leagueId), leagueSlug, gameTypeSlug, false, null,
                getContentUrl(leagueSlug)), adFormat);
    }
}
