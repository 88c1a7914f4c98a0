/*
 * Asks, after a sport is chosen, whether it should use custom scoring, while showing that sport's
 * name, season and icon from the viewModel's selected league. Yes sets the scoring flag to true
 * and opens the custom scoring deep link; No sets it to false and submits straight away. The flag
 * is written to the shared viewModel before either action.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import util.ImageLoader2;
import util.StringUtils;

import databinding.FragmentCustomScoringModalBinding;

import league.League;

public class CustomScoringModalFragment extends Hilt_CustomScoringModalFragment<FragmentCustomScoringModalBinding> {
    @BindView(R.id.selected_sport)
    TextView sportTitle;

    @BindView(R.id.selected_sport_subheading)
    TextView seasonText;

    @BindView(R.id.selected_sport_icon)
    ImageView sportIcon;


    /**
     * Same header logic as the scoring page: season shown only when not blank, icon only when a
     * resource id above 0 is found; otherwise the earlier text or image stays.
     */
    private void bindSport(League league) {
        sportTitle.setText(StringUtils.capitalize(league.name));
        if(!league.season.isBlank()) {
            String seasonString = String.format(getString(R.string.sport_item_season), league.season);
            seasonText.setText(StringUtils.capitalize(seasonString));
        }
        int resId = ImageLoader2.getSportIconRes(league.config.sportId);
        if (resId > 0) {
            sportIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(),resId));
        }
    }

    public static CustomScoringModalFragment newInstance() {
        return new CustomScoringModalFragment();
    }

    @Override
    protected FragmentCustomScoringModalBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCustomScoringModalBinding.inflate(inflater, container, attachToParent);
    }

    @OnClick(R.id.button_yes)
    public void onYesClicked() {
        // The flag goes into the viewModel before navigating so the scoring page opened by the
        // deep link works on the same state.
        viewModel.setHasScoring(true);
        deepLinkNavigator.navigateTo("footytips://deep-link/customscoring");
    }

    @OnClick(R.id.button_no)
    public void onNoClicked() {
        viewModel.setHasScoring(false);
        // Choosing No skips the scoring options page and submits with the flag already set to
        // false.
        viewModel.submit();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.add_sport_heading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner keeps the header updated only while this view
        // exists.
        viewModel.getSelectedLeagueLiveData().observe(this.getViewLifecycleOwner(), this::bindSport);
    }
}
