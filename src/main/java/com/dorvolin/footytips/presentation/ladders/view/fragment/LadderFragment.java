/*
 * Shows a competition's ladder as a scrolling list with ads mixed in. It adds a floating strip of
 * the user's nearby rungs, a horizontal team-name row kept in step by a scroll-sync helper, and
 * either a drop-down of ladders or, in previous-season mode, a season picker. onCreate reads
 * arguments and saved state and obtains view models, two of them scoped to the root fragment so
 * sibling pages share them; onViewCreated builds adapters, click handlers and live-data bindings.
 * Data flows from the view models through live data into onLadderStateChanged, submitRungs,
 * showLadderTitles, handleSeasons and updateUserListVisibility, while picks in the spinner or
 * season picker are pushed back as the ladder view model's selected ladder. The spinner listener
 * is attached only between onResume and onPause, and is detached whenever the spinner's adapter is
 * replaced.
 */
package com.dorvolin.footytips.presentation.ladders.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent2;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import kotlin.jvm.functions.Function1;

import entity.CompetitionEntity;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.domain.tipping.entity.SeasonEntity;
import com.dorvolin.footytips.presentation.ads.AdAdapter;
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketLandingFragment;
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel;
import com.dorvolin.footytips.presentation.ladders.ViewWeightAnimationWrapper;
import com.dorvolin.footytips.presentation.ladders.model.LadderViewModel;
import com.dorvolin.footytips.presentation.ladders.view.adapter.LadderAdapter;
import com.dorvolin.footytips.presentation.ladders.view.adapter.viewholder.RungViewHolder;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;

import com.dorvolin.footytips.presentation.competition.model.CompetitionAdminModel;

import image.LiveDataBinder;

import ads.AdsManager;

import logging.Logger;

import ladder.LadderViewModel2;

import ladderview.BadgeDialog;
import ladderview.ScrollSyncHelper;
import ladderview.TeamNameAdapter;

import mapper.LadderItemMapper;

import util.DensityUtils;
import util.StringUtils;

import ladder.LadderItem;
import ladder.Rung;
import ladder.LadderState;
import laddermodel.SeasonSection;

import kotlin.Unit;

import databinding.LadderFragmentBinding;

import picker.SpinnerPicker;

import dropdown.LadderSpinnerAdapter;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;
import league.League;
import domain.PagingModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import scrollsync.LadderCallbacks;
import scroll.OffsetProvider;

/**
 * Serves as the ladder adapter's rung and chevron click listener and as the LadderCallbacks target
 * handed to the scroll-sync helper when the view is created.
 */
public class LadderFragment extends Hilt_LadderFragment<LadderFragmentBinding> implements LadderAdapter.OnRungClickListener, LadderAdapter.OnChevronClickListener, LadderCallbacks {

    private static final String TAG = "LadderFragment";
    /**
     * Argument key; when its flag is true the page loads past seasons into a season picker and the
     * score headings cannot be tapped to re-sort.
     */
    private static final String ARG_SHOW_PREVIOUS_SEASON = "show_previous_season";
    /**
     * Set in previous-season mode to the first loaded league whose slug equals this page's league;
     * while it is null, handleSeasons ignores all season data, and the ladder builders read their
     * league fields from it.
     */
    private League seasonSelection;
    private static final String ARG_COMP_ID = "compId";
    private static final String ARG_LEAGUE = "league";
    private static final String ARG_GAME_TYPE = "gameType";
    private static final String ARG_LADDER_ID = "ladderId";
    /**
     * Argument key for the tag under which the parent view model stores this page's chosen ladder
     * id.
     */
    private static final String ARG_FRAGMENT_TAG = "fragmentTag";

    @Inject
    Logger logger;
    @Inject
    AdsManager adLoader;
    @BindColor(R.color.espn_text_charcoal)
    int fixtureTextColor;
    @BindDimen(R.dimen.espn_text_8pt)
    float fixtureTextSize;
    @BindDimen(R.dimen.ladder_fixture_width)
    int fixtureWidth;

    /**
     * Created in onViewCreated and given state.teams on every ladder state; its list is visible
     * only in tips mode.
     */
    private TeamNameAdapter teamNameAdapter;

