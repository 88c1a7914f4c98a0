package ads;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Builds ad requests and loads them into ad slots. Ads are an outside service that this build
 * does not have: requests go to the Google Mobile Ads stand-in, which answers every load with no
 * fill, so slots stay empty.
 */
public class AdsManager {

    private final Context context;
    /** The targeting of the league and game the user looks at (updateTargeting). */
    private final Map<String, String> targeting = new LinkedHashMap<>();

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

    /** Ads target the sport, league and game type the user looks at from now on. */
    public void updateTargeting(int userId, league.League.Sport sport, String league, String gameType) {
        targeting.put("sport", sport == null ? null : String.valueOf(sport.id));
        targeting.put("league", league);
        targeting.put("gameType", gameType);
    }

    /** The targeting for a league's ads: the one set, with the league's code. */
    public Map<String, String> getTargeting(String leagueCode) {
        Map<String, String> values = new LinkedHashMap<>(targeting);
        values.put("leagueCode", leagueCode);
        return values;
    }

    /** A request with these custom targeting values. */
    public AdManagerAdRequest createParams(Map<String, String> values) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        for (Map.Entry<String, String> value : values.entrySet()) {
            builder.addCustomTargeting(value.getKey(), value.getValue());
        }
        return builder.build();
    }

    /** Loads the request into the slot (the same as loadAd). */
    public void load(@Nullable AdManagerAdView adView, AdManagerAdRequest request, int adFormat) {
        loadAd(adView, request, adFormat);
    }

    /**
     * Loads a custom-format native ad of the ad unit for a league: loaded goes to onLoaded, clicks to
     * onClick, failures to the listener.
     */
    public void loadCustomFormatAd(int leagueId, String leagueCode, String adUnitId,
                                   NativeCustomFormatAd.OnCustomFormatAdLoadedListener onLoaded,
                                   NativeCustomFormatAd.OnCustomClickListener onClick, AdListener listener,
                                   Map<String, String> values) {
        new AdLoader.Builder(context, adUnitId)
                .forCustomFormatAd(String.valueOf(leagueId), onLoaded, onClick)
                .withAdListener(listener)
                .build()
                .loadAd(createParams(values));
    }

    /** Records a tip made from a match's preview (game type, league, season and event), for ad reporting. */
    public void trackTip(int gameType, int leagueId, int seasonId, int eventId) {
        android.util.Log.i("ads", "tip " + gameType + ":" + leagueId + ":" + seasonId + ":" + eventId);
    }
}
