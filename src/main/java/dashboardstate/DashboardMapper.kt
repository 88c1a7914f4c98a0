package dashboardstate

import android.content.Context
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.dashboard.model.DashboardModel
import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewState
import dagger.hilt.android.qualifiers.ApplicationContext
import dashboardview.DashboardCallbacks
import dashboardview.DashboardItem
import h7.DashboardScoreState
import javax.inject.Inject
import league.League
import util.DashboardRoundStatus
import z7.LeagueConfigModel

/**
 * Makes a league page's rows from its league, dashboard and game types:
 * - a dashboard still loading: one loading row;
 * - the default page without a league (the pager's placeholder while the leagues load): loading;
 * - no league selected otherwise (the page's league is not in the list): a row asking to pick one;
 * - no dashboard (league not joined, or no round data): the empty state, and the bracket promo
 *   when the league has a bracket game;
 * - otherwise the round card (with the given round status: pre-round, or the fixtures' state),
 *   the user's competitions under a heading, the bracket promo and the news teaser.
 * The card's taps and the rows' actions go to the registered listener.
 */
class DashboardMapper @Inject constructor(@ApplicationContext private val context: Context) {

    private var listener: DashboardCallbacks? = null

    fun registerListener(listener: DashboardCallbacks) {
        this.listener = listener
    }

    @JvmOverloads
    fun map(
        league: League?,
        model: DashboardModel?,
        selectedGameType: LeagueConfigModel?,
        pendingGameType: LeagueConfigModel?,
        status: DashboardRoundStatus,
        isDefault: Boolean = false
    ): List<DashboardItem> {
        if (model is DashboardViewState && !model.loaded) {
            return listOf(DashboardItem.Loading)
        }
        if (isDefault && league == null) {
            // The page has no league yet (the pager's placeholder while the leagues load).
            return listOf(DashboardItem.Loading)
        }
        if (league == null) {
            return listOf(
                DashboardItem.Empty(
                    context.getString(R.string.dashboard_pages_no_league_title),
                    context.getString(R.string.dashboard_pages_no_league_message),
                    false
                )
            )
        }
        val rows = ArrayList<DashboardItem>()
        if (model == null || !model.hasRoundData) {
            rows.add(
                DashboardItem.Empty(
                    league.name ?: league.slug ?: "",
                    context.getString(
                        if (league.isJoined) R.string.dashboard_pages_no_round_message
                        else R.string.dashboard_pages_not_joined_message
                    ),
                    true
                )
            )
            bracketPromo(league, pendingGameType)?.let(rows::add)
            return rows
        }

        rows.add(DashboardItem.Score(scoreState(league, model, selectedGameType, status)))
        model.rounds.forEachIndexed { index, round ->
            rows.add(
                DashboardItem.Competition(
                    round,
                    if (index == 0) context.getString(R.string.dashboard_pages_competitions_heading) else null
                )
            )
        }
        bracketPromo(league, pendingGameType)?.let(rows::add)
        rows.add(
            DashboardItem.Editorial(
                context.getString(R.string.dashboard_pages_news_title, league.name ?: league.slug),
                null,
                "Home_Latest_" + league.slug,
                context.getString(R.string.dashboard_pages_news_heading)
            )
        )
        return rows
    }

    private fun bracketPromo(league: League, pendingGameType: LeagueConfigModel?): DashboardItem? =
        if (pendingGameType != null && league.slug != null) {
            DashboardItem.BracketPromo(league.slug, league.config?.sportName ?: league.slug)
        } else null

    /**
     * The round card. Open: the game type takes tips (status not 3) and the dashboard is
     * enabled. Finalised: some of the round's matches are still untipped, so the footer asks to
     * finish the tips. The picked-out flags are the round's matches that have live scores.
     */
    fun scoreState(
        league: League,
        model: DashboardModel,
        gameType: LeagueConfigModel?,
        status: DashboardRoundStatus
    ): DashboardScoreState {
        val enabled = (model as? DashboardViewState)?.enabled ?: true
        val isOpen = gameType != null && gameType.status != 3 && enabled
        val tipIds = (model as? DashboardViewState)?.liveScoreIds
            ?.filter { id -> model.tips.any { it.id == id } } ?: emptyList()
        return DashboardScoreState(
            league = gameType,
            isOpen = isOpen,
            isSubmitted = model.isSubmitted,
            isFinalised = model.tips.size < model.roundEvents,
            canTip = league.isJoined,
            hasFooter = isOpen && status == DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND,
            status = status,
            tipIds = tipIds,
            tips = model.tips,
            summary = model.summary,
            rootClick = { isFutureRound -> listener?.onTippingRoundChanged(isFutureRound) },
            footerClick = { listener?.onTippingRoundChanged(false) }
        )
    }
}
