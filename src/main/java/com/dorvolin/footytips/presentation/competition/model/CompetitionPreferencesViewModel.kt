/*
 * Holds a competition's email and push preference flags. It loads them only once a competition id
 * is set and the screen has reported ready, and setCompetitionId and setReady may arrive in either
 * order because each calls checkReadyAndLoad. The loaded model arrives through
 * onPreferencesChanged. Each later toggle builds a new model from the current value, sends it with
 * the update use case and shows it at once.
 */
package com.dorvolin.footytips.presentation.competition.model

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.AppViewModel
import callback.GetPreferencesCallback
import callback.UpdatePreferencesCallback
import listener.PreferencesListener
import models.CompetitionPreferencesModel
import models.UpdatePreferencesModel
import usecase.GetCompetitionPreferencesUseCase
import usecase.UpdateCompetitionPreferencesUseCase
import javax.inject.Inject

@HiltViewModel
class CompetitionPreferencesViewModel @Inject constructor(getUseCase: GetCompetitionPreferencesUseCase,
                                                          updateUseCase: UpdateCompetitionPreferencesUseCase
): AppViewModel(), PreferencesListener {

    private val getUseCase = getUseCase

    private val updateUseCase = updateUseCase

    private val preferencesData = MutableLiveData<CompetitionPreferencesModel>()

    private var competitionId: Int? = null

    private var ready = false

    fun setCompetitionId(competitionId: Int?) {
        this.competitionId = competitionId
        checkReadyAndLoad()
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
        checkReadyAndLoad()
    }

    fun getPreferences(): LiveData<CompetitionPreferencesModel> {
        return preferencesData
    }

    /**
     * Does nothing until preferences have loaded, because the other flag is read from the current
     * value.
     */
    fun setEmailEnabled(enabled: Boolean) {
        preferencesData.value?.let {
           savePreferences(enabled, it.isPushEnabled())
        }
    }

    fun setPushEnabled(enabled: Boolean) {
        preferencesData.value?.let {
            savePreferences(it.isEmailEnabled(), enabled)
        }
    }

    /**
     * Example: setReady(true) while competitionId is still null does nothing, and a later
     * setCompetitionId(7) then loads for 7. Once preferences are held, no further load starts,
     * even for another id.
     */
    private fun checkReadyAndLoad() {
        if(ready && preferencesData.value == null) {
            competitionId?.let {
                if (getUseCase.isIdle()) {
                    getUseCase.execute(GetPreferencesCallback(this), it)
                }
            }
        }
    }

    private fun savePreferences(emailEnabled: Boolean, pushEnabled: Boolean) {
        competitionId?.let {
            // Cancelling first leaves only the latest toggle's update in flight, and the new model
            // is shown without waiting for its callback.
            updateUseCase.cancel()
            updateUseCase.execute(UpdatePreferencesCallback(), UpdatePreferencesModel(it, emailEnabled, pushEnabled))
            preferencesData.value = CompetitionPreferencesModel(emailEnabled, pushEnabled)
        }
    }

    override fun onPreferencesChanged(preferences: CompetitionPreferencesModel) {
        preferencesData.value = preferences
    }

    override fun onCleared() {
        super.onCleared()
        getUseCase.cancel()
        updateUseCase.cancel()
    }
}
