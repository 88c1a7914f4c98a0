package image

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the non-null values of this LiveData. */
fun <T : Any> LiveData<T>.bindData(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner, Observer { value: T? -> value?.let(action) })
}

/** Runs [action] on every emission, with or without a value (for Void events). */
fun <T> LiveData<T>.bindEvent(owner: LifecycleOwner, action: () -> Unit) {
    observe(owner, Observer { action() })
}

/** Runs [action] each time a value is picked (set non-null); clearing the pick (null) runs nothing. */
fun <T : Any> LiveData<T>.bindSelection(owner: LifecycleOwner, action: () -> Unit) {
    observe(owner, Observer { value: T? -> if (value != null) action() })
}