    @BindView(R.id.teamNameRecyclerView)
    RecyclerView teamNameRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Floating container whose first and last children stay fixed while the user's nearby rungs
     * are swapped in between them; it is shown only while those rungs are scrolled out of the main
     * list's view.
     */
    @BindView(R.id.user_list)
    ViewGroup userListContainer;
    /**
     * Made visible when the floating list is pinned to the bottom because the user's rungs lie
     * below the view; the bottom shadow is its counterpart when the list is pinned to the top.
     */
    @BindView(R.id.top_shadow)
    View floatingTopShadow;
    @BindView(R.id.bottom_shadow)
    View floatingBottomShadow;
    @BindView(R.id.scoreHeadings)
    View scoreHeadingsGroup;
    @BindView(R.id.round_score_title)
    TextView roundScoreView;
    @BindView(R.id.total_score_title)
    TextView totalScoreView;
    @BindView(R.id.ladder_spinner)
    Spinner spinner;
    @BindView(R.id.season_ladder_spinner)
    ViewGroup seasonSpinner;
    @BindView(R.id.fixtures_container)
    ViewGroup fixturesContainer;
    @BindView(R.id.chevronPadding)
    View chevronPaddingView;
    @BindView(R.id.teamNameGroupLayout)
    LinearLayout teamNameGroupLayout;

    /**
     * Scoped to this fragment, unlike competitionViewModel and parentViewModel, which come from
     * the root fragment and so are shared with other pages under the same parent.
     */
    private LadderViewModel ladderViewModel;
    private CompetitionViewModel competitionViewModel;
    private LadderViewModel2 parentViewModel;
    private LadderAdapter ladderAdapter;
    /**
     * Wraps ladderAdapter and is the adapter the recycler actually holds, so ladder positions must
     * be translated before being compared with layout-manager positions.
     */
    private AdAdapter adAdapter;
    private LinearLayoutManager layoutManager;
    private String gameType;
    private int competitionId;
    private String league;
    private String fragmentTag;
    /**
     * Comes from saved state or arguments and is updated by the spinner; it is only a fallback
     * when the parent view model has no saved id, and 0 means no preference.
     */
    private int ladderId;

    private CompetitionAdminModel selectedCompetition;
    /**
     * Created in onCreate so it outlives the view; it is attached to the team-name list in
     * onViewCreated, detached in onDestroyView, and also passed to the ladder adapter and rung
     * holders as their offset provider.
     */
    private OffsetProvider scrollSyncHelper;
    private DialogFragment badgeDialog;
    /**
     * Last scroll target received from the user-offset live data, kept so that every scroll of the
     * main list re-evaluates against the same target.
     */
    private Integer selectedRound;
    /**
     * Last analytics route tracked; applyRoute skips a repeat of it unless forced, and onResume
     * forces it again.
     */
    private AnalyticsEvent2 currentRoute;
    /**
     * Number of nearby rungs in the latest state; it sizes the user's block in the main list and
     * must be above zero for the floating list to appear.
     */
    private int rungCount;
    private boolean showPreviousSeason = false;
    private LeaguesViewModel leaguesViewModel;
    /**
     * Animated by showUserAvatar to change the team-name group's layout weight.
     */
    protected ViewWeightAnimationWrapper weightWrapper;
    /**
     * Any scroll of the main list re-checks whether the floating user list is needed, reusing the
     * last known target.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateUserListVisibility(selectedRound);
        }
    };
    /**
     * Marks the pick in the spinner adapter and stores its game slug and ladder id so
     * onSaveInstanceState keeps them. It pushes the ladder to the view model and tracks its route
     * unforced, so picking a ladder with the same route does not track it again.
     */
    private final AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            LadderSpinnerAdapter adapter = (LadderSpinnerAdapter) parent.getAdapter();
            adapter.setSelectedPosition(position);
            LadderItem ladder = (LadderItem) adapter.getItem(position);
            LadderFragment.this.gameType = ladder.game.slug;
            LadderFragment.this.ladderId = ladder.ladderId;
            ladderViewModel.setSelectedLadder(ladder);
            applyRoute(buildRoute(ladder), false);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    protected LadderFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return LadderFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Same as newInstanceFull with previous-season mode turned off.
     */
    public static LadderFragment newInstance(int compId, String league, @Nullable String gameType, int ladderId, @Nullable Boolean sortByRound, @Nullable Boolean whoTippedWhat, @Nullable String fragmentTag) {
        return newInstanceFull(compId, league, gameType, ladderId, sortByRound, whoTippedWhat, fragmentTag, false);
    }

