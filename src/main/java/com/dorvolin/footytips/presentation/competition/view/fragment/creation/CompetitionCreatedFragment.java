/*
 * Confirmation page shown once a competition has been created. It observes the selected league
 * twice: through the view lifecycle to fill in the sport name, season caption and icon, and, from
 * onResume, through the fragment lifecycle to record a create event unless the creation view model
 * is in edit mode. Three buttons lead onward by deep link: to pick another sport, to invite people
 * to the edited competition, and to the dashboard for the last bound league.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import analytics.AnalyticsEvent2;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.view.fragment.InvitationsFragment;
import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.DashboardPagerContainerFragment;

import util.StringUtils;
import util.ImageLoader2;

import databinding.CompetitionCreatedBinding;

import league.League;

public class CompetitionCreatedFragment extends Hilt_CompetitionCreatedFragment<CompetitionCreatedBinding> {

    public static CompetitionCreatedFragment newInstance() {
        return new CompetitionCreatedFragment();
    }

    @BindView(R.id.competition_name_circle) TextView nameCircle;
    @BindView(R.id.selected_sport) TextView sportTitle;
    @BindView(R.id.selected_sport_subheading) TextView seasonText;
    @BindView(R.id.selected_sport_icon) ImageView sportIcon;

    /**
     * Set by bindSelectedSport; stays null until the selected league first arrives, and
     * onStartTipping does nothing while it is null.
     */
    private League selectedSport;

    /**
     * Kept as one instance so the observe call repeated in each onResume passes the same observer;
     * LiveData ignores a second registration of one observer with the same owner.
     */
    private final Observer<League> competitionCheckedObserver = this::onCompetitionChecked;

    @Override protected boolean isPagerMode() {
        return false;
    }

    @Override protected String getTitle() {
        return null;
    }

    @Override protected CompetitionCreatedBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean shouldAttach) {
        return CompetitionCreatedBinding.inflate(inflater,container,shouldAttach);
    }

    public void bindSelectedSport(League competition) {
        selectedSport = competition;

        sportTitle.setText(StringUtils.normalize(competition.name));

        // The season line is only filled for a non-blank season; otherwise the subheading keeps
        // the text it already had.
        if (!competition.season.isBlank()) {
            String seasonCaption = String.format(getString(R.string.sport_item_season), competition.season);
            seasonText.setText(StringUtils.normalize(seasonCaption));
        }

        // Only a positive resource id is loaded; zero or below leaves the icon unchanged.
        int resId = ImageLoader2.getSportIconRes(competition.config.sportId);
        if (resId > 0) {
            sportIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId));
        }
    }

    private void onCompetitionChecked(League league){
        if (league == null){
            return;
        }
        // No event is sent while an existing competition is being edited, so only new creations
        // are tracked.
        if (!viewModel.isEditMode()) {
            analytics.track(new AnalyticsEvent2("competitions", "createcomp"));
        }
    }

    @OnClick(R.id.add_another_sport)
    public void onAddAnotherSport() {
        String uri = "footytips://deep-link/picksport";
        deepLinkNavigator.navigateTo(uri);
    }

    @OnClick(R.id.send_invitations)
    public void onSendInvites() {
        // Without an edit model there is no competition id to invite to, so the tap is ignored.
        if (viewModel.getEditModel() != null) {
            String uri = InvitationsFragment.buildDeepLink(viewModel.getEditModel().id);
            deepLinkNavigator.navigateTo(uri);
        }
    }

    @OnClick(R.id.start_tipping)
    public void onStartTipping() {
        // Read into a local so the null check and the slug read use the same league.
        League sport = selectedSport;
        if (sport != null) {
            String slug = sport.slug;
            String uri = DashboardPagerContainerFragment.buildLeagueDeepLink(slug);
            deepLinkNavigator.navigateTo(uri);
        }
    }

    @Override public void onResume() {
        super.onResume();

        viewModel.getSelectedLeagueLiveData().observe(this, competitionCheckedObserver);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getSelectedLeagueLiveData().observe(getViewLifecycleOwner(), this::bindSelectedSport);

        // The circle shows the initials of the competition name; with no edit model it keeps its
        // layout text.
        if (viewModel.getEditModel() != null){
            nameCircle.setText(StringUtils.getInitials(viewModel.getEditModel().name));
        }
    }
}
