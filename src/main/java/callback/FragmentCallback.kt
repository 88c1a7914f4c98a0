package callback

import androidx.lifecycle.Observer
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment

/**
 * Hands a view model's events to its fragment: errors (an ErrorDisplayModel, or a Throwable) go
 * to the fragment's error display; other values are ignored.
 */
class FragmentCallback(private val fragment: BaseFragment<*>) : (Any?) -> Unit, Observer<Any?> {

    override fun invoke(event: Any?) {
        when (event) {
            is ErrorDisplayModel -> fragment.handleError(event)
            is Throwable -> fragment.handleError(ErrorDisplayModel(event))
        }
    }

    override fun onChanged(value: Any?) = invoke(value)
}
