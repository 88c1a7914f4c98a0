/*
 * Lets a user choose a favourite sport and team and edit preference items, in one of two modes
 * chosen by the optional league slug argument. With no slug it shows general preferences plus the
 * league list, and back navigation is guarded against unsaved sport or team changes. With a slug
 * it shows that league's preferences and saves them by slug. User details and leagues load
 * independently and both feed refreshPreferences, which builds the selection only once both are
 * present. Sport and team pickers are dialogs whose results return through onPositiveWithData and
 * update selectedSlug, selectedTeamId and the adapter state.
 */
package com.dorvolin.footytips.presentation.account.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import model.LeagueTeam;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.account.model.AccountDetailsViewModel;
import com.dorvolin.footytips.presentation.account.model.UserPreferencesViewModel;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.IdNameModel;
import listitem.SportItem;

import util.LeagueLookup;
import util.StringUtils;

import databinding.FragmentUserPreferencesBinding;

import model.SettingsUpdateItem;
import user.UserDetails;

import adapters.UserPreferencesAdapter;
import contract.UserPreferencesContract;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import league.League;
import account.RegisterModel;

import state.PreferencesState;

import analytics.AnalyticsEvent2;

import decoration.HeadingItemDecoration;

public class UserPreferencesFragment extends Hilt_UserPreferencesFragment<FragmentUserPreferencesBinding>
        implements UserPreferencesContract {

    /**
     * Assigned by UserPreferencesFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private UserPreferencesAdapter adapter;
    private UserPreferencesViewModel preferencesViewModel;
    private LeaguesViewModel leaguesViewModel;
    private AccountDetailsViewModel accountDetailsViewModel;
    /**
     * Null selects the general preferences mode. A value read from the KEY_LEAGUE_SLUG argument
     * selects the per-league mode, which onCreate, onViewCreated, onSaveClicked and onRefresh all
     * branch on.
     */
    private String leagueSlug;
    /**
     * Set after a successful save or when onDialogAction receives 1, and checked by
     * allowsBackNavigation so the unsaved-changes dialog is not shown again.
     */
    private boolean profileUpdated;

    // Incoming
    private UserDetails userDetails;
    private List<League> leagues;
    private List<SportItem> sports;
    /**
     * Team choices for the selected league, rebuilt by buildTeamList with a leading "no team"
     * entry of id 0.
     */
    private List<IdNameModel> teams;
    /**
     * Last list delivered by the preferences LiveData; saving is skipped while it is null or
     * empty.
     */
    private List<SettingsUpdateItem> preferenceItems;

    // Internal
    private String selectedSlug;
    /**
     * 0 means no team; set from the saved favourite or the team dialog and passed to the adapter
     * through PreferencesState.
     */
    private int selectedTeamId;

    public static String deepLinkUrl() {
        return "footytips://deep-link/preferences";
    }

    public static String deepLinkUrlForLeague(String slug) {
        return deepLinkUrl() + "?leagueSlug=" + slug;
    }


    /**
     * Static bridge used as the observer of the view model's league slug; it sets the screen title
     * to the emitted slug.
     */
    private static void selectLeagueSlug(UserPreferencesFragment fragment, String slug) {
        fragment.updateTitle(slug);
    }

    @OnClick(R.id.button_save)
    void onSaveClicked() {
        // Nothing is saved until preference items have arrived, even if the sport or team
        // selection changed.
        if(preferenceItems == null || preferenceItems.isEmpty()) {
            return;
        }

        // League mode saves only that league's preferences. General mode sends a RegisterModel
        // only when the sport or team differs from the saved one; otherwise saveSettings receives
        // null.
        if(leagueSlug != null) {
            preferencesViewModel.savePreferences(leagueSlug);
        } else {
            RegisterModel saveRequest = hasUnsavedChanges() ? buildSaveRequest() : null;
            preferencesViewModel.saveSettings(saveRequest);
        }
    }

    /**
     * Wired to the adapter's sport selection, so tapping a sport opens this screen again in league
     * mode for that slug.
     */
    private void openDeepLink(String slug) {
        navigator().openDeepLink(deepLinkUrlForLeague(slug));
    }

    @Override protected FragmentUserPreferencesBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentUserPreferencesBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences view model is scoped to this fragment, while the leagues view model is
        // scoped to the activity, so league data and its errors are shared with other fragments of
        // the same activity.
        preferencesViewModel = new ViewModelProvider(this).get(UserPreferencesViewModel.class);
        leaguesViewModel = new ViewModelProvider(requireActivity()).get(LeaguesViewModel.class);
        leagueSlug = requireArguments().getString("KEY_LEAGUE_SLUG", null);

        // The adapter is built once per fragment and told whether it is in general mode.
        // onViewCreated reattaches it to each new view.
        adapter = new UserPreferencesAdapter(getContext(), leagueSlug == null);

        // These observers use the fragment as lifecycle owner because they are registered once in
        // onCreate; view-bound data is observed in onViewCreated instead.
        preferencesViewModel.getErrorData().observe(this, this::showError);
        leaguesViewModel.getErrorData().observe(this, this::onLeaguesError);

        accountDetailsViewModel = new ViewModelProvider(this).get(AccountDetailsViewModel.class);
        accountDetailsViewModel.getErrorData().observe(this, this::showError);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before the view goes lets the view hierarchy be released while the
        // adapter, which lives as long as the fragment, is kept for the next view.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The analytics event is tracked only in general mode.
        if(leagueSlug == null) {
            analytics.trackEvent(new AnalyticsEvent2("settings", "preferences"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HeadingItemDecoration(getContext(), recyclerView, R.layout.list_item_view_heading_top_space, null));
        recyclerView.setAdapter(adapter);

        // Sport rows open a league deep link. The contract methods showTeamSelection,
        // showLeagueSelection and onRefresh route back to this fragment.
        adapter.setOnSportSelected(this::openDeepLink);
        adapter.setListener(this);

        // League mode observes the slug for the title and the per-league preferences. General mode
        // sets a fixed title, observes general preferences and also loads leagues into the
        // adapter.
        if(leagueSlug != null) {
            preferencesViewModel.getLeagueSlug().observe(getViewLifecycleOwner(), slug -> selectLeagueSlug(this, slug));
            preferencesViewModel.getPreferences(leagueSlug).observe(getViewLifecycleOwner(), this::setPreferenceItems);
        } else {
            updateTitle(getString(R.string.preferences));
            preferencesViewModel.getPreferences().observe(getViewLifecycleOwner(), this::setPreferenceItems);
            leaguesViewModel.loadLeagues(true, false).observe(getViewLifecycleOwner(), this::setLeagues);
        }
        // Save results are observed in both modes.
        preferencesViewModel.getPreferencesSaved().observe(getViewLifecycleOwner(), this::onProfileUpdateResult);

        // User details and the account's leagues each call refreshPreferences when they arrive, so
        // either may load first.
        accountDetailsViewModel.getUserData(true).observe(getViewLifecycleOwner(), this::onUserDetailsLoaded);
        accountDetailsViewModel.getLeagues().observe(getViewLifecycleOwner(), this::onLeaguesLoaded);
    }

    private void onUserDetailsLoaded(UserDetails userDetails) {
        // A null or invalid user keeps any earlier details, but refreshPreferences still runs and
        // returns early if none are stored.
        if(userDetails != null && userDetails.isValid()) {
            this.userDetails = userDetails;
        }
        refreshPreferences();
    }

    private void onLeaguesLoaded(List<League> leagues) {
        this.leagues = leagues;
        // One SportItem per league, in league order, feeding the sport dialog.
        this.sports = new ArrayList<>();
        for(League league : this.leagues) {
            this.sports.add(new SportItem(league.slug, league.name));
        }
        refreshPreferences();
    }

    private void onSportSelected(final String leagueSlug) {
        // Reselecting the current sport leaves the team choice as it is.
        if (selectedSlug != null && selectedSlug.equals(leagueSlug)) {
            return;
        }

        selectedSlug = leagueSlug;

        // The team list is rebuilt for the new league. The team is then reset to the saved
        // favourite for that sport if it belongs to the league, else to 0.
        League league = findSelectedLeague();
        if (league != null && league.teams != null) {
            buildTeamList(league.teams);
        }

        setSelectedTeam(findSelectedTeamId());

        // updateAdapter() is called multiple times.
        updateAdapter();
    }

    private void setSelectedTeam(int teamId) {
        selectedTeamId = teamId;
        updateAdapter();
    }

    private void refreshPreferences() {
        // Needs both valid user details and the leagues list; whichever loader finishes second
        // completes the setup and hides the loader.
        if (userDetails == null || !userDetails.isValid() || leagues == null) {
            return;
        }

        // selectedSlug must be set first because findSelectedTeamId and findSelectedLeague both
        // read it.
        selectedSlug = StringUtils.normalize(userDetails.favouriteSport);

        selectedTeamId = findSelectedTeamId();

        League league = findSelectedLeague();
        if (league != null && league.teams != null) {
            buildTeamList(league.teams);
        }

        updateAdapter();

        hideLoader();
    }

    private void setLeagues(List<League> leagues) {
        adapter.setLeagues(leagues);
    }

    private void setPreferenceItems(List<SettingsUpdateItem> preferenceItems) {
        this.preferenceItems = preferenceItems;
        adapter.setPreferenceItems(preferenceItems);
    }

    private void onLeaguesError(ErrorDisplayModel error) {
        // The adapter receives an empty league list before the error is shown.
        setLeagues(Collections.emptyList());
        showError(error);
    }

    private void showSportDialog() {
        // The dialog needs both the sport list and a selection. An empty selectedSlug still opens
        // it, but with no preselected item.
        if (sports == null || selectedSlug == null) {
            return;
        }

        SportItem selection = null;
        if (!StringUtils.isEmpty(selectedSlug)) {
            for (int i = 0; i < sports.size(); i++) {
                SportItem sport = sports.get(i);
                if (selectedSlug.equals(sport.slug)) {
                    selection = sport;
                    break;
                }
            }
        }

        // Dialog id 2 is routed back to onSportSelected by onPositiveWithData.
        new EspnDialogFragment.DialogBuilder(getActivity(), 2, 0)
                .setTitle(getString(R.string.register_favourite_sport))
                .setPositiveText(R.string.done)
                .setItems(sports, selection)
                .show(requireActivity(), getChildFragmentManager(), "sportDialog");
    }

    private void showTeamDialog() {
        if (teams == null) {
            return;
        }

        // A team can only be picked after a sport is chosen.
        if (StringUtils.isEmpty(selectedSlug)) {
            return;
        }

        IdNameModel selection = null;
        // Id 0 matches the "no team" entry, so a cleared team is preselected too; no match leaves
        // selection null.
        if (selectedTeamId >= 0) {
            for (int i = 0; i < teams.size(); i++) {
                IdNameModel team = teams.get(i);
                if (selectedTeamId == team.id) {
                    selection = team;
                    break;
                }
            }
        }

        // Dialog id 3 is routed to setSelectedTeam by onPositiveWithData.
        new EspnDialogFragment.DialogBuilder(getContext(), 3, 0)
                .setTitle(getString(R.string.register_favourite_team))
                .setPositiveText(R.string.done)
                .setItems(teams, selection)
                .show(requireActivity(), getChildFragmentManager(), "teamDialog");
    }

    private void buildTeamList(List<LeagueTeam> leagueTeams) {
        teams = new ArrayList<>();
        // Entry id 0 is the "no team" choice; buildSaveRequest turns 0 into a null team id.
        teams.add(new IdNameModel(0, getString(R.string.no_team)));

        for(LeagueTeam team : leagueTeams) {
            // Only teams whose canFavourite() returns true are offered.
            if(team.canFavourite()) {
                teams.add(new IdNameModel(team.getId(), team.getTeamName()));
            }
        }
    }

    private void updateAdapter() {
        // A fresh PreferencesState is pushed each time and the whole list is redrawn.
        PreferencesState state = new PreferencesState();
        state.teams = teams;
        state.league = findSelectedLeague();
        state.selectedTeamId = selectedTeamId;
        adapter.setState(state);
        adapter.notifyDataSetChanged();
    }

    // Returns the saved team for the selected sport if it belongs to that league,
    // otherwise 0 ("no team")
    private int findSelectedTeamId() {
        // favouriteTeams is keyed by sport slug. Example: saved team 12 for "afl" is returned only
        // if LeagueLookup finds team 12 in the "afl" league; a missing, zero or foreign id gives
        // 0.
        Integer teamId = userDetails.favouriteTeams.get(selectedSlug);
        League league = LeagueLookup.findBySlug(leagues, selectedSlug);

        if (teamId != null && teamId != 0 && league != null && LeagueLookup.hasTeam(league, teamId)) {
            return teamId;
        } else {
            return 0;
        }
    }

    private League findSelectedLeague() {
        // An empty slug, or leagues not yet loaded, gives null, which callers treat as no league.
        if (!StringUtils.isEmpty(selectedSlug) && leagues != null) {
            return LeagueLookup.findBySlug(leagues, selectedSlug);
        } else {
            return null;
        }
    }

    @Override
    protected boolean isPagerMode() {
        return true;
    }

    public static UserPreferencesFragment newInstance() {
        return newInstance(null);
    }

    public static UserPreferencesFragment newInstance(String leagueSlug) {
        Bundle args = new Bundle();

        // The slug is stored only when non-null, so onCreate's default of null selects general
        // mode for newInstance().
        if(leagueSlug != null) {
            args.putString("KEY_LEAGUE_SLUG", leagueSlug);
        }

        UserPreferencesFragment fragment = new UserPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onProfileUpdateResult(Boolean saved) {

        // Success marks the profile updated and shows a confirmation dialog. Failure shows a local
        // error message with code 0.
        if(saved){
            profileUpdated = true;
            showSentDialog(R.string.user_setting_update_profile_dialog_title, R.string.user_setting_update_orofile_success,null);
        } else {
            showError(new ErrorDisplayModel(getString(R.string.user_setting_update_profile_failure), 0));
        }
    }

    // Dialog callbacks

    @Override
    public void onDialogAction(int which) {
        super.onDialogAction(which);
        // profileUpdated is set before navigateBack so that a later allowsBackNavigation check
        // returns true instead of showing the unsaved-changes dialog again.
        if (which == 1) {
            profileUpdated = true;
            navigator().navigateBack();
        }
    }

    @Override
    public void onPositiveWithData(int dialog, Object item) {
        // The ids match the first argument given to DialogBuilder in showSportDialog (2) and
        // showTeamDialog (3).
        switch (dialog) {
            case 2:
                onSportSelected(((SportItem) item).slug);
                break;
            case 3:
                setSelectedTeam(((IdNameModel) item).id);
                break;
        }
    }

    @Override
    public void showTeamSelection() {
        showTeamDialog();
    }

    @Override
    public void showLeagueSelection() {
        showSportDialog();
    }

    @Override
    public void onRefresh() {
        // Re-issues the same requests as onViewCreated for the current mode without adding new
        // observers.
        if(leagueSlug != null) {
            preferencesViewModel.getPreferences(leagueSlug);
        } else {
            preferencesViewModel.getPreferences();
            leaguesViewModel.loadLeagues(true, false);
        }
    }

    public boolean hasUnsavedChanges() {
        // Without user details, a saved sport or a selection there is nothing to compare, so no
        // changes are reported.
        if(userDetails == null
                || userDetails.favouriteSport == null
                || selectedSlug == null) {
            return false;
        }

        // The saved team is looked up under the saved sport, not the selected one.
        Integer savedAppTeamId = userDetails.favouriteTeams.get(userDetails.favouriteSport);

        // Check if we've modified the app team from non-set to something valid
        boolean appTeamSet = false;
        if(savedAppTeamId == null && selectedTeamId > 0) {
            appTeamSet = true;
        }

        // Example: saved sport "afl" with team 5. Selecting "AFL" and team 5 gives false because
        // the sport comparison ignores case, while team 0 gives true. With no saved team, any
        // selected team above 0 gives true and 0 gives false.
        return !userDetails.favouriteSport.equalsIgnoreCase(selectedSlug)
                || (savedAppTeamId != null && savedAppTeamId != selectedTeamId)
                || appTeamSet;
    }

    // Unsaved changes check
    @Override
    public boolean allowsBackNavigation() {
        // Only general mode guards back navigation. A pending change opens dialog id 1 with OK and
        // Cancel and blocks this navigation by returning false.
        if (leagueSlug == null && hasUnsavedChanges() && !profileUpdated) {
            new EspnDialogFragment.DialogBuilder(getActivity(), 1, 0)
                    .setContentTitle(getString(R.string.unsaved_title))
                    .setMessage(getString(R.string.unsaved_message))
                    .setPositiveText(R.string.ok)
                    .setNegativeText(R.string.cancel)
                    .show(requireActivity(), getChildFragmentManager(), "dismissDialog");
            return false;
        }

        return true;
    }

    public RegisterModel buildSaveRequest() {
        // Copies the loaded profile fields unchanged and marks the request as an update, so only
        // sport and team come from this screen.
        RegisterModel model = new RegisterModel();
        model.firstName = userDetails.firstName;
        model.lastName = userDetails.lastName;
        model.email = userDetails.email;

        model.userMode = userDetails.userMode;
        model.dateOfBirth = userDetails.dateOfBirth;
        model.postcode = userDetails.postcode;

        model.isUpdate = true;

        // An empty slug and team 0 are both sent as null.
        model.favouriteSport = StringUtils.isEmpty(selectedSlug) ? null : selectedSlug;
        model.favouriteTeamId = selectedTeamId != 0 ? selectedTeamId : null;

        return model;
    }


}
