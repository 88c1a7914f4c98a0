package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import image.bindData
import image.bindEvent

/** Observes the non-null values of this LiveData. */
fun <T : Any> LiveData<T>.observeValue(owner: LifecycleOwner, action: (T) -> Unit) = bindData(owner, action)

/** Observes the non-null values of [data]. */
fun <T : Any> bind(data: LiveData<T>, owner: LifecycleOwner, action: (T) -> Unit) = data.bindData(owner, action)

/** Observes every value of this LiveData, null included. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, action: (T) -> Unit) = observe(owner) { action(it) }

/** Runs [action] on every emission of [data] (a Void event). */
fun <T> bindEvent(data: LiveData<T>, owner: LifecycleOwner, action: () -> Unit) = data.bindEvent(owner, action)
