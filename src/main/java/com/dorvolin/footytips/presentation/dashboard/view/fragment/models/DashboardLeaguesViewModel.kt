/*
 * Holds the dashboard's league list for the pager screen and refreshes it as the owning lifecycle
 * resumes. It registers as a lifecycle observer, so onResume starts a fetch and onDestroy clears
 * both use cases. The fetch hands this object to LeaguesResultHandler as its
 * DashboardLeaguesCallback, which lets results come back through updateModel or clearTitle into
 * the one LiveData that the fragment observes.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.models

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dashboard.DashboardLeagueModel
import dashboard.DashboardLeaguesCallback
import base.AppViewModel
import usecase.ClearLastTippedUseCase
import usecase.DashboardLeagueUseCase
import handler.ClearResultHandler
import handler.LeaguesResultHandler
import javax.inject.Inject
import edit.EditRepository
import league.PagingConfig

@HiltViewModel
class DashboardLeaguesViewModel @Inject constructor(
    private val dashboardLeagueUseCase: DashboardLeagueUseCase,
    private val clearLastTippedSportsLeagueSlugUseCase: ClearLastTippedUseCase,
    private val mapper: EditRepository
) : AppViewModel(), DashboardLeaguesCallback, DefaultLifecycleObserver {

    private val leagueModel = MutableLiveData<DashboardLeagueModel>()

    /**
     * Does nothing while the use case reports it is not ready, so a resume during that state drops
     * the refresh rather than queuing it.
     */
    private fun refreshLeagues() {
        if (!dashboardLeagueUseCase.isReady()) return
        dashboardLeagueUseCase.fetch(
            LeaguesResultHandler(this, mapper),
            PagingConfig(false, true, false, true, false)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dashboardLeagueUseCase.clear()
        clearLastTippedSportsLeagueSlugUseCase.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        refreshLeagues()
    }

    fun clearLastTipped() {
        clearLastTippedSportsLeagueSlugUseCase.execute(ClearResultHandler(this))
    }

    fun getLeagueModel(): LiveData<DashboardLeagueModel> {
        return leagueModel
    }

    /**
     * Clears before fetching, so a reload starts from a cleared use case instead of going on from
     * its prior state.
     */
    fun reload() {
        dashboardLeagueUseCase.clear()
        refreshLeagues()
    }

    override fun updateModel(model: DashboardLeagueModel) {
        leagueModel.value = model
    }

    /**
     * Blanks only the title and keeps the current leagues, or an empty list if no model was set
     * yet, so observers still rebuild their pages.
     */
    override fun clearTitle() {
        leagueModel.value = DashboardLeagueModel(
            title = "",
            leagues = leagueModel.value?.leagues ?: emptyList()
        )
    }
}