    /**
     * Optional arguments that are null are left out of the bundle, so onCreate reads the two flags
     * as false and the tag as null; the previous-season flag is stored only when true. The
     * bundle's size is a starting capacity and grows if more keys are added.
     */
    public static LadderFragment newInstanceFull(int compId, String league, @Nullable String gameType, int ladderId, @Nullable Boolean sortByRound, @Nullable Boolean whoTippedWhat, @Nullable String fragmentTag, boolean showPreviousSeason) {
        LadderFragment fragment = new LadderFragment();
        Bundle args = new Bundle(6);
        args.putInt(ARG_COMP_ID, compId);
        args.putString(ARG_LEAGUE, league);
        args.putString(ARG_GAME_TYPE, gameType);
        args.putInt(ARG_LADDER_ID, ladderId);
        if (sortByRound != null) {
            args.putBoolean("sortRound", sortByRound);
        }
        if (whoTippedWhat != null) {
            args.putBoolean("whoTippedWhat", whoTippedWhat);
        }
        if (fragmentTag != null) {
            args.putString(ARG_FRAGMENT_TAG, fragmentTag);
        }
        if (showPreviousSeason) {
            args.putBoolean(ARG_SHOW_PREVIOUS_SEASON, true);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scrollSyncHelper = new ScrollSyncHelper();
        ladderViewModel = new ViewModelProvider(this).get(LadderViewModel.class);
        competitionViewModel = new ViewModelProvider(getRootFragment()).get(CompetitionViewModel.class);
        parentViewModel = new ViewModelProvider(getRootFragment()).get(LadderViewModel2.class);
        leaguesViewModel = new ViewModelProvider(this).get(LeaguesViewModel.class);
        // With no arguments, an empty bundle makes the id reads return 0 and the string reads
        // return null.
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        competitionId = args.getInt(ARG_COMP_ID);
        league = args.getString(ARG_LEAGUE);
        // The competition selection is pushed to the shared view model only when this fragment has
        // no parent.
        if (getParentFragment() == null) {
            competitionViewModel.onSelectionChanged(competitionId, null);
        }
        ladderViewModel.restoreState(args.getBoolean("sortRound"), args.getBoolean("whoTippedWhat"), savedInstanceState);
        // gameType and ladderId prefer saved state over arguments, so a spinner change survives
        // recreation; the tag and previous-season flag below always come from the arguments.
        final Bundle state = savedInstanceState != null ? savedInstanceState : args;
        gameType = state.getString(ARG_GAME_TYPE);
        ladderId = state.getInt(ARG_LADDER_ID);
        fragmentTag = args.getString(ARG_FRAGMENT_TAG);
        showPreviousSeason = args.getBoolean(ARG_SHOW_PREVIOUS_SEASON, false);

    }

    /**
     * Dismisses the badge dialog, then detaches the adapters and listeners from the bound views
     * and the scroll-sync helper so they hold no references to this view once it is gone.
     */
    @Override
    public void onDestroyView() {
        if (badgeDialog != null) {
            badgeDialog.dismiss();
        }

        badgeDialog = null;

        final List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if ("LadderBadgeDialog".equals(fragment.getTag())) {
                getParentFragmentManager().beginTransaction().remove(fragment);
            }
        }

        recyclerView.setAdapter(null);
        recyclerView.removeOnScrollListener(scrollListener);
        ladderAdapter = null;
        adAdapter = null;
        teamNameRecyclerView.setAdapter(null);
        layoutManager = null;
        spinner.setAdapter(null);
        scrollSyncHelper.detach();

        super.onDestroyView();
    }

