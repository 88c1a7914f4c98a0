/*
 * Turns text typed into an email field into invitation selections. Text changes and the keyboard's
 * done action both lead to submitEmail, which trims the text until it matches the platform email
 * pattern. It then marks the address selected on the invitations listener, reports it to the email
 * listener and posts a clear of the field to the main thread. A space or comma typed after at
 * least six characters triggers a submit, and the done action submits whatever is in the field.
 */
package com.dorvolin.footytips.presentation.competition.view.adapter.viewholder;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;
import com.google.android.material.textfield.TextInputEditText;

import text.SimpleTextWatcher;

import java.util.Arrays;
import java.util.List;

import contract.EmailListener;
import contract.InvitationsListener;

public class EmailInputViewHolder extends RecyclerView.ViewHolder {
    /**
     * When one of these is the last character typed, the text before it is submitted.
     */
    private static final List<Character> separators = Arrays.asList(' ', ',');

    private final EmailListener emailListener;
    private final InvitationsListener inviteListener;

    @BindView(R.id.email_input)
    TextInputEditText searchField;

    public EmailInputViewHolder(View itemView, EmailListener emailListener, InvitationsListener inviteListener) {
        super(itemView);
        this.emailListener = emailListener;
        this.inviteListener = inviteListener;
        ButterKnife.bind(this, itemView);

        searchField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (endsWithSeparator(s)) {
                    submitEmail(s.toString().trim());
                }
            }
        });

        searchField.setOnEditorActionListener((v, actionId, event) -> {
            CharSequence buffer = searchField.getText();
            // Returning false when no valid address is found leaves the done action unconsumed.
            return buffer != null && actionId == EditorInfo.IME_ACTION_DONE && submitEmail(buffer.toString().trim());
        });
    }

    public void focusField() {
        searchField.requestFocus();
    }

    // Drops trailing characters until a valid address remains or the text gets too short.
    private boolean submitEmail(final String email) {
        // Text shorter than six characters ends the recursion with no submit.
        if (email.length() < 6) return false;

        if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            scheduleClearSearch();
            inviteListener.setEmailSelected(email, true);
            emailListener.onEmailEntered(email);
            return true;
        }

        return submitEmail(email.substring(0, email.length() - 1));
    }

    private void scheduleClearSearch() {
        // Posting defers setText so that it does not run inside the text watcher callback that
        // triggered the submit.
        new Handler(Looper.getMainLooper()).post(this::clearSearchField);
    }

    private void clearSearchField() {
        searchField.setText("");
    }

    private boolean endsWithSeparator(CharSequence s) {
        return s != null && s.length() >= 6 && separators.contains(s.charAt(s.length() - 1));
    }
}
