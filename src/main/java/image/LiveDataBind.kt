package image

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the non-null values of this LiveData with [action]. */
fun <T : Any> LiveData<T>.bind(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner, Observer { value: T? -> value?.let(action) })
}
