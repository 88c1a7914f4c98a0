/*
 * Base for creation screens outside the pager: it shares one creation view model across the
 * activity and shows or hides a loader from its loading state. The view model comes from the
 * activity scope, so every screen on this class in the same activity reads and writes the same
 * creation data, which it also saves to and restores from the fragment's state bundle.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.presentation.competition.model.creation.CreateCompViewModel;
import com.dorvolin.footytips.presentation.view.fragment.base.BaseMainFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseCreateCompetitionFragment<B extends ViewBinding> extends BaseMainFragment<B> {

    protected CreateCompViewModel viewModel;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(CreateCompViewModel.class);

        // On a first start savedInstanceState is null, and that null is what restoreState
        // receives.
        viewModel.restoreState(savedInstanceState);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        viewModel.saveState(outState);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getLoadingState().observe(getViewLifecycleOwner(), loading -> onSubmitEnabledChanged(loading));
    }

    /**
     * Maps the loading flag to the loader: true displays it and false hides it.
     */
    private void onSubmitEnabledChanged(Boolean shouldShowProgress) {
        if (shouldShowProgress){
            displayLoader();
        }
        else {
            hideLoader();
        }
    }
}
