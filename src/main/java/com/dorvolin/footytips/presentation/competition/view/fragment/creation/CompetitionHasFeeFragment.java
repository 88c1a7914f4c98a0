/*
 * Pager page that asks whether the competition has an entry fee. Yes records the choice in the
 * shared creation model and moves to the next page. No records the opposite, clears any fee and
 * scrolls the pager by 2. Its help key makes the base class look up help text for this question.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import databinding.CompetitionChoiceBinding;

public class CompetitionHasFeeFragment extends Hilt_CompetitionHasFeeFragment<CompetitionChoiceBinding> {

    public static CompetitionHasFeeFragment newInstance() {
        return new CompetitionHasFeeFragment();
    }

    @BindView(R.id.competition_button_yes) Button buttonYes;
    @BindView(R.id.competition_button_no) Button buttonNo;
    @BindView(R.id.competition_modal_heading) TextView heading;

    @Override protected String getHelpKey() {
        return "entryFeeChoice";
    }

    @Override protected CompetitionChoiceBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean shouldAttach) {
        return CompetitionChoiceBinding.inflate(inflater,container,shouldAttach);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        heading.setText(R.string.competition_has_entry_fee_heading);
    }

    @OnClick(R.id.competition_button_yes)
    void onYesClicked() {
        helpState.setHasFee(true);
        goToNextPage();
    }

    @OnClick(R.id.competition_button_no)
    void onNoClicked() {
        helpState.setHasFee(false);
        // Clearing the fee stops an amount entered earlier from carrying over after the user
        // switches to no.
        helpState.setEntryFee("");
        // Uses scrollPager(2), unlike the yes branch, which calls goToNextPage.
        scrollPager(2);
    }
}
