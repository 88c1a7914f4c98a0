/*
 * Asks whether the competition being created has prizes, as a yes/no page on the shared choice
 * layout. Yes records hasPrizes true in helpState and advances with goToNextPage; no records
 * false, blanks the stored prizes text and calls scrollPager(2) instead. CompetitionPrizesFragment
 * reads the same flag in refreshHelpState and steps back when it is false.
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

public class CompetitionHasPrizesFragment extends Hilt_CompetitionHasPrizesFragment<CompetitionChoiceBinding> {

    public static CompetitionHasPrizesFragment newInstance() {
        return new CompetitionHasPrizesFragment();
    }

    @BindView(R.id.competition_button_yes)
    Button buttonYes;

    @BindView(R.id.competition_button_no)
    Button buttonNo;

    @BindView(R.id.competition_modal_heading)
    TextView heading;

    @Override
    protected String getHelpKey() {
        return "prizesChoice";
    }

    @Override
    protected CompetitionChoiceBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionChoiceBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.competition_button_no)
    void onNoClicked() {
        // No prizes: clear any entered prizes text before moving on
        helpState.setHasPrizes(false);
        helpState.setPrizes("");
        scrollPager(2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The choice layout is shared with CompetitionHasWelcomeFragment, so each page sets its
        // own heading text here, after super.onViewCreated has run.
        heading.setText(R.string.competition_has_prizes_heading);
    }

    @OnClick(R.id.competition_button_yes)
    void onYesClicked() {
        helpState.setHasPrizes(true);
        goToNextPage();
    }
}
