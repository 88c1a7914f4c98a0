/*
 * Holds the screen state for choosing a league, then a ladder in it, then a round's score, and for
 * editing and submitting that score. Leagues and ladders arrive separately; once both are present,
 * the leagues that can be picked are published, and picking a league narrows the ladders to it.
 * Picking a ladder starts a score load. An edit stores a changed copy of the list and sends it
 * through the update use case, and the copy is published only when onScoresReady runs. init must
 * run before any ladder is chosen, because every request carries the user id.
 */
package com.dorvolin.footytips.presentation.competition.model

import dagger.hilt.android.lifecycle.HiltViewModel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.AppViewModel
import callback.ScoreUpdateCallback
import callback.ScoresLoadCallback
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import league.League
import z7.LeagueConfigModel
import common.SingleLiveEvent
import contract.ScoresPresenter
import entity.LoadScoresRequest
import entity.ScoreItem
import entity.UpdateScoresRequest
import javax.inject.Inject
import ladder.LadderItem
import usecase.GetScoresUseCase
import usecase.UpdateScoreUseCase

@HiltViewModel
class MemberScoresViewModel @Inject constructor(
        private val getUseCase: GetScoresUseCase,
        private val updateUseCase: UpdateScoreUseCase) : AppViewModel(), ScoresPresenter {

    private var leagues: List<League>? = null
    private var ladders: List<LadderItem>? = null
    /**
     * Stays 0 until init; it is sent with every load and update request.
     */
    private var userId = 0
    /**
     * Edited copy of scores waiting to be published; null when no edit is pending.
     */
    private var pendingScores: List<ScoreItem>? = null

    private val scores = MutableLiveData<List<ScoreItem>>()
    private val leagueList = MutableLiveData<List<League>>()
    private val ladderList = MutableLiveData<List<LadderItem>>()
    private val selectedScore = MutableLiveData<ScoreItem>()
    /**
     * Carries one of the STATE_ constants declared in the companion object.
     */
    private val stateEvent = SingleLiveEvent<Int>()

    private var selectedLeague: String? = null
    private var selectedLadder: LadderItem? = null
    private var selectedGameType: LeagueConfigModel? = null

    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        super.onError(errorDisplayModel)

        // pendingScores is not cleared here, so an edited list stays stored after an error.
        stateEvent.value = STATE_ERROR
    }

    override fun setScores(scores: List<ScoreItem>) {
        this.scores.value = scores
    }

    override fun onScoresReady() {
        // Publish the locally edited scores, if any
        pendingScores?.let {
            // Publishes a new list copied from the pending one, then drops the pending reference.
            scores.value = it.toList()
            pendingScores = null
        }

        stateEvent.value = STATE_READY
        // Any ready result, whether from a load or an update, clears the selected score.
        selectedScore.value = null
    }

    override fun selectScore(model: ScoreItem) {
        selectedScore.value = model
    }

    override fun selectPreviousRound() {
        // Clamped to at least 1. Steps back one round from the selected score's round, or from the
        // game type's current round when no score is selected.
        val previousRound = Math.max((selectedScore.value?.round
                ?: selectedGameType?.currentRound ?: 1) - 1, 1)
        // Example: selected round 5 gives 4; no selection and current round 1 gives max(0, 1) = 1.
        // If no score has that round, the selection becomes null.
        selectedScore.value = scores.value?.firstOrNull { it.round == previousRound }
    }

    override fun clearScoreValue(model: ScoreItem) {
        // A null value also leaves this item out of the submitted list, because updateScore sends
        // only items that have a value.
        updateScore(model, null)
    }

    override fun onCleared() {
        super.onCleared()

        // Both use cases are released together when the ViewModel is cleared.
        getUseCase.dispose()
        updateUseCase.dispose()
    }

    private fun updateScore(model: ScoreItem, value: Int?) {
        pendingScores = scores.value?.toMutableList()?.also { list ->
            val index = list.indexOf(model)
            list.removeAt(index)
            // Putting the item back at the same index keeps the list order.
            list.add(index, model.copy(value = value))

            // With no ladder selected, the edited copy is still stored as pending, but nothing is
            // submitted.
            selectedLadder?.let {
                stateEvent.value = STATE_SUBMITTING

                // Example: five rounds with two values cleared submit only three items.
                updateUseCase.execute(ScoreUpdateCallback(this),
                        UpdateScoresRequest(it.sport,
                                it.leagueSlug,
                                it.game.slug,
                                it.competitionId,
                                it.seasonId,
                                userId,
                                list.filter { it.value != null }))
            }
        }
    }

    private fun filterLeagues() {
        // Returns until both leagues and ladders are set, so setLeagues and setLadders can come in
        // either order.
        val allLeagues = leagues ?: return
        val allLadders = ladders ?: return

        // A league is kept only if it has game type 1 and at least one ladder for its slug whose
        // game id is 1.
        leagueList.value = allLeagues
                .filter { it.findGameType(1) != null && allLadders.any { ladder ->
                    ladder.ladderMatchesLeague(it.slug)
                } }
    }

    private fun filterLadders(selectedSlug: String) {
        // Publishes null if ladders have not been set yet.
        ladderList.value = ladders?.filter { it.ladderMatchesLeague(selectedSlug) }
    }

    private fun loadScores(ladder: LadderItem) {
        getUseCase.execute(ScoresLoadCallback(this),
                LoadScoresRequest(ladder.sport,
                        ladder.leagueSlug,
                        ladder.game.slug,
                        ladder.competitionId,
                        ladder.seasonId,
                        userId))
    }

    fun selectScoreByRound(selectedRound: Int) {
        scores.value?.firstOrNull { it.round == selectedRound }?.let {
            // Skips the assignment when the score is already selected, and leaves the selection
            // unchanged when no score has that round.
            if (it != selectedScore.value) {
                selectedScore.value = it
            }
        }
    }

    fun setLadders(ladderItems: List<LadderItem>) {
        ladders = ladderItems
        filterLeagues()
    }

    fun setLeagues(leagueItems: List<League>) {
        leagues = leagueItems
        filterLeagues()
    }

    fun selectLeague(league: League?) {
        selectedLeague = league?.slug
        // A null league clears the slug and game type, but ladderList keeps its last value.
        selectedGameType = league?.findGameType(1)

        selectedLeague?.let { filterLadders(it) }
    }

    fun selectLadder(ladder: LadderItem?) {
        // A null ladder is recorded, but nothing is loaded and the selected score is kept.
        selectedLadder = ladder

        ladder?.let {
            loadScores(it)

            // Clear any previously selected score
            if (selectedScore.value != null) {
                selectedScore.value = null
            }
        }
    }

    fun updateSelectedScore(value: Int?) {
        selectedScore.value?.let {
            updateScore(it, value)
        }
    }

    fun reloadScores() {
        selectedLadder?.let {
            loadScores(it)
        }
    }

    fun init(userId: Int,
             savedInstanceState: Bundle?) {
        this.userId = userId
        // The user must be set first, because restoring a ladder loads scores for them.
        restoreState(savedInstanceState)
    }

    /**
     * These keys must match the ones read in restoreState.
     */
    fun saveState(outState: Bundle) {
        outState.putString("selectedLeague", selectedLeague)
        outState.putParcelable("selectedLadder", selectedLadder)
        outState.putParcelable("selectedGameType", selectedGameType)
    }

    fun getSelectedScore(): LiveData<ScoreItem> = selectedScore
    fun getLadderList(): LiveData<List<LadderItem>> = ladderList
    fun getLeagueList(): LiveData<List<League>> = leagueList
    fun getScores(): LiveData<List<ScoreItem>> = scores
    fun getSelectedGameType(): LeagueConfigModel? = selectedGameType
    fun getSelectedLadder(): LadderItem? = selectedLadder
    fun getSelectedLeague(): String? = selectedLeague
    fun getStateEvent(): LiveData<Int> = stateEvent

    /**
     * Uses the same game id 1 that filterLeagues and selectLeague look up through findGameType(1).
     */
    private fun LadderItem.ladderMatchesLeague(selectedSlug: String) = leagueSlug == selectedSlug && game.id == 1

    private fun restoreState(savedInstance: Bundle?) {
        savedInstance?.also {
            selectedLeague = it.getString("selectedLeague")
            // Goes through selectLadder, so restoring a ladder also loads its scores. The restored
            // ladder list is not filtered again here.
            selectLadder(it.getParcelable("selectedLadder"))
            selectedGameType = it.getParcelable("selectedGameType")
        }
    }

    /**
     * Values published through stateEvent.
     */
    companion object {
        const val STATE_SUBMITTING = 1
        const val STATE_ERROR = 2
        const val STATE_READY = 3
    }
}
