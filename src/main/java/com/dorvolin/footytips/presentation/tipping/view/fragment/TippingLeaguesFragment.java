/*
 * Lists tipping leagues from an activity-scoped LeaguesViewModel in a RecyclerView, with ad rows
 * mixed in by AdAdapter. Selecting a league builds a deep link and stores it in pendingNavigation,
 * which is saved across recreation. The link is then followed either at once or after the go-solo
 * dialog's action. It is also followed when tab 1 becomes active. League lists arrive through two
 * observers, one tied to the fragment's lifecycle and one to its view's.
 */
package com.dorvolin.footytips.presentation.tipping.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;

import decoration.HeadingItemDecoration;

import butterknife.BindView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.ads.AdAdapter;
import com.dorvolin.footytips.presentation.brackets.view.fragment.BracketLandingFragment;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;
import com.dorvolin.footytips.presentation.view.dialog.EspnDialogFragment;

import java.util.List;

import javax.inject.Inject;

import databinding.TippingLeaguesBinding;

import model.LeagueSelection;

import ads.AdsManager;
import adapter.LeaguesAdapter;

public class TippingLeaguesFragment extends Hilt_TippingLeaguesFragment<TippingLeaguesBinding> implements LeaguesAdapter.Listener {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private LeaguesAdapter leaguesAdapter;
    private AdAdapter adAdapter;
    private LeaguesViewModel leaguesViewModel;
    private String pendingNavigation;
    @Inject AdsManager adsManager;

    /**
     * Null lists are ignored; otherwise the adapter's items are replaced.
     */
    private void setLeagues(List leagues) {
        if (leagues != null) {
            leaguesAdapter.setItems(leagues);
        }
    }

    public static TippingLeaguesFragment newInstance() {
        return new TippingLeaguesFragment();
    }

    @Override protected String getTitle() {
        return getString(R.string.tipping_title);
    }

    /**
     * The link is stored before any dialog appears, so the dialog action, a switch to tab 1, or a
     * restore after recreation can follow it later.
     */
    @Override public void onLeagueSelected(LeagueSelection selection) {
        String navigation;
        if (selection.isBracket) {
            navigation = BracketLandingFragment.deepLinkForLeague(selection.league.slug);
        } else {
            navigation = TippingFragment.createLeagueDeepLink(selection.league.slug);
        }
        pendingNavigation = navigation;

        // Tipping in a league that is not solo and does not allow solo play asks the user first
        if (!selection.isBracket && selection.league.type != 1 && !selection.league.isSoloAllowed) {
            // On this path nothing navigates yet; only pendingNavigation is set.
            new EspnDialogFragment.DialogBuilder(getContext(), 1, 0)
                    .setContentTitle(R.string.tipping_dialog_go_solo_title)
                    .setMessage(R.string.tipping_dialog_go_solo_message)
                    .setPositiveText(R.string.tipping_dialog_go_solo_action)
                    .setNegativeText(R.string.cancel)
                    .show(requireActivity(), getChildFragmentManager(), "goSoloDialog");
        } else {
            deepLinkNavigator.navigateTo(navigation);
        }
    }

    /** The go-solo dialog's positive action: the league's round opens. */
    @Override public void onDialogAction(int actionKey) {
        // The null check covers an action arriving when no league has been selected.
        if (actionKey == 1 && pendingNavigation != null) {
            deepLinkNavigator.navigateTo(pendingNavigation);
        }
    }

    @Override public void reloadLeagues() {
        // Reloads with the same arguments that onViewCreated uses; the returned value is not
        // observed here.
        leaguesViewModel.loadLeagues(Boolean.TRUE, true);
    }

    @Override protected TippingLeaguesBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return TippingLeaguesBinding.inflate(inflater, container, attachToRoot);
    }

    @Override protected boolean isPagerMode() {
        return true;
    }

    @Override public int getDefaultPageIndex() {
        return 1;
    }

    @Override public void onTabChanged(int tabIndex) {
        super.onTabChanged(tabIndex);
        // pendingNavigation is not cleared after navigating, so each later switch to tab 1 follows
        // the last selected link again.
        if (tabIndex == 1 && pendingNavigation != null) {
            deepLinkNavigator.navigateTo(pendingNavigation);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a selection made before recreation can still be
        // followed.
        if (savedInstanceState != null) {
            pendingNavigation = savedInstanceState.getString("pendingNavigation");
        }

        // Scoped to the activity, so the league list outlives recreation of this fragment.
        leaguesViewModel = new ViewModelProvider(requireActivity()).get(LeaguesViewModel.class);
        leaguesViewModel.getLeagues().observe(this, this::setLeagues);
    }

    @Override public void onDestroyView() {
        // The adapters are rebuilt in onViewCreated, so they are dropped together with the view.
        leaguesAdapter = null;
        adAdapter = null;
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        analytics.track(new AnalyticsEvent("tipping"));
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the last selected deep link so it survives recreation.
        outState.putString("pendingNavigation", pendingNavigation);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, list updates appear without change animations.
        recyclerView.setItemAnimator(null);
        leaguesAdapter = new LeaguesAdapter(getContext(), this);
        // AdAdapter wraps leaguesAdapter and is what the RecyclerView shows, so league rows and ad
        // rows share one list.
        adAdapter = new AdAdapter(
                getContext(), leaguesAdapter, adViews, adsManager, R.string.adUnitTipping, R.string.adContentCompetitionUrl, 1, 1, R.layout.list_item_ad_banner_divided, false);
        recyclerView.setAdapter(adAdapter);
        recyclerView.addItemDecoration(new HeadingItemDecoration(getContext(), recyclerView, R.layout.list_item_tipping_league_heading, null));

        // This observer uses the view's lifecycle and ends with the view, while the getLeagues
        // observer from onCreate lasts for the whole fragment.
        leaguesViewModel.loadLeagues(Boolean.TRUE, true).observe(getViewLifecycleOwner(), this::setLeagues);
    }
}
