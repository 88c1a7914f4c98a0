package callbacks

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import com.dorvolin.footytips.presentation.view.fragment.BaseFragment

/** Hands a view model's errors to its screen, which shows them. */
class FragmentCallback(private val fragment: BaseFragment<*>) {
    fun onError(error: ErrorDisplayModel) = fragment.onError(error)
}