    /**
     * Detaching the listener stops spinner selection events that arrive while paused from changing
     * the ladder or tracking analytics; onResume attaches it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        spinner.setOnItemSelectedListener(null);
    }

    /**
     * Re-tracks the current route with force, so each return to the page sends it again even when
     * unchanged. It then re-requests competition data, reloads the ladder and attaches the spinner
     * listener last.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume no route has been built yet, so applyRoute returns without tracking.
        applyRoute(currentRoute, true);
        competitionViewModel.getCompetitionData();
        ladderViewModel.reload();
        spinner.setOnItemSelectedListener(spinnerListener);
    }

    /**
     * ladderId and gameType are written here so onCreate prefers them over the arguments when the
     * fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_LADDER_ID, ladderId);
        outState.putString(ARG_GAME_TYPE, gameType);
        ladderViewModel.saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        // In previous-season mode the headings get no click listeners, and onLadderStateChanged
        // also marks them unclickable and unselected.
        if (!showPreviousSeason) {
            // Both headings share one rule: a tap on the round heading matches its id and sorts by
            // round, while a tap on the total heading yields false and sorts by total.
            roundScoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean sortByRound = v.getId() == R.id.round_score_title;
                    ladderViewModel.setSortByRound(sortByRound);
                }
            });
            totalScoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean sortByRound = v.getId() == R.id.round_score_title;
                    ladderViewModel.setSortByRound(sortByRound);
                }
            });
        }

        setupAdapters();

        // Each binding is tied to the view's lifecycle owner, so it stops when the view is
        // destroyed and is made again with the next view.
        LiveDataBinder.bind(ladderViewModel.getLadderState(), getViewLifecycleOwner(), this::onLadderStateChanged);
        LiveDataBinder.bind(ladderViewModel.getRungs(), getViewLifecycleOwner(), this::submitRungs);
        LiveDataBinder.bind(ladderViewModel.getUserOffset(), getViewLifecycleOwner(), this::updateUserListVisibility);
        LiveDataBinder.bind(competitionViewModel.getCompetitionData(), getViewLifecycleOwner(), this::showLadderTitles);
        LiveDataBinder.bind(ladderViewModel.getErrorData(), getViewLifecycleOwner(), this::postError);
        LiveDataBinder.bind(competitionViewModel.getSeasonData(), getViewLifecycleOwner(), this::handleSeasons);
        // Leagues are loaded only in previous-season mode; otherwise seasonSelection stays null
        // and handleSeasons never acts.
        if (showPreviousSeason) {
            LiveDataBinder.bind(leaguesViewModel.loadLeagues(true, false), getViewLifecycleOwner(), new Consumer<List<League>>() {
                @Override
                public void accept(List<League> leagues) {
                    if (leagues == null) {
                        return;
                    }
                    for (League league : leagues) {
                        if (league == null) {
                            continue;
                        }
                        // Only the first league whose slug equals this page's league is used,
                        // because the loop breaks after it.
                        if (league.slug.equals(LadderFragment.this.league)) {
                            // Records whether this is the first match, since season data delivered
                            // before any league was chosen was skipped by handleSeasons.
                            boolean firstPick = seasonSelection == null;
                            seasonSelection = league;
                            // Gives the shared competition view model this league's sport name and
                            // this page's league slug, together with the competition id, before
                            // seasons are requested.
                            competitionViewModel.setLeagueParams(new CompetitionEntity() {
                                @NonNull
                                @Override
                                public String getSport() {
                                    return league.config.sportName;
                                }

                                @Nullable
                                @Override
                                public String getLeague() {
                                    return LadderFragment.this.league;
                                }
                            }, competitionId);
                            // The requested seasons arrive later through the season-data binding
                            // into handleSeasons.
                            competitionViewModel.loadSeason();
                            // Seasons already held (kept over a rotation) were skipped while no
                            // league was chosen.
                            if (firstPick && competitionViewModel.getSeasonData().getValue() != null) {
                                handleSeasons(competitionViewModel.getSeasonData().getValue());
                            }
                            break;
                        }
                    }
                }
            });
        }

        teamNameAdapter = new TeamNameAdapter(requireContext(), true);
        teamNameRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        teamNameRecyclerView.setAdapter(teamNameAdapter);

        // Attach the ScrollSyncHelper to synchronize scrolling
        scrollSyncHelper.attach(teamNameRecyclerView, this);

        weightWrapper = new ViewWeightAnimationWrapper(teamNameGroupLayout);
    }

    /**
     * Clears the ladder view model and re-requests competition data; showLadderTitles leaves the
     * spinner alone if the competition is unchanged and the spinner already has an adapter.
     */
    @Override
    public void onRefresh() {
        ladderViewModel.clear();
        competitionViewModel.getCompetitionData();
    }

    /**
     * Animates the team-name group's weight over 100 ms from its current value to 1.0 when the
     * avatar is shown or 1.4 when hidden, so a new call starts from wherever the last one left
     * off. ObjectAnimator finds the "weight" property on the wrapper by name.
     */
    @Override
    @Keep
    public void showUserAvatar(boolean visible) {
        float targetWeight = visible ? 1.0f : 1.4f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(weightWrapper, "weight", weightWrapper.getWeight(), targetWeight);
        animator.setDuration(100);  // Set duration for the animation
        animator.start();
    }

    /**
     * Navigates by deep link to the bracket landing page for this page's league and the given user
     * id.
     */
    @Override
    public void onRungSelected(int userId) {
        deepLinkNavigator.navigateTo(BracketLandingFragment.deepLinkForLeague(league, userId));
    }


    /**
     * Removes any dialog already registered under the same tag in the same transaction, so only
     * one badge dialog is shown; the transaction is added to the back stack so Back pops it, and
     * show commits it.
     */
    private void showBadgeDialog() {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag("LadderBadgeDialog");

        if (fragment != null) {
            transaction.remove(fragment);
        }

        transaction.addToBackStack(null);

        badgeDialog = new BadgeDialog();
        badgeDialog.show(transaction, "LadderBadgeDialog");
    }


