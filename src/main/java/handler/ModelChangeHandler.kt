package handler

import androidx.lifecycle.Observer
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment

/** Hands a view model's errors to the dialog that shows them, while it is added. */
class ModelChangeHandler(private val dialog: BaseDialogFragment<*>) : Observer<ErrorDisplayModel> {
    override fun onChanged(value: ErrorDisplayModel) {
        if (dialog.isAdded) {
            dialog.showError(value)
        }
    }
}
