package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel;

import o1.a_2;

import domain.ErrorDisplayModel;

/**
 * Base for the final submit step. It shows submit errors, and once the competition is saved it
 * flags a refresh and opens the created screen.
 */
public abstract class BaseSubmitCompFragment<B extends a_2> extends BaseCreateCompetitionFragment<B> {

    private CompetitionViewModel competitionViewModel;

    private void onSubmitResult(ErrorDisplayModel result) {
        if (result != null) {
            showSubmitResult(result);
        }
    }

    private void onCompetitionSaved(Boolean saveResult) {
        // Only true navigates. A null value would throw when unboxed.
        if (saveResult) {
            // Set before navigating, so the competition list knows to reload when next shown.
            competitionViewModel.setForceRefresh(true);
            navigateToCompetitionCreated();
        }
    }

    private void navigateToCompetitionCreated() {
        deepLinkNavigator.openWithTag("footytips://deep-link/competitioncreated", "BACK_STACK_CREATE_COMP");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        competitionViewModel = ViewModelProviders.of(requireActivity()).get(CompetitionViewModel.class);

        // The fragment is the owner, so errors are observed whether or not a view exists.
        viewModel.getSubmitResult().observe(this,this::onSubmitResult);
    }

    @Override protected boolean isPagerMode() {
        return true;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getScoringState().observe(getViewLifecycleOwner(), this::onCompetitionSaved);
    }

}
