/*
 * Shows a list of leagues for the user to pick one sport from, then hands the pick to the view
 * model and moves on by deep link. onViewCreated builds the list, wires the adapter's pick
 * callback and observes the leagues data. Each update flows through showSports into the adapter,
 * together with the leagues already added. A pick stores the league slug on the view model before
 * navigating.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment.creation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.HeadingItemDecoration;

import butterknife.BindView;

import com.dorvolin.footytips.R;

import java.util.List;

import databinding.AddSportBinding;

import adapters.SportsAdapter;

import league.League;

public class AddSportFragment extends Hilt_AddSportFragment<AddSportBinding> {

    public static AddSportFragment newInstance() {
        return new AddSportFragment();
    }

    @BindView(R.id.pick_sports_list) RecyclerView recyclerView;

    /**
     * Created in onViewCreated and set to null in onDestroyView, so it only exists while the
     * fragment has a view.
     */
    private SportsAdapter sportsAdapter;

    @Override protected boolean isPagerMode() {
        return true;
    }

    @Override protected String getTitle() {
        return getString(R.string.add_sport_heading);
    }

    @Override protected AddSportBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean shouldAttach) {
        return AddSportBinding.inflate(inflater, container, shouldAttach);
    }

    public void openPickGamesLink() {
        String uri = "footytips://deep-link/pickgames";
        deepLinkNavigator.navigateTo(uri);
    }

    /**
     * The adapter receives both the full league list and the view model's already added leagues in
     * one call.
     */
    public void updateSportList(List<League> leagueList) {
        sportsAdapter.setData(leagueList,viewModel.getAddedLeagues());
    }

    /**
     * The slug is stored first, so the view model already holds the choice when the pick-games
     * link opens.
     */
    private void onSportPicked(League sport){
        viewModel.setAddLeagueSlug(sport.slug);

        openPickGamesLink();
    }

    /**
     * A null emission is ignored and the list keeps its current data.
     */
    private void showSports(List<League> leagues) {
        if (leagues != null) {
            updateSportList(leagues);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observed with the fragment itself as lifecycle owner, so this observer is tied to the
        // fragment instance rather than to each recreated view.
        viewModel.getErrorData().observe(this,this::showError);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        sportsAdapter = null;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HeadingItemDecoration(getContext(), recyclerView, R.layout.list_item_competition_sports_heading));

        sportsAdapter = new SportsAdapter(getContext());
        recyclerView.setAdapter(sportsAdapter);
        sportsAdapter.setOnSportPickedListener(sport -> onSportPicked(sport));

        // The view lifecycle owner stops these updates when the view is destroyed, matching the
        // adapter being dropped in onDestroyView.
        viewModel.getLeaguesLiveData().observe(getViewLifecycleOwner(), leagues->showSports(leagues));
    }

    public void loadSports() {
        viewModel.getLeaguesLiveData();
    }
}
