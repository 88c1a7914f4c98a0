/*
 * The title inserts the app's name, and Rate calls openStore. The store links are string resources
 * formatted with the running app's package name, so the page opened matches whichever build shows
 * the dialog.
 */
package com.dorvolin.footytips.presentation.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dorvolin.footytips.R;

/**
 * Asks the user to rate the app: "Rate" opens the app's store page (the web page when no store
 * app is installed), "Not now" closes the dialog.
 */
public class RatingDialog extends DialogFragment {

    public static RatingDialog create(Context context) {
        return new RatingDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.rating_dialog_title, getString(R.string.app_name)))
                .setMessage(R.string.rating_dialog_message)
                .setPositiveButton(R.string.rating_dialog_rate, (dialog, which) -> openStore())
                .setNegativeButton(R.string.rating_dialog_later, null)
                .create();
    }

    private void openStore() {
        Context context = requireContext();
        String packageName = context.getPackageName();
        try {
            // startActivity throws ActivityNotFoundException when no app handles the store link,
            // and the web link is then opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_uri, packageName))));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_uri_web, packageName))));
        }
    }
}
