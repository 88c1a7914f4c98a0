package com.dorvolin.footytips.presentation.brackets.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.brackets.view.viewmodel.BracketViewModel;
import com.dorvolin.footytips.presentation.tipping.view.fragment.TipSubmitFragment;

import bracketmodel.BracketModel;
import dagger.hilt.android.AndroidEntryPoint;
import databinding.TipSubmitBinding;
import league.League;
import viewmodel.BracketViewModelContract;
import z7.LeagueConfigModel;

/**
 * The bracket's submit dialog: opened by its screen once the picks are on their way (the bracket's
 * view model sends them), it shows the progress, then the result, and offers to share the bracket.
 */
@AndroidEntryPoint(TipSubmitFragment.class)
public class SubmitDialogFragment extends Hilt_SubmitDialogFragment {
    private BracketViewModel viewModel;

    public static SubmitDialogFragment newInstance() {
        return new SubmitDialogFragment();
    }

    @Override
    public BracketViewModelContract createViewModel() {
        // Shown by the bracket's screen through its parent's fragment manager, so the parent holds
        // the bracket's view model.
        Fragment owner = getParentFragment() != null ? getParentFragment() : this;
        viewModel = new ViewModelProvider(owner).get(BracketViewModel.class);
        League league = viewModel.getLeagueLiveData().getValue();
        LeagueConfigModel bracket = league == null ? null : league.findGameType(4);
        setLeagueCode(league == null ? "" : String.valueOf(league.id));
        setLeagueSlug(league == null ? "" : league.slug);
        setSportSlug(league == null || league.config.sportName == null ? "" : league.config.sportName);
        setLeagueDescription(league == null || league.name == null ? "" : league.name);
        setGameTypeSlug(bracket == null || bracket.code == null ? "bracket" : bracket.code);
        setTitle(bracket != null && bracket.name != null ? bracket.name : league == null ? "" : league.title(true));
        setGameType(4);
        return viewModel;
    }

    /** The bracket's view model sends the picks before this dialog opens. */
    @Override
    public void startSubmission() {
    }

    @Override
    protected int getSubmittingMessageRes() {
        return R.string.bracket_submitting;
    }

    @Override
    protected int getSubmittedMessageRes() {
        return R.string.bracket_submitted;
    }

    @Override
    public boolean shouldShowPromo() {
        BracketModel bracket = viewModel.getBracketLiveData().getValue();
        return bracket != null && bracket.isShareable();
    }

    @Override
    public void prepareBracketPromo() {
        TipSubmitBinding binding = getBinding();
        if (binding != null) {
            binding.promo.bindShare();
        }
    }

    @Override
    public void onBracketPromoClicked() {
        viewModel.share(requireActivity());
    }

    /** Continue closes the dialog onto the bracket, which shows the picks sent. */
    @Override
    protected void openNextScreen() {
    }
}
