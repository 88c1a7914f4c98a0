/*
 * Pager page where the user types the entry fee. It sets its own heading and hint on the layout's
 * heading and input, enables the next button only while the field has text, and on next stores the
 * text in the shared creation model before moving on. Each resume reloads the creation model; if
 * it reports no fee chosen the pager steps back, and a fee entered earlier is put back into an
 * empty field.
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

public class CompetitionEntryFeeFragment extends Hilt_CompetitionEntryFeeFragment<CompetitionPrizesBinding> {

    public static CompetitionEntryFeeFragment newInstance() {
        return new CompetitionEntryFeeFragment();
    }

    @BindView(R.id.competition_modal_heading) TextView heading;
    @BindView(R.id.competition_modal_input) EditText input;
    @BindView(R.id.competition_buttonNext) Button nextButton;
    @Override protected CompetitionPrizesBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean shouldAttach) {
        return CompetitionPrizesBinding.inflate(inflater,container,shouldAttach);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        heading.setText(getString(R.string.competition_entry_fee_heading));
        input.setHint(getString(R.string.competition_entry_fee_input_hint));

    }

    /**
     * Runs on each onResume after super has reloaded helpState, so helpState is current here.
     */
    @Override public void refreshHelpState() {
        super.refreshHelpState();

        if (!helpState.isFeeChosen()) {
            goToPreviousPage();
        }

        // Runs after any step back as well.
        restoreInputText();
    }

    private void restoreInputText() {
        // Only fills an empty field: with the field empty and a stored fee of "10" the field
        // becomes "10", while a field holding "5" keeps "5".
        if (TextUtils.isEmpty(input.getText()) && !TextUtils.isEmpty(helpState.getEntryFee())) {
            input.setText(helpState.getEntryFee());
        }
    }

    @OnTextChanged(R.id.competition_modal_input)
    public void onInputChanged(CharSequence sequence, int start, int before, int count) {
        // Every edit updates the button, including the one made by restoreInputText; an empty
        // field disables next.
        nextButton.setEnabled(sequence.length() > 0);
    }

    @OnClick(R.id.competition_buttonNext)
    public void onNextClicked() {
        // Stored exactly as typed; no number parsing happens here.
        helpState.setEntryFee(input.getText().toString());
        goToNextPage();
    }
}
