/*
 * Base for the creation screen that submits the competition. Besides the creation view model it
 * fetches the activity-scoped competition view model. When the creation view model reports the
 * competition saved, it flags the competition data for a forced refresh and opens the
 * competition-created page by deep link. Non-null errors from the creation view model are shown to
 * the user.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel;

import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

public abstract class BaseSubmitCompFragment<B extends ViewBinding> extends BaseCreateCompetitionFragment<B> {

    private CompetitionViewModel competitionViewModel;

    private void onSubmitResult(ErrorDisplayModel result) {
        if (result != null) {
            showError(result);
        }
    }

    /**
     * Only a true value acts; false leaves the screen as it is.
     */
    private void onCompetitionSaved(Boolean saved) {
        if (saved) {
            competitionViewModel.setForceRefresh(true);
            navigateToCompetitionCreated();
        }
    }

    private void navigateToCompetitionCreated() {
        deepLinkNavigator.navigateTo("footytips://deep-link/competitioncreated", "BACK_STACK_CREATE_COMP");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        competitionViewModel = new ViewModelProvider(requireActivity()).get(CompetitionViewModel.class);

        // Observed with the fragment as owner, so this observer follows the fragment's whole life
        // rather than its view.
        viewModel.getErrorData().observe(this,this::onSubmitResult);
    }

    @Override protected boolean isPagerMode() {
        return true;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getCompetitionSaved().observe(getViewLifecycleOwner(), this::onCompetitionSaved);
    }

}
