/*
 * Holds the selected league and its bracket, and turns user picks into a consistent bracket that
 * can be submitted and shared. `setLeague` stores the league; the bracket is loaded once something
 * observes or reads `bracketLiveData`, and `onBracketLoaded` wires connectors and teams before
 * publishing. Each pick goes through `onTipClicked` or `setTipScore` into `saveTip`. `saveTip`
 * mutates the single `BracketModel` in place, propagates the change through later rounds, refills
 * teams and re-assigns the same instance so observers are notified. Submission moves `submitState`
 * from 1 to 2, and `onClose` resets it to 0.
 */
package com.dorvolin.footytips.presentation.brackets.view.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvolin.footytips.R
import ads.AdsManager
import a8.NavigationManager
import analytics.Analytics
import analytics.AnalyticsEvent
import config.AppConfig
import bracketmapper.BracketMapper
import listener.ConfigurableView
import bracketmodel.BracketConnector
import bracketmodel.BracketModel
import bracketmodel.BracketRound
import bracketmodel.SlotReference
import bracketmodel.SubmitRequest
import callback.FragmentViewListener
import usecase.ConfigUseCase
import mapper.ScoresMapper
import score.ScoreModel
import g8.TipModel2
import submission.SubmitCallback
import bracketlisteners.BracketActionListener
import bracketlisteners.BracketListener
import bracketlisteners.LoadBracketCallback
import javax.inject.Inject
import usecase.BracketUseCase
import livescore.LiveScoreUseCase
import usecase.SubmitUseCase
import base.BaseViewModel
import random.RandomProvider
import z7.BracketTeam
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import league.League as LeagueModel
import com.dorvolin.footytips.presentation.model.LoadBracketRequest
import common.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import viewmodel.BracketViewModelContract

