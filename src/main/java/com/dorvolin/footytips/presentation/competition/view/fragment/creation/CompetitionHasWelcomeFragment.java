/*
 * Asks whether the competition has a welcome message, on the same choice layout as the prizes
 * question. Yes sets hasWelcome true in helpState and calls goToNextPage; no sets it false, blanks
 * the stored welcome message and calls scrollPager(2). onViewCreated fills in this page's heading
 * and hint and hides the help control.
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

public class CompetitionHasWelcomeFragment extends Hilt_CompetitionHasWelcomeFragment<CompetitionChoiceBinding> {

    @BindView(R.id.competition_modal_heading)
    TextView heading;

    @BindView(R.id.competition_button_yes)
    Button buttonYes;

    @BindView(R.id.competition_button_no)
    Button buttonNo;

    @BindView(R.id.competition_need_help)
    View needHelp;

    @BindView(R.id.competition_modal_hint_container)
    View hint;

    @BindView(R.id.competition_modal_hint_text)
    TextView hintText;

    public static CompetitionHasWelcomeFragment newInstance() {
        return new CompetitionHasWelcomeFragment();
    }

    @Override
    protected CompetitionChoiceBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionChoiceBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.competition_button_no)
    void onNoClicked() {
        // No welcome message: clear any entered text before moving on
        helpState.setHasWelcome(false);
        helpState.setWelcomeMessage("");
        scrollPager(2);
    }

    @OnClick(R.id.competition_button_yes)
    void onYesClicked() {
        helpState.setHasWelcome(true);
        goToNextPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        heading.setText(R.string.competition_has_welcome_heading);
        // getText keeps any styling in the string resource, unlike getString.
        hintText.setText(getText(R.string.competition_hint_welcome));
        // The hint container is made visible and the need-help view hidden; the prizes question
        // leaves both as the layout defines them.
        hint.setVisibility(View.VISIBLE);
        needHelp.setVisibility(View.GONE);
    }
}
