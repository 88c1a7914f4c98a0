package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import image.bindData

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Observes the non-null values of this LiveData. */
fun <T : Any> LiveData<T>.observeData(owner: LifecycleOwner, action: (T) -> Unit) = bindData(owner, action)

/** The view's parent view. */
fun View.parentView(): View = parent as View
