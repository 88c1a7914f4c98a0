package ads

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Prepares banner slots before their ad is loaded. The ad configuration service is outside this
 * build, so there is nothing to fetch: the banner is ready at once.
 */
object AdConfigHelper {

    /** Prepares a [width]x[height] banner of the given ad unit, then runs [onReady]. */
    fun loadBanner(
        context: Context,
        width: Int,
        height: Int,
        @StringRes adUnitRes: Int,
        request: AdManagerAdRequest,
        onReady: () -> Unit
    ) {
        onReady()
    }

    /**
     * The ad configuration id of an ad unit in a format (0 banner, 1 medium rectangle). With no
     * configuration service every unit has the default configuration, 0.
     */
    fun getConfigId(@StringRes adUnitRes: Int, adFormat: Int): Int = 0

    /**
     * Prepares [request] for a [width]x[height] slot of configuration [configId] and hands the
     * prepared request to [onPrepared]. Nothing needs fetching here, so it is [request] itself.
     */
    fun prepareAdRequest(
        context: Context,
        width: Int,
        height: Int,
        configId: Int,
        request: AdManagerAdRequest,
        onPrepared: (AdManagerAdRequest) -> Unit
    ) {
        onPrepared(request)
    }
}
