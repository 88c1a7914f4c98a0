/*
 * Collects the competition name. Each text change enables the next button only when
 * StringUtils.isEmpty reports the text as non-empty; a next click copies the field into
 * helpState.setName and calls goToNextPage.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorvolin.footytips.R;

import util.StringUtils;

import databinding.CompetitionNameBinding;

public class CompetitionNameFragment extends Hilt_CompetitionNameFragment<CompetitionNameBinding> {

    public static CompetitionNameFragment newInstance() {
        return new CompetitionNameFragment();
    }

    @BindView(R.id.competition_name)
    EditText competitionName;

    @BindView(R.id.competition_buttonNext)
    Button nextButton;

    @Override
    protected String getHelpKey() {
        return "enterCompName";
    }

    @Override
    protected CompetitionNameBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return CompetitionNameBinding.inflate(inflater, container, attachToRoot);
    }

    @OnClick(R.id.competition_buttonNext)
    public void onNextClicked() {
        // The name is read from the field at click time, so the stored name is exactly what is
        // shown, untrimmed.
        helpState.setName(competitionName.getText().toString());
        goToNextPage();
    }

    @OnTextChanged(R.id.competition_name)
    void onCompetitionNameChanged(CharSequence sequence) {
        // Driven by the TextWatcher in the view binding, on every edit including deletions down to
        // empty.
        nextButton.setEnabled(!StringUtils.isEmpty(sequence.toString()));
    }
}