    /**
     * The recycler holds the ad adapter, which wraps the ladder adapter, so ad rows shift the
     * ladder rows' list positions.
     */
    private void setupAdapters() {
        ladderAdapter = new LadderAdapter(getContext(), ladderViewModel);
        ladderAdapter.setLogger(logger);
        ladderAdapter.setRungClickListener(this);
        ladderAdapter.setChevronClickListener(this);
        ladderAdapter.setOffsetProvider(scrollSyncHelper);

        adAdapter = new AdAdapter(getContext(), ladderAdapter, adViews, adLoader, R.string.adUnitComps, R.string.adContentCompetitionUrl, 0, 3, R.layout.list_item_ad_banner, false);
        adAdapter.setLogger(logger);

        recyclerView.setAdapter(adAdapter);
    }


    /**
     * Forwards the clicked rung's user id to onRungSelected.
     */
    private void onRungClicked(Rung rung, View view) {
        onRungSelected(rung.user.id);
    }

    @Override
    public void onChevronClick() {
        showBadgeDialog();
    }


    /**
     * Heading texts, selection and chevron padding change only when the state is not loading, so
     * the previous values stay on screen while loading. Type 3 uses the current and longest titles
     * instead of the round title and total; type 4 shows the chevron padding and makes rungs
     * clickable.
     */
    private void onLadderStateChanged(LadderState state) {
        if (!state.isLoading()) {
            roundScoreView.setSelected(state.sortByRound);
            totalScoreView.setSelected(!state.sortByRound);
            roundScoreView.setText(state.ladderType == 3 ? getString(R.string.ladders_current_title) : state.roundTitle);
            totalScoreView.setText(state.ladderType == 3 ? R.string.ladders_longest_title : R.string.ladders_total_title);
            chevronPaddingView.setVisibility(state.ladderType == 4 ? View.VISIBLE : View.GONE);
        }

        // Previous-season mode overrides the selection set above, so neither heading ever looks
        // selected.
        if (showPreviousSeason) {
            // Disable click interaction and set both buttons to inactive
            roundScoreView.setClickable(false);
            totalScoreView.setClickable(false);
            roundScoreView.setSelected(false);
            totalScoreView.setSelected(false);
        } else {
            roundScoreView.setClickable(!state.isLoading());
            totalScoreView.setClickable(!state.isLoading());
        }

        // Nearby rungs, the main adapter's data and the tips-mode visibility swap are refreshed on
        // every state, loading or not.
        updateUserRungs(state);

        ladderAdapter.setData(state.tipsMode, state.teams, state.ladderType == 4, state.showFlags);
        scoreHeadingsGroup.setVisibility(state.tipsMode ? View.GONE : View.VISIBLE);
        teamNameRecyclerView.setVisibility(state.tipsMode ? View.VISIBLE : View.GONE);
        teamNameAdapter.setTeams(state.teams);
        // The ladder shown is saved under the page's tag, to be picked again when the page is rebuilt.
        if (ladderViewModel.getSelectedLadder() != null) {
            parentViewModel.saveLadderId(getFragmentTag(), ladderViewModel.getSelectedLadder().ladderId);
        }
    }

    /**
     * Rebuilds the floating list's middle children from state.nearbyRungs and stores their count
     * for later visibility checks.
     */
    private void updateUserRungs(LadderState state) {
        rungCount = state.nearbyRungs.size();
        userListContainer.setVisibility(rungCount == 0 ? View.GONE : View.VISIBLE);
        if (rungCount > 0) {
            // Keep the first and last children, replace the rungs in between
            for (int index = userListContainer.getChildCount() - 2; index > 0; index--) {
                userListContainer.removeViewAt(index);
            }
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Rungs are inserted from index 1 upward, so they sit after the fixed first child and
            // before the fixed last one.
            int insertIndex = 1;
            for (Rung rung : state.nearbyRungs) {
                RungViewHolder holder = new RungViewHolder(inflater.inflate(R.layout.list_item_ladder_rung,
                        userListContainer, false));
                // Only type 4 rungs get a click handler; tips mode binds flag rungs with the
                // scroll helper, and other modes bind a plain rung carrying the clickable flag.
                boolean clickable = state.ladderType == 4;
                if (state.tipsMode) {
                    holder.bindFlagRung(state.teams, rung, scrollSyncHelper, state.showFlags);
                } else {
                    holder.bindRung(rung, false, clickable, this);
                }
                if (clickable) {
                    holder.itemView.setOnClickListener(view -> onRungClicked(rung, view));
                }
                userListContainer.addView(holder.itemView, insertIndex);
                insertIndex++;
            }
        }
    }

    /**
     * Hands the paged rungs to the ladder adapter, which is the inner adapter of the ad adapter.
     */
    private void submitRungs(PagingModel<Rung> rungs) {
        ladderAdapter.setModel(rungs);
    }

