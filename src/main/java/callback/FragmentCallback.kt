package callback

import androidx.lifecycle.Observer
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment

/**
 * Hands a view model's errors to the fragment that shows them ([BaseFragment.onError]); usable
 * as an Observer or as a function.
 */
class FragmentCallback(private val fragment: BaseFragment<*>) : Observer<ErrorDisplayModel>, (ErrorDisplayModel) -> Unit {

    override fun onChanged(value: ErrorDisplayModel) {
        invoke(value)
    }

    /** Errors that arrive while the fragment is not added are dropped. */
    override fun invoke(error: ErrorDisplayModel) {
        if (fragment.isAdded) {
            fragment.onError(error)
        }
    }
}
