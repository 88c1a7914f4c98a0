package bracketlist

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import bracketlisteners.BracketActionListener
import bracketmodel.BracketRound
import com.dorvolin.footytips.R
import com.dorvolin.footytips.presentation.brackets.view.widget.BracketTeamWidget
import dagger.hilt.android.EntryPointAccessors
import di.BracketWidgetEntryPoint
import g8.TeamInfo
import g8.TipModel2
import z7.BracketTeam

/**
 * One match of a bracket's round: its two teams. On the user's own bracket a tap on a team picks
 * it to win (once both teams are known and until the match starts); a tap on the picked team of a
 * match that needs a margin opens the margin again.
 */
class BracketRoundHolder(view: View, private val listener: BracketActionListener) : RecyclerView.ViewHolder(view) {
    private val homeView: BracketTeamWidget = ViewCompat.requireViewById<BracketTeamWidget>(view, R.id.homeTeamView)
    private val awayView: BracketTeamWidget = ViewCompat.requireViewById<BracketTeamWidget>(view, R.id.awayTeamView)
    private var round: BracketRound? = null
    private var tip: TipModel2? = null
    private var editable = false

    init {
        val navigationManager = EntryPointAccessors.fromApplication(view.context.applicationContext,
            BracketWidgetEntryPoint::class.java).navigationManager()
        for (widget in listOf(homeView, awayView)) {
            widget.navigationManager = navigationManager
            widget.setTeamClickListener(object : BracketTeamWidget.TeamClickListener {
                override fun onTeamClick(team: BracketTeam?) = pick(team)
            })
        }
        homeView.setOnClickListener { pick(round?.homeTeam()) }
        awayView.setOnClickListener { pick(round?.awayTeam()) }
    }

    fun getRound(): BracketRound? = round

    fun bind(match: BracketRound, tip: TipModel2?, editable: Boolean) {
        round = match
        this.tip = tip
        this.editable = editable
        render(homeView, match.homeTeam())
        render(awayView, match.awayTeam())
    }

    private fun render(view: BracketTeamWidget, team: BracketTeam?) {
        team?.picked = tip != null && tip?.teamId == team?.id
        // Another user's bracket shows their picks; the user's own shows each pick with its margin.
        view.render(!editable, false, team, tip, null, false)
    }

    private fun pick(team: BracketTeam?) {
        val match = round ?: return
        val home = match.homeTeam()
        val away = match.awayTeam()
        if (!editable || team == null || home == null || away == null || match.isLive || match.status == "post") {
            return
        }
        if (tip?.teamId == team.id) {
            if (match.requiresScore) {
                listener.onTipSelected(match.id)
            }
            return
        }
        listener.onTipClicked(TipModel2().apply {
            id = match.id
            teamId = team.id
            margin = tip?.margin ?: 0
            teams.add(teamInfo(home))
            teams.add(teamInfo(away))
        })
    }

    private fun teamInfo(team: BracketTeam) = TeamInfo().apply {
        id = team.id
        name = team.name
        flagUrl = team.flagUrl
    }
}
