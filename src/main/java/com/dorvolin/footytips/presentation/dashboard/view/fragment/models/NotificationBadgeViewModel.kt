/*
 * Exposes a notification badge's count and visibility as two independent LiveData values; each
 * setter assigns value directly, so callers must be on the main thread, and the two are never set
 * together.
 */
package com.dorvolin.footytips.presentation.dashboard.view.fragment.models

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.AppViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationBadgeViewModel @Inject constructor() : AppViewModel() {
    private val badgeCount = MutableLiveData<Int>()
    private val badgeVisible = MutableLiveData<Boolean>()

    fun getBadgeCount(): LiveData<Int> {
        return badgeCount
    }

    fun setBadgeCount(count: Int) {
        badgeCount.value = count
    }

    fun getBadgeVisible(): LiveData<Boolean> {
        return badgeVisible
    }

    fun setBadgeVisible(visible: Boolean) {
        badgeVisible.value = visible
    }
}
