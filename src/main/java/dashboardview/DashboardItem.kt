package dashboardview

import dashboarditems.RoundModel
import h7.DashboardScoreState

/**
 * One row of a league page. [heading]: the title drawn above the row (HeadingItemDecoration),
 * e.g. above the first competition.
 */
sealed class DashboardItem(val heading: String? = null) {
    /** The page is loading its dashboard. */
    object Loading : DashboardItem()

    /** The round card: the user's score and total, the round's state and their tips as flags. */
    class Score(val state: DashboardScoreState) : DashboardItem()

    /** One of the user's competitions with their rank (of maxRank) and movement. */
    class Competition(val round: RoundModel, heading: String? = null) : DashboardItem(heading)

    /** The news teaser: opens an article, or the news list with read more. */
    class Editorial(val title: String, val url: String?, val analyticsName: String?, heading: String? = null) :
        DashboardItem(heading)

    /** Invites the user to the league's bracket game. */
    class BracketPromo(val leagueSlug: String, val sportSlug: String) : DashboardItem()

    /** No round to show: the league is not joined, has no round data, or no league is selected. */
    class Empty(val title: String, val message: String, val canShare: Boolean) : DashboardItem()
}
