package com.dorvolin.footytips.presentation.view.fragment

import androidx.lifecycle.Observer
import callbacks.FragmentCallback
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel

/** Observers that hand a view model's streams to a screen. */
object FragmentObservers {
    /** Hands each error to the screen's callback. */
    class ObserverWrapper(private val callback: FragmentCallback) : Observer<ErrorDisplayModel> {
        override fun onChanged(value: ErrorDisplayModel) {
            callback.onError(value)
        }
    }
}
