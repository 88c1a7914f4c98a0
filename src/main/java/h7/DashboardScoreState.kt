package h7

import b7.ScoreSummary
import g8.TipModel2
import util.DashboardRoundStatus
import z7.LeagueConfigModel

/**
 * What the dashboard's round card shows: the league's game type (none: nothing is bound), whether
 * tipping is open, submitted and finalised, whether the user may tip, the round's status, its
 * tips and the ids of the matches picked out on the flags, the score summary, and what a tap on
 * the card or on its footer does (a tap on the card says whether it shows a future round).
 */
class DashboardScoreState(
    val league: LeagueConfigModel?,
    val isOpen: Boolean,
    val isSubmitted: Boolean,
    val isFinalised: Boolean,
    val canTip: Boolean,
    val hasFooter: Boolean,
    val status: DashboardRoundStatus,
    val tipIds: List<Int>,
    val tips: List<TipModel2?>?,
    val summary: ScoreSummary?,
    private val rootClick: (Boolean) -> Unit = {},
    private val footerClick: () -> Unit = {}
) {
    fun onRootClick(isFutureRound: Boolean) = rootClick(isFutureRound)

    fun onFooterClick() = footerClick()
}
