/*
 * Chooses the title and message of an error dialog and shows it through the fragment's child
 * fragment manager. The error's code becomes the dialog's request code, so that fragment's dialog
 * callbacks can tell the errors apart.
 */
package com.dorvolin.footytips.presentation.view.dialog;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.domain.entity.ConfigEntity;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import model.TipSubmitBinding;

/**
 * Shows an error in a dialog: the config's text for the error's code when the config has one,
 * otherwise the error's own message.
 */
public class ErrorHandler {
    private final Context context;

    private ErrorHandler(Context context) {
        this.context = context;
    }

    public static ErrorHandler create(Context context) {
        return new ErrorHandler(context);
    }

    public void show(Fragment fragment, @Nullable ConfigEntity config, ErrorDisplayModel error) {
        // A fragment that is not added has no activity to show the dialog in.
        if (!fragment.isAdded()) {
            return;
        }
        String title = context.getString(R.string.error_title);
        // A null message falls back to the generic error text.
        String message = error.getMessage() != null ? error.getMessage() : context.getString(R.string.error_generic);
        if (config != null && config.getErrorText() != null) {
            for (TipSubmitBinding text : config.getErrorText()) {
                // The code is compared as a string with each entry's id, so code 401 matches id
                // "401". The loop does not stop at a match, so the last matching entry sets the
                // text.
                if (String.valueOf(error.getCode()).equals(text.getId())) {
                    title = text.getTitle();
                    message = text.getMessage();
                }
            }
        }
        new EspnDialogFragment.DialogBuilder(context, error.getCode(), 0)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText(R.string.btn_text_dismiss)
                .show(fragment.requireActivity(), fragment.getChildFragmentManager(), "errorDialog");
    }
}
