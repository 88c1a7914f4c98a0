/*
 * Saves one edited competition field. setIds picks the competition and the field, and saveValue
 * builds an update request with only that field filled in. When the update callback calls onSaved,
 * the refresh event fires.
 */
package com.dorvolin.footytips.presentation.competition.model

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import base.AppViewModel
import callback.UpdateCompetitionCallback
import common.SingleLiveEvent
import listener.EditCompetitionListener
import models.UpdateCompetitionModel
import usecase.UpdateCompetitionUseCase
import javax.inject.Inject

@HiltViewModel
class EditCompetitionViewModel @Inject constructor(private val updateUseCase: UpdateCompetitionUseCase) : AppViewModel(), EditCompetitionListener {

    /**
     * Both values stay 0 until setIds is called, and field 0 is the description.
     */
    private var competitionId = 0

    private var fieldType = 0

    private val refreshEvent = SingleLiveEvent<Void>()

    fun setIds(competitionId: Int, fieldType: Int) {
        this.competitionId = competitionId
        this.fieldType = fieldType
    }

    fun getRefreshEvent(): LiveData<Void> {
        return refreshEvent
    }

    override fun onSaved() {
        refreshEvent.call()
    }

    fun saveValue(value: String) {
        val requestModel = UpdateCompetitionModel(competitionId)
        // An unknown field type sends a request with only the competition id set.
        when(fieldType) {
            COMP_DESC_FIELD -> {
                requestModel.description = value
            }
            COMP_PHONE_FIELD -> {
                requestModel.phone = value
            }
            COMP_EMAIL_FIELD -> {
                requestModel.email = value
            }
            COMP_NAME_FIELD -> {
                requestModel.name = value
            }
            COMP_CODE_FIELD -> {
                requestModel.entryCode = value
            }
        }
        updateUseCase.execute(UpdateCompetitionCallback(this), requestModel)
    }

    /**
     * These use the same numbering as CompetitionViewModel's field ids.
     */
    companion object {
        const val COMP_DESC_FIELD = 0
        const val COMP_PHONE_FIELD = 1
        const val COMP_EMAIL_FIELD = 2
        const val COMP_NAME_FIELD = 3
        const val COMP_CODE_FIELD = 4
    }
}
