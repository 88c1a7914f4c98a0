/*
 * One page of the competition creation pager that collects a welcome message into the shared
 * helpState. It inflates the layout class named for the prizes page and relabels its heading,
 * input hint and button in onViewCreated. The next button is enabled only while the input is
 * non-empty, and a click stores the text and advances. On each refreshHelpState the page steps
 * back when helpState reports no welcome, and it fills an empty input from a stored message.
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

public class CompetitionWelcomeFragment extends Hilt_CompetitionWelcomeFragment<CompetitionPrizesBinding> {

    @BindView(R.id.competition_modal_input)
    EditText input;

    @BindView(R.id.competition_buttonNext)
    Button nextButton;

    @BindView(R.id.competition_modal_heading)
    TextView heading;

    public static CompetitionWelcomeFragment newInstance() {
        CompetitionWelcomeFragment fragment = new CompetitionWelcomeFragment();
        return fragment;
    }

    @Override
    protected CompetitionPrizesBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return CompetitionPrizesBinding.inflate(inflater, container, attachToParent);
    }

    @OnClick(R.id.competition_buttonNext)
    public void onNextClicked() {
        // The text is stored exactly as typed, with no trimming, so a message of only spaces
        // passes once the button is enabled.
        helpState.setWelcomeMessage(input.getText().toString());
        goToNextPage();
    }

    @OnTextChanged(R.id.competition_modal_input)
    void onInputChanged(CharSequence text) {
        // For example, clearing the field gives length 0 and disables the button, while typing
        // "Hi" gives length 2 and enables it.
        nextButton.setEnabled(text.length() > 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The heading, hint and button label are set here because the layout is shared by the
        // binding used on the prizes page.
        heading.setText(getString(R.string.competition_welcome_message_heading));
        input.setHint(getString(R.string.competition_welcome_message_input_hint));
        nextButton.setText(getText(R.string.next));
    }

    private void prefillWelcomeMessage() {
        // Both checks are needed: a non-empty input means the user is editing and must not be
        // overwritten, and an empty stored message has nothing to restore.
        if (TextUtils.isEmpty(input.getText()) && !TextUtils.isEmpty(helpState.getWelcomeMessage())) {
            input.setText(helpState.getWelcomeMessage());
        }
    }

    @Override
    public void refreshHelpState() {
        super.refreshHelpState();
        // Step back when the competition has no welcome message
        if (!helpState.hasWelcome()) {
            goToPreviousPage();
        }
        // The prefill still runs after goToPreviousPage, so the input is filled even on the pass
        // that moves away.
        prefillWelcomeMessage();
    }
}
