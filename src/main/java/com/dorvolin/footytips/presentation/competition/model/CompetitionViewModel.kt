/*
 * Drives the competition screen: it tracks which competition is selected, loads its details and
 * season, and handles join, leave, delete, field edits and image upload through use cases.
 * onSelectionChanged records the slug or id in selectedParam and resets all state when the
 * selection changes. loadCompetition then fetches by that value, and onCompetitionLoaded stores
 * the model, sets admin status and loads members through BaseViewModel. Join, leave and delete
 * results return through the listener overrides, which update competitionData or fire the title,
 * left and joined events. setLeagueParams must be called before loadSeason.
 */
package com.dorvolin.footytips.presentation.competition.model

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.DeleteCompetitionCallback
import callback.GetCompetitionCallback
import callback.JoinCompetitionCallback
import callback.LeaveCompetitionCallback
import callback.SeasonCallback
import callback.UploadCompetitionImageCallback
import com.dorvolin.footytips.data.competition.model.UploadCompetitionImageModel
import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import common.SeasonParams
import common.SingleLiveEvent
import entity.CompetitionEntity
import listener.CompetitionListener
import listener.DeleteListener
import listener.JoinFailureListener
import listener.JoinSuccessListener
import listener.LeaveListener
import listener.SeasonListener
import logging.Logger
import mapper.CompetitionMapper
import mapper.MembersMapper
import models.BaseViewModel
import models.JoinCompetitionModel
import a8.NavigationManager
import analytics.Analytics
import analytics.AnalyticsEvent
import usecase.DeleteCompetitionUseCase
import usecase.GetCompetitionUseCase
import usecase.GetMembersUseCase
import usecase.GetSeasonsUseCase
import usecase.JoinCompetitionUseCase
import usecase.LeaveCompetitionUseCase
import usecase.RemoveMembersUseCase
import usecase.UpdatePaymentUseCase
import usecase.UploadCompetitionImageUseCase
import javax.inject.Inject

