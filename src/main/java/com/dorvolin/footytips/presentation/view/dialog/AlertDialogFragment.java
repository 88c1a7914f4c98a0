/*
 * Turns a server Alert into a one-button dialog whose title and message sit in the arguments, so a
 * recreated dialog rebuilds the same text. The listener is held only in the instance; after
 * recreation, only a parent fragment that is a DialogListener hears the dismissal.
 */
package com.dorvolin.footytips.presentation.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvolin.footytips.R;

import callback.DialogListener;
import model.Alert;

/**
 * Shows an alert sent by the server (title and message) with one dismiss button. The listener
 * (given to show, else the parent fragment when it listens) hears onAlertDialogDismissed when
 * the alert is closed, whichever way.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    @Nullable
    private DialogListener listener;

    public static AlertDialogFragment newInstance(Context context, Alert alert) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle arguments = new Bundle(2);
        arguments.putString(ARG_TITLE, alert.getTitle());
        arguments.putString(ARG_MESSAGE, alert.getMessage());
        fragment.setArguments(arguments);
        return fragment;
    }

    public void show(Activity activity, FragmentManager fragmentManager, String tag, @Nullable DialogListener listener) {
        // Committing a dialog after the state is saved throws, so nothing is shown then or while
        // the activity finishes.
        if (activity.isFinishing() || fragmentManager.isStateSaved()) {
            return;
        }
        this.listener = listener;
        show(fragmentManager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        String title = arguments.getString(ARG_TITLE);
        // An empty or missing title falls back to the app's name; the button has no listener and
        // only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setMessage(arguments.getString(ARG_MESSAGE))
                .setPositiveButton(R.string.btn_text_dismiss, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener given to show comes first; without one, the parent is told if it is a
        // DialogListener.
        DialogListener target = listener;
        if (target == null) {
            Fragment parent = getParentFragment();
            if (parent instanceof DialogListener) {
                target = (DialogListener) parent;
            }
        }
        if (target != null) {
            target.onAlertDialogDismissed();
        }
        // Dropped after use so the fragment keeps no reference to the listener.
        listener = null;
    }
}
