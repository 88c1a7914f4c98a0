package o8;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout;

/**
 * Checks the text of a ValidatedTextInputLayout as it changes and shows the result as the
 * layout's end icon: the asterisk (state 1) while a required field is empty, the warning
 * (state 2) while the text is longer than the maximum length, and no icon (state 0) otherwise.
 * A maximum length of zero or less means no limit.
 */
public class ValidationTextWatcher implements TextWatcher {

    public static final int STATE_NONE = 0;
    public static final int STATE_REQUIRED = 1;
    public static final int STATE_TOO_LONG = 2;

    private final ValidatedTextInputLayout layout;
    private boolean optional;
    private int maxLength;

    public ValidationTextWatcher(ValidatedTextInputLayout layout, boolean optional, int maxLength) {
        this.layout = layout;
        this.optional = optional;
        this.maxLength = maxLength;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** The state the current text is in: STATE_NONE, STATE_REQUIRED or STATE_TOO_LONG. */
    public int getState() {
        String text = layout.getText().trim();
        if (maxLength > 0 && text.length() > maxLength) {
            return STATE_TOO_LONG;
        }
        if (!optional && text.isEmpty()) {
            return STATE_REQUIRED;
        }
        return STATE_NONE;
    }

    public boolean isInvalid() {
        return getState() != STATE_NONE;
    }

    /** Shows the current state on the layout. */
    public void validate() {
        layout.setValidationState(getState());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }
}
