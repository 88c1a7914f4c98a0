package dashboardutils

import com.dorvolin.footytips.R

/** The background of a league page by the league's sport (1 Australian football, 2 rugby league, others plain). */
object LeagueBackgrounds {
    @JvmStatic
    fun backgroundFor(sportId: Int): Int = when (sportId) {
        1 -> R.drawable.dashboard_background_sport_afl
        2 -> R.drawable.dashboard_background_sport_nrl
        else -> R.drawable.dashboard_background_sport_default
    }
}
