/*
 * Collects the prizes text once the user has said the competition has prizes. Refreshing the help
 * state sends the pager back when helpState.hasPrizes is false, then prefills the input from the
 * stored prizes. The heading and input hint come from string resources in onViewCreated, the next
 * button is enabled only while the input has text, and next copies the input into helpState before
 * advancing.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorvolin.footytips.R;

import databinding.CompetitionPrizesBinding;

public class CompetitionPrizesFragment extends Hilt_CompetitionPrizesFragment<CompetitionPrizesBinding> {

    public static CompetitionPrizesFragment newInstance() {
        return new CompetitionPrizesFragment();
    }

    @BindView(R.id.competition_modal_heading)
    TextView heading;

    @BindView(R.id.competition_modal_input)
    EditText input;

    @BindView(R.id.competition_buttonNext)
    Button nextButton;

    @Override
    public void refreshHelpState() {
        super.refreshHelpState();
        // Step back when the competition has no prizes
        if (!helpState.hasPrizes()) {
            // CompetitionHasPrizesFragment sets this flag to false on its no path, so a refresh
            // without prizes moves the pager back.
            goToPreviousPage();
        }
        prefillPrizes();
    }

    private void prefillPrizes() {
        // Fills the input only when it is empty and the stored prizes are not, leaving anything
        // already typed untouched.
        if (TextUtils.isEmpty(input.getText()) && !TextUtils.isEmpty(helpState.getPrizes())) {
            input.setText(helpState.getPrizes());
        }
    }

    @Override
    protected CompetitionPrizesBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionPrizesBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.competition_buttonNext)
    public void onNextClicked() {
        helpState.setPrizes(input.getText().toString());
        goToNextPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        heading.setText(getString(R.string.competition_prizes_heading));
        input.setHint(getString(R.string.competition_prizes_input_hint));
    }

    @OnTextChanged(R.id.competition_modal_input)
    void onInputChanged(CharSequence sequence) {
        // Any single character, even a space, enables next, since only the length is checked.
        nextButton.setEnabled(sequence.length() > 0);
    }
}