    /**
     * Builds the ladder drop-down for a competition and selects a ladder in it. A null competition
     * shows an error and logs it, while a competition equal to the last one with the spinner
     * already filled is ignored, so repeated reloads do not rebuild the drop-down.
     */
    private void showLadderTitles(@Nullable CompetitionAdminModel competition) {
        if (competition == null) {
            postError(new ErrorDisplayModel(getString(R.string.ladder_not_found_message), 0));

            final String message = "Navigated to ladder but competition not found; league=" + league + ", gameType=" + gameType + ", compId=" + competitionId;
            logger.error(new IllegalStateException(message), getClass().getSimpleName(), message);
            return;
        }

        if (competition.equals(selectedCompetition) && spinner.getAdapter() != null) {
            return;
        }

        selectedCompetition = competition;

        // Filter to ladder to get what should appear in the drop down

        List<LadderItem> ladderItems = filterByGameType(competition.getLadders(), ladderViewModel.isWhoTippedWhat());

        // Determine what ladder was selected and where it is in the drop down

        int selectedId = parentViewModel.getSavedLadderId(getFragmentTag());

        if (selectedId == -1 && ladderId != 0) {
            selectedId = ladderId;
        }

        LadderItem selectedLadder = findLadder(ladderItems, selectedId);

        if (selectedLadder == null && ladderItems.size() > 0) {
            selectedLadder = ladderItems.get(0);
        }

        // Reached only when the filtered list is empty, since a non-empty list always yields its
        // first item above.
        if (selectedLadder == null) {
            postError(new ErrorDisplayModel(getString(R.string.ladder_not_found_message), 0));

            final String message = "Navigated to ladder but ladder not found; league=" + league + ", gameType=" + gameType + ", compId=" + competitionId;
            logger.error(new IllegalStateException(message), getClass().getSimpleName(), message);

            return;
        }

        // Always found, because the selected ladder was taken from this same list.
        int selectedPosition = ladderItems.indexOf(selectedLadder);

        // Create drop down

        spinner.setOnItemSelectedListener(null); // Ensure that changing adapter doesn't trigger selection update
        spinner.setAdapter(new LadderSpinnerAdapter(getContext(), ladderItems, selectedPosition));

        // The selection is applied while the listener is detached, and the view model is told
        // directly below rather than through the listener.
        spinner.setSelection(selectedPosition);
        spinner.setOnItemSelectedListener(spinnerListener);

        ladderViewModel.setSelectedLadder(selectedLadder);
    }

    /**
     * Fills the season header's two titles from a ladder and does nothing when it is null. The
     * ladder title reads "<ladderTitle after StringUtils.capitalize> - <seasonName>", and the
     * league view ends up showing the league name, a space, then that same text.
     */
    private void setFragmentTitle(LadderItem ladder) {
        if (ladder == null) {
            return;
        }
        AppCompatTextView leagueTextView = seasonSpinner.findViewById(R.id.league_title);
        AppCompatTextView ladderTextView = seasonSpinner.findViewById(R.id.ladder_title);

        leagueTextView.setText(ladder.title);
        ladderTextView.setText(String.format("%s - %s", StringUtils.capitalize(ladder.ladderTitle), ladder.seasonName));
        leagueTextView.setText(ladder.title + " " +
                String.format("%s - %s", StringUtils.capitalize(ladder.ladderTitle), ladder.seasonName));
    }

    /**
     * Turns past-season data into ladder items and picker sections, selects the first item, and
     * swaps the ladder spinner for the season header. The picker opens 500 ms later, anchored on
     * the season header view.
     */
    private void handleSeasons(@Nullable SeasonEntity seasonEntity) {
        // Season data on the shared view model may come from a sibling page; it is only used here
        // once this page has chosen its own league.
        if (seasonSelection == null) {
            return;
        }
        if (seasonEntity == null || seasonEntity.getSeasons() == null) {
            logger.log(Log.ERROR, TAG, "get season error");
            return;
        }
        logger.log(Log.INFO, TAG, "handleSeasons,size=" + seasonEntity.getSeasons().size());
        // Both builders skip active seasons, so only past seasons reach the picker and the default
        // selection.
        List<LadderItem> ladders = buildLadderItems(seasonEntity.getSeasons());
        List<SeasonSection> seasons = buildSeasonSections(seasonEntity.getSeasons());

        if (ladders != null && ladders.size() > 0) {
            ladderViewModel.setSelectedLadder(ladders.get(0));
            setFragmentTitle(ladderViewModel.getSelectedLadder());
            spinner.setVisibility(View.GONE);
            seasonSpinner.setVisibility(View.VISIBLE);
            DensityUtils.runDelayed(seasonSpinner, 500L, view -> showSeasonPicker(seasons, view));
        } else {
            logger.log(Log.ERROR, TAG, "get ladder size = 0");
        }

    }