@HiltViewModel
class BracketViewModel
@Inject
constructor(
    private val configUseCase: ConfigUseCase,
    private val bracketUseCase: BracketUseCase,
    private val submitUseCase: SubmitUseCase,
    liveScoreUseCase: LiveScoreUseCase,
    private val bracketMapper: BracketMapper,
    scoresMapper: ScoresMapper,
    private val analytics: Analytics,
    private val randomParam: RandomProvider,
    private val ads: AdsManager,
    private val navigationManager: NavigationManager
) :
        BaseViewModel(liveScoreUseCase, scoresMapper),
        ConfigurableView,
        BracketListener,
        BracketActionListener,
        BracketViewModelContract {
    // Sent with the league in `LoadBracketRequest`; only `setLeague` changes it.
    private var selectedRound: Int? = null

    private val selectedLeague: MutableLiveData<LeagueModel> = MutableLiveData()
    private val logoUrl: MutableLiveData<String> = MutableLiveData()

    private val _bracketLiveData: MutableLiveData<BracketModel> = MutableLiveData<BracketModel>()

    private val _tipClicks: SingleLiveEvent<TipModel2> = SingleLiveEvent<TipModel2>()

    // A config that arrives before any league is selected is ignored, so no logo URL is stored.
    override fun setConfig(config: AppConfig) {
        selectedLeague.value?.let { league ->
            logoUrl.value = config.logoUrl(league.slug, "bracket")
        }
    }

    // Every read may start a load, but `loadBracket` does nothing without a league or once a
    // bracket is held.
    val bracketLiveData: LiveData<BracketModel>
        get() {
            loadBracket()
            return _bracketLiveData
        }

    val tipClicks: LiveData<TipModel2>
        get() = _tipClicks

    // Second step for matches that need a score: the tip emitted on `tipClicks` comes back here
    // with its margin and is then saved like any other pick. Does nothing when no bracket is
    // loaded.
    fun setTipScore(tip: TipModel2, score: Int) {
        val bracketModel = _bracketLiveData.value ?: return

        tip.margin = score

        saveTip(bracketModel, tip)
    }

    val leagueLiveData: LiveData<LeagueModel>
        get() = selectedLeague

    // Each read made while the URL is still null sends another config request.
    val logoLiveData: LiveData<String>
        get() {
            if (logoUrl.value == null) {
                configUseCase.request(FragmentViewListener(this))
            }

            return logoUrl
        }

    val isComplete: Boolean
        get() {
            val bracket = _bracketLiveData.value
            return bracket != null && bracket.isComplete()
        }

    // Reads through the `bracketLiveData` getter, so it can trigger a load. Returns true only when
    // every match in the round has a tip under its id, and false when there is no bracket or the
    // round key is missing.
    fun isRoundComplete(round: Int): Boolean {
        val model = bracketLiveData.value ?: return false
        val rounds = model.rounds()[round]?.matches()
        if (rounds != null) {
            return rounds.all { match -> model.tips().containsKey(match.id) }
        }

        return false
    }

    // Picking the same league slug again returns early, so a new `roundId` is ignored in that
    // case.
    fun setLeague(league: LeagueModel, roundId: Int?) {
        if (selectedLeague.value?.slug == league.slug) {
            return
        }

        selectedRound = roundId

        selectedLeague.value = league

        // Without observers the load waits until `bracketLiveData` is next read.
        if (_bracketLiveData.hasObservers()) {
            loadBracket()
        }

        // The logo is requested only when it is missing and someone is watching; otherwise the
        // `logoLiveData` getter asks for it later.
        if (logoUrl.value == null) {
            if (logoUrl.hasObservers()) {
                configUseCase.request(FragmentViewListener(this))
            }
        }
    }

    private fun loadBracket() {
        val league = selectedLeague.value ?: return

        if (_bracketLiveData.value == null) {
            bracketUseCase.execute(LoadBracketCallback(this, bracketMapper), LoadBracketRequest(league, selectedRound))
        }
    }

    // Connectors and teams are set up before the model is published, so the first value observers
    // see is already complete.
    override fun onBracketLoaded(model: BracketModel) {
        linkNextRoundTips(model)
        populateTeams(model)

        if (model.hasLiveMatches()) {
            refreshScores()
        } else {
            stopLiveScores()
        }

        _bracketLiveData.value = model

        if (model.isAdEnabled()) {
            selectedLeague.value?.let { league ->
                ads.loadAd(2, league.id, league.slug, "bracket")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        bracketUseCase.cancel()
    }

    override fun refreshScores() {
        selectedLeague.value?.let { loadLiveScores(it, "bracket") }
    }

    // Scores whose id matches no bracket match are skipped. The same instance is re-assigned only
    // so that observers are notified.
    override fun onScoresLoaded(scoreModels: List<ScoreModel>) {
        val bracket = _bracketLiveData.value ?: return

        scoreModels.forEach { scoreModel ->
            val match = bracket.matchesById()[scoreModel.id]
            match?.applyScore(scoreModel)
        }
        _bracketLiveData.value = bracket
    }

    // Tips for matches that are not in the bracket are ignored. If the match needs a score, the UI
    // gets the tip to collect one, and it returns through `setTipScore`.
    override fun onTipClicked(tip: TipModel2) {
        val bracket = _bracketLiveData.value ?: return
        val match = bracket.matchesById()[tip.id] ?: return

        if (match.requiresScore) {
            _tipClicks.value = tip
        } else {
            saveTip(bracket, tip)
        }
    }

    // Replaces any earlier tip for the match. Propagation may clear later matches whose tips no
    // longer fit; `populateTeams` then rebuilds the team slots from the remaining tips.
    private fun saveTip(bracket: BracketModel, tip: TipModel2) {
        val tipId = tip.id
        bracket.tips()[tipId] = tip

        bracket.matchesById()[tipId]?.let { match ->
            if (match.isFinal()) {
                bracket.setFinalTip(tip)
            }

            propagateFrom(bracket, match)
        }

        populateTeams(bracket)

        _bracketLiveData.value = bracket
    }

    // Looks up the tip stored under the key `index` and emits it; nothing happens when there is no
    // bracket or no such key.
    override fun onTipSelected(index: Int) {
        val bracket = _bracketLiveData.value

        bracket?.let {
            val tip = bracket.tips()[index]
            if (tip != null) {
                _tipClicks.value = tip
            }
        }
    }

    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        super.onError(errorDisplayModel)
    }

    override fun openUrl(url: String) = navigationManager.openUrl(url)

    // `onSubmitFinished` runs even without a bracket. Analytics are tracked only when a league is
    // selected.
    override fun submit(isConfirmed: Boolean) {
        _bracketLiveData.value?.let { bracket ->
            bracket.markSubmitted()

            _bracketLiveData.value = bracket
        }

        onSubmitFinished(isConfirmed)

        val league = selectedLeague.value ?: return

        analytics.track(AnalyticsEvent("bracket", "Submit", league.slug, league.config.sportName))
    }

    // Nothing is sent unless a league and a bracket exist. State 1 is set before the request, so
    // observers see it while the request is out.
    override fun submitBracket() {
        val league = selectedLeague.value ?: return
        val bracket = _bracketLiveData.value ?: return
        val tipMap = bracket.tips() ?: return

        onSubmitStarted()

        submitUseCase.execute(SubmitCallback(this), SubmitRequest(league, tipMap.values))
    }

    // `isOpen` is true when the league's `findGameType(4)` has status 1; the winner name comes
    // from the final tip and is null while no final is picked.
    override fun share(activity: Context) {
        val bracket = _bracketLiveData.value ?: return
        val league = selectedLeague.value ?: return

        shareBracket(
            activity,
            league.findGameType(4)?.status == 1,
            bracket.finalTip()?.winnerName,
            bracket.shareUrl(),
            league.slug
        )
    }

    // Rounds are read by keys 1 through `size`, so a missing key is skipped. Order matters: teams
    // placed by round i's tips are the ones round i+1 reads with `winner` and `loser`. Empty
    // first-round slots are refilled from the initial teams, for example after `clearMatch`.
    private fun populateTeams(bracket: BracketModel) {
        val rounds = bracket.rounds().size

        for (i in 1..rounds) {
            val isFirstRound = i == 1

            val round = bracket.rounds()[i]

            round?.matches()?.forEach { match ->
                if (isFirstRound) {
                    if (match.homeTeam() == null) {
                        match.setHomeTeam(match.initialHomeTeam)
                    }

                    if (match.awayTeam() == null) {
                        match.setAwayTeam(match.initialAwayTeam)
                    }
                }

                val tip = bracket.tips()[match.id]
                val score = tip?.teamId

                setTeam(bracket, match.winner(score), match.winnerSlot())
                setTeam(bracket, match.loser(score), match.loserSlot())
            }
        }
    }

    // Walks forward recursively: each target match whose slot changed becomes the next source. The
    // walk stops when no slot exists or the target already holds the same team.
    private fun propagateFrom(bracket: BracketModel, match: BracketRound) {
        val tip = bracket.tips()[match.id]
        propagateTeam(bracket, tip?.teamId, match.winnerSlot())?.let { roundMatch ->
            propagateFrom(bracket, roundMatch)
        }
        propagateTeam(bracket, tip?.loserId(), match.loserSlot())?.let { roundMatch ->
            propagateFrom(bracket, roundMatch)
        }
    }

    // Example: the target tip has `teamIdAt(pos)` = 7. If the new team is 9 and the tip's `teamId`
    // is also 7, the whole target match is cleared. If the tip's `teamId` is 5, only the slot
    // becomes 9. A target with no tip gives null on both sides, so a non-null new team also clears
    // that match. Returns the target match when something changed, or null otherwise.
    private fun propagateTeam(
        bracket: BracketModel,
        teamId: Int?,
        slotReference: SlotReference?
    ): BracketRound? {
        if (slotReference != null) {
            val match = bracket.matchesByIndex()[slotReference.targetMatchIndex()]
            val tip = if (match != null) bracket.tips()[match.id] else null
            val existingTeamId = tip?.teamIdAt(slotReference.position())

            if (existingTeamId != teamId) {
                when (existingTeamId) {
                    tip?.teamId -> clearMatch(bracket, slotReference.targetMatchIndex())
                    else -> tip?.setTeamIdAt(slotReference.position(), teamId)
                }
                return match
            }
        }

        return null
    }

    // Removes both teams and the tip, and the final tip when this is the final; `populateTeams`
    // later refills the teams from earlier rounds.
    private fun clearMatch(bracket: BracketModel, matchIndex: Int) {
        val match = bracket.matchesByIndex()[matchIndex] ?: return

        match.setHomeTeam(null)
        match.setAwayTeam(null)

        bracket.tips().remove(match.id)

        if (match.isFinal()) {
            bracket.setFinalTip(null)
        }
    }

    // `team` may be null when the source match has no tip.
    private fun setTeam(
        bracket: BracketModel,
        team: BracketTeam?,
        slotReference: SlotReference?
    ) {
        if (slotReference != null) {
            val nextMatch = bracket.matchesByIndex()[slotReference.targetMatchIndex()]

            nextMatch?.setTeam(
                slotReference.position(), team
            )
        }
    }

    /**
     * Adds connectors from each match to the matches that its winner and loser move on to, on both
     * the source and the target match.
     *
     * @param bracketModel to apply all round connections to
     */
    private fun linkNextRoundTips(bracketModel: BracketModel) {
        // Each link is created twice, once in the source's outgoing list and once as a separate
        // object in the target's incoming list. Example: if the round after the next starts at
        // index 12, a target of 13 is flagged and a target of 5 is not. Incoming lists are sorted
        // when their own round is reached, after the earlier rounds have added to them.
        val rounds = bracketModel.rounds().size

        for (roundIndex in 1..rounds) {
            val round = bracketModel.rounds()[roundIndex] ?: continue

            val nextRound = bracketModel.rounds()[roundIndex + 2]
            // Targets from the start of the round after the next are flagged; with no such round
            // the start is Int.MAX_VALUE, so no connector is flagged.
            val nextRoundStart = nextRound?.startIndex() ?: Int.MAX_VALUE

            round.matches().forEach { match ->
                match.winnerSlot()?.let { slot ->
                    val behindCurrent = slot.targetMatchIndex() >= nextRoundStart

                    match.outgoingConnectors().add(
                        BracketConnector(match.matchIndex(), slot.targetMatchIndex(), true, behindCurrent)
                    )

                    bracketModel.matchesByIndex()[slot.targetMatchIndex()]?.incomingConnectors()?.add(
                        BracketConnector(match.matchIndex(), slot.targetMatchIndex(), true, behindCurrent)
                    )
                }

                match.loserSlot()?.let { slot ->
                    val behindCurrent = slot.targetMatchIndex() >= nextRoundStart

                    match.outgoingConnectors().add(
                        BracketConnector(match.matchIndex(), slot.targetMatchIndex(), false, behindCurrent)
                    )

                    bracketModel.matchesByIndex()[slot.targetMatchIndex()]?.incomingConnectors()?.add(
                        BracketConnector(match.matchIndex(), slot.targetMatchIndex(), false, behindCurrent)
                    )
                }

                match.incomingConnectors().let { connectors ->
                    // Flagged connectors go last, the rest are ordered by source
                    connectors.sortBy { if (it.isBehind()) Int.MAX_VALUE else it.fromIndex() }
                }

                // `sortBy` is stable, so several winner connectors keep the order in which they
                // were added.
                match.outgoingConnectors().let { connectors ->
                    // Flagged connectors go first, the rest are ordered by target
                    connectors.sortBy { if (it.isWinner()) Int.MIN_VALUE else it.toIndex() }
                }
            }
        }
    }

    // Starts a chooser for a plain-text `ACTION_SEND`. No `FLAG_ACTIVITY_NEW_TASK` is set, so the
    // context should be an `Activity`.
    fun shareBracket(context: Context, isOpen: Boolean,
            name: String?, url: String?, leagueSlug: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND

        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            buildShareText(context, isOpen, name, url, leagueSlug)
        )
        shareIntent.type = "text/plain"

        context.startActivity(
            Intent.createChooser(shareIntent, context.getString(R.string.bracket_share_title))
        )
    }

    // With a winner name, the slugs afl, nrl and footballwc get their open or closed format. Any
    // other slug, or no name, falls back to the URL alone, and to an empty string when the URL is
    // null.
    private fun buildShareText(
        context: Context,
        isOpen: Boolean,
        name: String?,
        url: String?,
        leagueSlug: String
    ): String {
        val urlBust = addCacheBuster(url)

        return if (name != null) when (leagueSlug) {
            "afl" -> if (isOpen) context.getString(
                R.string.bracket_share_content_format_afl_open, name,
                urlBust
            ) else context.getString(
                R.string.bracket_share_content_format_afl_closed, name, urlBust
            )
            "nrl" -> if (isOpen) context.getString(
                R.string.bracket_share_content_format_nrl_open, name,
                urlBust
            ) else context.getString(
                R.string.bracket_share_content_format_nrl_closed, name, urlBust
            )
            "footballwc" -> if (isOpen) context.getString(
                R.string.bracket_share_content_format_footballwc_open, name, urlBust
            ) else context.getString(
                R.string.bracket_share_content_format_footballwc_closed, name, urlBust
            )
            else -> null
        } ?: urlBust ?: "" else urlBust ?: ""
    }

    /**
     * Appends a random "r" query parameter to the URL.
     */
    private fun addCacheBuster(url: String?): String? {
        // A null URL gives null. `appendQueryParameter` keeps the existing query and adds `r` with
        // a fresh random value on every call.
        url?.let {
            return Uri.parse(url)?.buildUpon()?.appendQueryParameter(
                "r",
                randomParam.nextValue().toString()
            )?.toString()
        } ?: return null
    }

    // 0 at start and after `onClose`, 1 while a submission is started, 2 once `submit` has run.
    private val submitState = MutableLiveData(0)
    private val _submissionCount = MutableLiveData(0)

    /** How many times the picks were sent and taken while this screen lived. */
    val submissionCount: LiveData<Int>
        get() = _submissionCount

    override fun getSubmitState(): LiveData<Int> = submitState

    override fun onClose() {
        submitState.value = 0
    }

    private fun onSubmitStarted() {
        submitState.value = 1
    }

    // State 2 is set whether or not the submission was confirmed; only confirmed ones raise the
    // count, with null counted as 0.
    private fun onSubmitFinished(isConfirmed: Boolean) {
        submitState.value = 2
        if (isConfirmed) {
            _submissionCount.value = (_submissionCount.value ?: 0) + 1
        }
    }

    companion object
}