@HiltViewModel
class CompetitionViewModel @Inject constructor(getCompUseCase: GetCompetitionUseCase,
                                               joinUseCase: JoinCompetitionUseCase,
                                               compMapper: CompetitionMapper,
                                               deleteUseCase: DeleteCompetitionUseCase,
                                               leaveUseCase: LeaveCompetitionUseCase,
                                               uploadCompImage: UploadCompetitionImageUseCase,
                                               logger: Logger,
                                               getSeasonsUseCase: GetSeasonsUseCase,
                                               analytics: Analytics,
                                               getMembersUseCase: GetMembersUseCase,
                                               removeMembersUseCase: RemoveMembersUseCase,
                                               updatePaymentUseCase: UpdatePaymentUseCase,
                                               membersMapper: MembersMapper,
                                               navigationManager: NavigationManager
                                               ) : BaseViewModel(getMembersUseCase, removeMembersUseCase, updatePaymentUseCase, membersMapper,
    analytics, navigationManager
),
                                                    JoinSuccessListener,
                                                   CompetitionListener,
                                                   SeasonListener,
                                                   LeaveListener,
                                                   DeleteListener,
                                                   JoinFailureListener {

    private val getCompUseCase = getCompUseCase

    private val joinUseCase = joinUseCase

    private val compMapper = compMapper

    private val deleteUseCase = deleteUseCase

    private val leaveUseCase = leaveUseCase

    private val uploadCompImage = uploadCompImage

    private val logger = logger

    private val getSeasonsUseCase = getSeasonsUseCase

    // Changed in place by updateField and onJoinSuccess, then re-set so that observers are
    // notified.
    private val competitionData = MutableLiveData<CompetitionAdminModel>()

    private val titleData = SingleLiveEvent<String>()

    private val leftEvent = SingleLiveEvent<Boolean>()

    private val joinedEvent = SingleLiveEvent<Boolean>()

    // Holds either the competition's slug String or its id Int, whichever onSelectionChanged
    // chose. A String "5" never equals an Int 5.
    private var selectedParam: Any? = null

    private val seasonData = MutableLiveData<SeasonEntity>()

    // Source of the league and sport for loadSeason; supplied by setLeagueParams.
    private var competitionDetails: CompetitionEntity? = null

    // When true, onSelectionChanged reloads even for an unchanged selection. leaveCompetition sets
    // it and resetState clears it.
    private var forceRefresh = false

    // Password the screen was opened with; submitJoin uses it when the competition has no stored
    // entry code.
    private var password: String? = null

    private var seasonId: Int? = null

    // The first access starts a load, so observing this is enough to fetch the competition once a
    // selection exists.
    fun getCompetitionData(): LiveData<CompetitionAdminModel> {
        if(competitionData.value == null) {
            loadCompetition()
        }
        return competitionData
    }

    fun getTitleData(): LiveData<String> {
        return titleData
    }

    fun getLeftEvent(): LiveData<Boolean> {
        return leftEvent
    }

    fun getJoinedEvent(): LiveData<Boolean> {
        return joinedEvent
    }

    fun getSeasonData(): LiveData<SeasonEntity> {
        return seasonData
    }

    fun getCompetitionDetails(): CompetitionEntity? {
        return competitionDetails
    }

    // Runs only while the seasons use case is idle and no season is held. If league and sport are
    // present but seasonId is null, params becomes null and that null is passed to execute.
    fun loadSeason() {
        if(getSeasonsUseCase.isIdle() && seasonData.value == null) {
            if(competitionDetails?.getLeague() != null && competitionDetails?.getSport() != null) {
                val params = competitionDetails?.let { leagueParams ->
                    seasonId?.let { seasonId ->
                        SeasonParams(leagueParams.getSport(), leagueParams.getLeague(), seasonId)
                    }
                }
                getSeasonsUseCase.execute(SeasonCallback(this), params)
            } else {
                // The missing data is logged, not thrown, and the season stays unloaded.
                logger.logError(NullPointerException("leagueParams is null"), "CompetitionViewModel", "leagueParams is null")
            }
        }
    }

    fun setLeagueParams(leagueParams: CompetitionEntity?, seasonId: Int) {
        competitionDetails = leagueParams
        this.seasonId = seasonId
    }

    fun loadCompetition() {
        // A request that is already running is left alone. A missing selection is logged and no
        // request is made.
        if(getCompUseCase.isIdle()) {
            if(selectedParam == null) {
                logger.logError(NullPointerException("competitionParam is null"), "CompetitionViewModel", "competitionParam is null")
            } else {
                getCompUseCase.execute(GetCompetitionCallback(this, compMapper), selectedParam)
            }
        }
    }

    fun uploadImage(image: ByteArray) {
        // Cancelling first leaves only the newest upload in flight.
        uploadCompImage.cancel()
        uploadCompImage.execute(UploadCompetitionImageCallback(this), UploadCompetitionImageModel(getCompetitionIdData().value!!, image))
    }

    // Edits the cached model in place using the COMP_*_FIELD ids, then re-sets it to notify
    // observers; an unknown id only triggers the re-set. A name change also calls loadCompetition,
    // which fetches again only if no request is running.
    fun updateField(fieldId: Int, text: String) {
        competitionData.value?.let {
            when(fieldId) {
                COMP_DESC_FIELD -> {
                    it.description = text
                }
                COMP_EMAIL_FIELD -> {
                    it.email = text
                }
                COMP_PHONE_FIELD -> {
                    it.phone = text
                }
                COMP_NAME_FIELD -> {
                    it.name = text
                    loadCompetition()
                }
                COMP_CODE_FIELD -> {
                    it.entryCode = text
                    // An empty code marks the competition as open, so submitJoin then sends the id
                    // with no code.
                    it.noEntryCode = text.isEmpty()
                }
                else -> {}
            }
            competitionData.value = it
        }
    }

    fun leaveCompetition() {
        getCompetitionIdData().value?.let {
            leaveUseCase.execute(LeaveCompetitionCallback(this), it)
        }
        // forceRefresh is set even when no id is held, so the next onSelectionChanged reloads.
        forceRefresh = true
    }

    // Returns false only when a code is needed and neither the model nor the stored password can
    // supply one. Otherwise it sends the join and returns true.
    fun submitJoin(): Boolean {
        val competitionModel = competitionData.value
        // Example: if noEntryCode is true, the join sends the id alone. With entryCode "" and
        // password "pw" it sends "pw", and with entryCode "X1" it sends "X1" whatever the
        // password. A null model reaches the second branch because its entryCode reads as null, so
        // the last branch always has a model.
        val joinModel =
            when {
                competitionModel?.noEntryCode == true -> {
                    JoinCompetitionModel(competitionModel.id)
                }
                // With no stored code, the password the screen was opened with is used as the code.
                competitionModel?.entryCode.isNullOrEmpty() -> {
                    if(competitionModel == null || password.isNullOrEmpty()) {
                        return false
                    }
                    JoinCompetitionModel(
                        competitionModel.id,
                        password
                    )
                }
                else -> {
                    JoinCompetitionModel(
                        competitionModel!!.id,
                        competitionModel.entryCode
                    )
                }
            }

        joinUseCase.execute(JoinCompetitionCallback(this), joinModel)
        return true
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setForceRefresh(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
    }

    override fun onSeasonLoaded(season: SeasonEntity) {
        // postValue lets the callback deliver from any thread; the value reaches observers on the
        // main thread.
        seasonData.postValue(season)
    }

    override fun onCleared() {
        super.onCleared()
        getCompUseCase.cancel()
        joinUseCase.cancel()
        deleteUseCase.cancel()
        uploadCompImage.cancel()
    }

    override fun onCompetitionLoaded(competitionModel: CompetitionAdminModel) {
        competitionData.value = competitionModel
        // The base class handles both admin status and member loading for the loaded id.
        setAdmin(competitionModel.isAdminOrAssistant)
        loadMembers(competitionModel.id)
    }

    override fun onDeleted() {
        analytics.track(AnalyticsEvent("competitions", "DeleteComp"))
        // leftEvent carries true after a delete and false after a leave, so observers can tell the
        // two outcomes apart.
        leftEvent.value = true
    }

    fun deleteCompetition() {
        getCompetitionIdData().value?.let {
            deleteUseCase.execute(DeleteCompetitionCallback(this), it)
        }
    }

    // Increments the member count locally and passes the new count to onMemberCountChanged.
    // Because the count already matches there, the override does not emit a second time.
    override fun onJoinSuccess() {
        competitionData.value?.let {
            titleData.value = it.name
            it.memberCount++
            it.joined = true
            competitionData.value = it
            onMemberCountChanged(it.memberCount)
        }
        analytics.track(AnalyticsEvent("competitions", "JoinSuccess"))
    }

    override fun onLeave() {
        analytics.track(AnalyticsEvent("competitions", "LeaveComp"))
        leftEvent.value = false
    }

    // On top of the base reset, this clears every value tied to the selected competition.
    // onSelectionChanged calls it before switching to a different competition.
    override fun resetState() {
        super.resetState()
        competitionData.value = null
        selectedParam = null
        forceRefresh = false
        password = null
        seasonData.value = null
        competitionDetails = null
        seasonId = null
    }

    override fun onJoinedChanged(joined: Boolean) {
        joinedEvent.value = joined
        // loadCompetition fetches only if no request is already running.
        loadCompetition()
    }

    override fun onJoinFailure(errorDisplayModel: ErrorDisplayModel) {
        onError(errorDisplayModel)
        analytics.track(AnalyticsEvent("competitions", "JoinFailure"))
    }

    // Example: after competition 2, selecting competition "abc" gives "abc" != 2, which resets
    // state and reloads. Selecting the same value again does nothing unless forceRefresh is set.
    override fun onSelectionChanged(competitionId: Int, slug: String?) {
        // The slug takes precedence over the id whenever it is present.
        val searchParam = slug ?: competitionId
        if(searchParam != selectedParam || forceRefresh) {
            // The first selection has nothing to reset.
            if(selectedParam != null) {
                resetState()
            }
            super.onSelectionChanged(competitionId, slug)
        }
        selectedParam = searchParam
    }

    override fun onMemberCountChanged(memberCount: Int) {
        // The base class is told the new count in every case, before the local model is checked.
        super.onMemberCountChanged(memberCount)
        competitionData.value?.let { comp ->
            if(comp.memberCount != memberCount) {
                comp.memberCount = memberCount
                competitionData.value = comp
            }
        }
    }

    override fun onNavigateBack() {
        // Not required
    }

    // Field ids used by updateField; EditCompetitionViewModel declares the same values.
    companion object {
        const val COMP_DESC_FIELD = 0
        const val COMP_PHONE_FIELD = 1
        const val COMP_EMAIL_FIELD = 2
        const val COMP_NAME_FIELD = 3
        const val COMP_CODE_FIELD = 4
    }
}
