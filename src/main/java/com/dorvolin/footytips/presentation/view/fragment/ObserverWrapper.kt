package com.dorvolin.footytips.presentation.view.fragment

import androidx.lifecycle.Observer

/** An Observer that passes on only non-null values. */
class ObserverWrapper<T : Any>(private val callback: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        value?.let(callback)
    }
}
