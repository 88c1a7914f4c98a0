/*
 * Collects the password for a password-protected competition. When the help state is refreshed, it
 * steps back if helpState says there is no password and then prefills the field from the stored
 * password. Edits enable next only for non-empty text, and next saves the field into helpState
 * before advancing.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorvolin.footytips.R;

import databinding.CompetitionPasswordBinding;

public class CompetitionPasswordFragment extends Hilt_CompetitionPasswordFragment<CompetitionPasswordBinding> {

    public static CompetitionPasswordFragment newInstance() {
        return new CompetitionPasswordFragment();
    }

    @BindView(R.id.competition_password)
    EditText password;

    @BindView(R.id.competition_buttonNext)
    Button nextButton;

    @Override
    public void refreshHelpState() {
        super.refreshHelpState();
        // Step back when the competition is not password protected
        if (!helpState.hasPassword()) {
            goToPreviousPage();
        }
        prefillPassword();
    }

    private void prefillPassword() {
        // Prefills only into an empty field from a non-empty stored value, so text the user typed
        // is never overwritten; for example a field holding abc stays abc whatever is stored.
        if (TextUtils.isEmpty(password.getText()) && !TextUtils.isEmpty(helpState.getPassword())) {
            password.setText(helpState.getPassword());
        }
    }

    @Override
    protected CompetitionPasswordBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionPasswordBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.competition_buttonNext)
    public void onNextClicked() {
        helpState.setPassword(password.getText().toString());
        goToNextPage();
    }

    @OnTextChanged(R.id.competition_password)
    void onCompetitionPasswordChanged(CharSequence sequence) {
        nextButton.setEnabled(sequence.length() > 0);
    }
}
