/*
 * Loads league standings for the current request and publishes the result as LiveData. Setting a
 * request starts a load through the use case, and the callback built from this view model returns
 * the result through onModelLoaded, which updates observers of sportsAdapter.
 */
package com.dorvolin.footytips.presentation.tipping.view.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import g8.SportsAdapter
import base.AppViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import h8.StandingsCallback
import i8.StandingsListener
import javax.inject.Inject
import m5.LeagueStandingsUseCase
import z7.LeagueStandingsRequest

@HiltViewModel
class LeagueStandingsViewModel @Inject constructor(
    private val useCase: LeagueStandingsUseCase,
    @ApplicationContext private val context: Context
) : AppViewModel(), StandingsListener {

    private var request: LeagueStandingsRequest? = null
    private val liveModel: MutableLiveData<SportsAdapter> = MutableLiveData()

    /**
     * Does nothing while no request is set, so setting null leaves the last published adapter in
     * place.
     */
    private fun loadStandings() {
        val currentRequest = request
        if (currentRequest != null) {
            useCase.execute(StandingsCallback(this, context), currentRequest)
        }
    }

    override fun onModelLoaded(model: SportsAdapter) {
        // LiveData.setValue must run on the main thread, so the callback has to deliver results
        // there.
        liveModel.value = model
    }

    val sportsAdapter: LiveData<SportsAdapter>
        get() = liveModel


    fun setRequest(request: LeagueStandingsRequest?) {
        this.request = request
        loadStandings()
    }
}
