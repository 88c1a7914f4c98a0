package callback;

/**
 * A screen's answers from its dialogs: from the picker and message dialogs (EspnDialogFragment,
 * whose answers the screen's base passes on) a picked item with the dialog's request code, or
 * the code of a dialog closed otherwise; from the alert dialog (AlertDialogFragment) an alert
 * action picked, or the alert closed.
 */
public interface DialogListener {

    void onAlertTypeSelected(String alertType);

    void onAlertDialogDismissed();

    void onDialogDismissed();

    void onDialogDismissedWithCode(int what);

    void onDialogOptionSelected(int type, Object item);
}
