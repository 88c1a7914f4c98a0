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
}
