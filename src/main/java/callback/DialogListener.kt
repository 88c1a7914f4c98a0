package callback

import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment

/**
 * A screen's answers from its dialogs. The picker and message dialogs (EspnDialogFragment) find
 * their listener in the parent fragment: a picked item arrives as [onDialogOptionSelected] with
 * the dialog's request code, and a dialog closed any other way as [onDialogDismissedWithCode].
 * The alert dialog (AlertDialogFragment) reports [onAlertTypeSelected] and
 * [onAlertDialogDismissed].
 */
interface DialogListener : EspnDialogFragment.EspnDialogListener {

    fun onAlertTypeSelected(alertType: String) {}

    fun onAlertDialogDismissed() {}

    fun onDialogDismissed() {}

    fun onDialogDismissedWithCode(what: Int) {}

    fun onDialogOptionSelected(type: Int, item: Any) {}

    override fun onPositive(requestCode: Int) = onDialogDismissedWithCode(requestCode)

    override fun onPositiveWithData(requestCode: Int, data: Any?) {
        if (data != null) onDialogOptionSelected(requestCode, data) else onDialogDismissedWithCode(requestCode)
    }

    override fun onNegative(requestCode: Int) = onDialogDismissedWithCode(requestCode)

    override fun onCancelled(requestCode: Int) = onDialogDismissedWithCode(requestCode)
}