    /**
     * Opens the season picker with the sections and the currently selected ladder; the callback
     * receives the ladder the user picks, and null is returned as the Kotlin Unit result.
     */
    private Unit showSeasonPicker(List<SeasonSection> seasons, View anchor) {
        SpinnerPicker.Popup.show(anchor, getContext(), 0, 0, seasons, ladderViewModel.getSelectedLadder(), new SeasonPickerCallback(this));
        return null;
    }

    /**
     * Flattens the ladders of every inactive season, in season order, into items carrying this
     * page's competition and the chosen league's sport, slug, name and id. Null ladders are
     * skipped and null input returns null; it relies on seasonSelection being set, which
     * handleSeasons checks first.
     */
    private List<LadderItem> buildLadderItems(List<SeasonEntity.SeasonDataEntity> seasonData) {
        if (seasonData == null) {
            return null;
        }
        List<LadderItem> items = new ArrayList<>();
        for (SeasonEntity.SeasonDataEntity seasonDatum : seasonData) {
            if (seasonDatum.isActive()) {
                continue;
            }
            for (SeasonEntity.LadderDataEntity ladder : seasonDatum.getLadders()) {
                if (ladder == null) {
                    continue;
                }
                LadderItem item = LadderItemMapper.toLadderItem(seasonDatum, ladder);
                item.sport = seasonSelection.config.sportName;
                item.leagueSlug = seasonSelection.slug;
                item.title = seasonSelection.name;
                item.competitionId = competitionId;
                item.seasonId = seasonDatum.getSeasonId();
                item.leagueId = seasonSelection.id;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Builds one picker section per inactive season that lists at least one ladder entry, with
     * that season's ladders grouped by type.
     */
    private List<SeasonSection> buildSeasonSections(List<SeasonEntity.SeasonDataEntity> seasonData) {
        if (seasonData == null) {
            return null;
        }
        List<SeasonSection> sections = new ArrayList<>();
        for (SeasonEntity.SeasonDataEntity seasonDatum : seasonData) {
            if (seasonDatum.isActive() || seasonDatum.getLadders().size() < 1) {
                continue;
            }
            SeasonSection section = new SeasonSection(seasonDatum.getSeasonName(), seasonDatum.getSeasonId(), null);
            List<LadderItem> items = new ArrayList<>();
            List<LadderItem> finalLadders = new ArrayList<>();
            List<LadderItem> customLadders = new ArrayList<>();
            List<LadderItem> afLiveLadders = new ArrayList<>();

            for (SeasonEntity.LadderDataEntity ladder : seasonDatum.getLadders()) {
                if (ladder == null) {
                    continue;
                }
                LadderItem item = LadderItemMapper.toLadderItem(seasonDatum, ladder);
                item.sport = seasonSelection.config.sportName;
                item.leagueSlug = seasonSelection.slug;
                item.title = seasonSelection.name;
                item.competitionId = competitionId;
                item.seasonId = seasonDatum.getSeasonId();
                // Items keep their order within each group; for example, types 0, 2, 1, 2 come out
                // as 1, 2, 2, 0.
                if (item.type == 1) {
                    customLadders.add(item);
                } else if (item.type == 2) {
                    afLiveLadders.add(item);
                } else {
                    finalLadders.add(item);
                }
            }
            // Ladders of type 1 first, then type 2, then the rest
            items.addAll(customLadders);
            items.addAll(afLiveLadders);
            items.addAll(finalLadders);
            section.setItems(items);
            sections.add(section);
        }
        return sections;
    }

    /**
     * Holds the fragment through an explicit field. When invoked with a picked ladder, it makes
     * that ladder the selected one and refreshes the header titles.
     */
    private static class SeasonPickerCallback implements Function1<LadderItem, Unit> {

        private final LadderFragment owner;

        SeasonPickerCallback(LadderFragment owner) {
            this.owner = owner;
        }

        @Override
        public Unit invoke(LadderItem ladderItem) {
            owner.ladderViewModel.setSelectedLadder(ladderItem);
            owner.setFragmentTitle(owner.ladderViewModel.getSelectedLadder());

            return null;
        }
    }


    /**
     * Keeps items whose league slug equals this page's league, and in who-tipped-what mode drops
     * any whose game slug is not "tipping". For example, with league A, the items A/tipping,
     * A/other and B/tipping give [A/tipping] in that mode and [A/tipping, A/other] otherwise.
     */
    private List<LadderItem> filterByGameType(List<LadderItem> items, boolean whoTippedWhat) {
        final List<LadderItem> result = new ArrayList<>();

        for (LadderItem item : items) {
            if (item.leagueSlug.equals(league)) {
                result.add(item);
            }

            if (whoTippedWhat && !item.game.slug.equals("tipping")) {
                result.remove(item);
            }
        }

        return result;
    }


    /**
     * An id match wins, and if several items share the id the last one is kept. Otherwise the
     * first item matching both this page's league and gameType is returned, or null if none does;
     * a null gameType matches nothing.
     */
    @Nullable
    private LadderItem findLadder(List<LadderItem> allLadderItems, int selectedId) {
        // Select by ID
        LadderItem selectedById = null;
        for (LadderItem ladderItem : allLadderItems) {
            if (ladderItem.ladderId == selectedId) {
                selectedById = ladderItem;
            }
        }
        if (selectedById == null) {
            // Fall back to the first ladder matching league and game type
            for (LadderItem ladderItem : allLadderItems) {
                if (ladderItem.leagueSlug.equals(league) && ladderItem.game.slug.equals(gameType)) {
                    return ladderItem;
                }
            }
        }
        return selectedById;
    }

    /**
     * Decides whether the user's rungs are off-screen and, if so, pins the floating list to the
     * edge they went past. Example: if the target maps to list position 10 and
     * getPositionOffset(rungCount) returns 3, the last rung is at 12. A first visible position of
     * 11 means above; 10 means above only if that row's top is cut off. A last visible position of
     * 11 means below; 12 means below only if that row extends past the list's height.
     */
    private void updateUserListVisibility(Integer scrollTarget) {
        selectedRound = scrollTarget;

        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastPosition = layoutManager.findLastVisibleItemPosition();
        // The user's rungs are scrolled off above the visible area
        boolean isAboveView = false;
        // The user's rungs are below the visible area, or there is no target yet
        boolean isBelowView = scrollTarget == null;

        if (scrollTarget != null) {
            // The rung index is turned into a ladder-adapter position and then passed through the
            // ad adapter's unadjustPosition, so it can be compared with layout-manager positions.
            int position = adAdapter.unadjustPosition(ladderAdapter.toAdapterPosition(scrollTarget));
            int lastRungPosition = ladderAdapter.getPositionOffset(rungCount) + position - 1;

            if (firstPosition > position) {
                isAboveView = true;
            } else if (firstPosition == position) {
                View firstView = layoutManager.findViewByPosition(firstPosition);
                isAboveView = firstView != null && firstView.getTop() < 0;
            } else if (lastPosition < lastRungPosition) {
                isBelowView = true;
            } else if (lastPosition == lastRungPosition) {
                // Special case for item at the bottom of the list -- it must also be entirely on-screen
                View lastView = layoutManager.findViewByPosition(lastPosition);
                isBelowView = lastView != null && lastView.getBottom() > recyclerView.getHeight();
            }
        }

        boolean showList = rungCount > 0 && (isAboveView || isBelowView);

        userListContainer.setVisibility(showList ? View.VISIBLE : View.GONE);
        if (showList) {
            // The shadow is drawn on the side of the floating list that faces the main list:
            // bottom when pinned to the top, top when pinned to the bottom.
            floatingBottomShadow.setVisibility(isAboveView ? View.VISIBLE : View.GONE);
            floatingTopShadow.setVisibility(isBelowView ? View.VISIBLE : View.GONE);

            // Align top or bottom of container
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) userListContainer.getLayoutParams();
            int gravity = isAboveView ? Gravity.TOP : Gravity.BOTTOM;
            if (params.gravity != gravity) {
                params.gravity = gravity;
                userListContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * Tracks a route in analytics and remembers it. A null route is ignored, and a route equal to
     * the current one is skipped unless forced.
     */
    private void applyRoute(AnalyticsEvent2 route, boolean force) {
        if (route == null) {
            return;
        }

        if (route.equals(currentRoute) && !force) {
            return;
        }

        currentRoute = route;
        analytics.trackEvent(route);

    }

    /**
     * Every route uses the "competitions" category plus the ladder's league slug and sport; site
     * ladders get the "siteladder" type and all others get "ladders".
     */
    private AnalyticsEvent2 buildRoute(LadderItem ladderItem) {
        final String fragmentRoute = getRouteType(ladderItem);

        return new AnalyticsEvent2("competitions", fragmentRoute, ladderItem.leagueSlug, ladderItem.sport);
    }

    private static String getRouteType(LadderItem ladder) {
        return ladder.siteLadder ? "siteladder" : "ladders";
    }

    /**
     * View models taken from the returned fragment are shared by every page under the same parent,
     * or belong to this page alone when it has no parent.
     */
    private Fragment getRootFragment() {
        return getParentFragment() == null ? this : getParentFragment();
    }

    /**
     * A null tag becomes the empty string, so all untagged pages share one saved-ladder slot on
     * the parent view model.
     */
    private String getFragmentTag() {
        return fragmentTag == null ? "" : fragmentTag;
    }

}
