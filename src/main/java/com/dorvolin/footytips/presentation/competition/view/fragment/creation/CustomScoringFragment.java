/*
 * Shows the league chosen while adding a sport, with its name, season and sport icon, above a list
 * of scoring options. The league and the options both arrive as LiveData from the shared viewModel
 * and are observed for the life of the view. Tapping an option opens that option through a deep
 * link, and the finished button asks the viewModel to submit.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;

import util.ImageLoader2;
import util.StringUtils;

import databinding.FragmentCustomScoringBinding;

import adapter.OptionsAdapter;

import league.League;

public class CustomScoringFragment extends Hilt_CustomScoringFragment<FragmentCustomScoringBinding> {

    @BindView(R.id.options_list)
    RecyclerView recyclerView;

    @BindView(R.id.selected_sport)
    TextView sportTitle;

    @BindView(R.id.selected_sport_subheading)
    TextView seasonText;

    @BindView(R.id.selected_sport_icon)
    ImageView sportIcon;


    /**
     * Fills the header from a League: the name is capitalised, the season line is written only
     * when season is not blank, and the icon only when a resource id above 0 is found. When either
     * check fails the previous text or image stays as it was.
     */
    private void bindSport(League league) {
        sportTitle.setText(StringUtils.capitalize(league.name));
        if(!league.season.isBlank()) {
            // The season is put into a formatted string resource before capitalising, so the first
            // letter of the whole resulting line is the one capitalised.
            String seasonString = String.format(getString(R.string.sport_item_season), league.season);
            seasonText.setText(StringUtils.capitalize(seasonString));
        }
        int resId = ImageLoader2.getSportIconRes(league.config.sportId);
        // A result of 0 or below means no icon resource was found for that sport id, so the
        // drawable is left unchanged.
        if (resId > 0) {
            sportIcon.setImageDrawable(ContextCompat.getDrawable(this.getContext(),resId));
        }
    }

    public static CustomScoringFragment newInstance() {
        return new CustomScoringFragment();
    }

    @Override
    protected FragmentCustomScoringBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCustomScoringBinding.inflate(inflater, container, attachToParent);
    }

    @OnClick(R.id.btn_finished)
    public void onFinishedClicked() {
        // Submitting goes through the viewModel; this page does not navigate away itself.
        viewModel.submit();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.add_sport_heading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built for every view, and the observers use the view lifecycle owner,
        // so they stop when the view is destroyed and are not doubled when it is created again.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);
        OptionsAdapter adapter = new OptionsAdapter();
        recyclerView.setAdapter(adapter);
        viewModel.getSelectedLeagueLiveData().observe(this.getViewLifecycleOwner(), this::bindSport);
        viewModel.getScoringOptions().observe(this.getViewLifecycleOwner(), adapter::setOptions);
        adapter.setOnOptionClickListener(this::openScoringOption);
    }

    private void openScoringOption(String optionName) {
        // The option name is appended to the query as given; for "bonus" the link ends in
        // "?optionName=bonus".
        deepLinkNavigator.navigateTo("footytips://deep-link/scoringoptions?optionName="+optionName);
    }
}
