/*
 * Shows one league's videos in a list and pages through them via the videos ViewModel. The league
 * id arrives as an argument. Once the activity-scoped leagues ViewModel delivers its list, the
 * league with that id becomes the selected season. Videos are fetched only while the fragment is
 * resumed and has a selection, either from onResume or from onLeaguesLoaded; each fetch resets
 * paging and observes the results again. The adapter's model changes only while the ViewModel's
 * season matches the selection, and tapping a video opens it with its league attached.
 */
package com.dorvolin.footytips.presentation.video.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;

import butterknife.BindView;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.model.LeaguesViewModel;
import com.dorvolin.footytips.presentation.video.model.VideosViewModel;
import com.dorvolin.footytips.presentation.video.view.adapter.VideosAdapter;

import java.util.List;

import videos.VideoItem;

import databinding.VideosFragmentBinding;

import league.League;
import domain.PagingModel;

public class VideosFragment extends Hilt_VideosFragment<VideosFragmentBinding> {

    private VideosViewModel videosViewModel;

    private LeaguesViewModel leaguesViewModel;

    private int leagueId;

    private League selectedSeason;

    private VideosAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The id is read back by getLeagueId, which gives -1 when the argument is absent.
     */
    public static VideosFragment newInstance(int leagueId) {
        Bundle bundle = new Bundle();
        VideosFragment fragment = new VideosFragment();
        bundle.putInt("KEY_LEAGUE_ID", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected VideosFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return VideosFragmentBinding.inflate(inflater, container, attach);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Leagues come from the activity-scoped ViewModel, shared with other fragments of the same
        // activity, while videos use one scoped to this fragment.
        leaguesViewModel = new ViewModelProvider(requireActivity()).get(LeaguesViewModel.class);
        videosViewModel = new ViewModelProvider(this).get(VideosViewModel.class);
        videosViewModel.getErrorData().observe(this, this::onError);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        leagueId = getLeagueId();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideosAdapter(getContext(), videosViewModel);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this::onVideoSelected);
        // With no league id (-1), leagues are never requested, so no season is selected and no
        // videos are fetched.
        if (leagueId != -1) {
            leaguesViewModel.loadLeagues(null, false).observe(getViewLifecycleOwner(), this::onLeaguesLoaded);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the leagues arrive there is no selection, and onLeaguesLoaded starts the fetch
        // instead.
        if (selectedSeason != null) {
            refreshVideos();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the adapter before the view goes, since the fragment and its adapter field
        // outlive the view.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    private void onLeaguesLoaded(List<League> leagues) {
        if (leagues != null) {
            for (League league : leagues) {
                if (league.id == leagueId) {
                    selectedSeason = league;
                    // Fetching only while resumed avoids a double fetch, since onResume already
                    // fetches for an existing selection; with duplicate ids, the last match stays
                    // selected.
                    if (isResumed()) {
                        refreshVideos();
                    }
                }
            }
        }
    }

    private void refreshVideos() {
        if (adapter != null) {
            adapter.setEmptyDescription(selectedSeason.name);
        }
        trackScreenView(buildAnalyticsEvent());
        // The league id becomes the competition id and the season string becomes the season id,
        // which onVideosChanged later compares with getSeasonLabel.
        videosViewModel.fetchVideos(String.valueOf(selectedSeason.id), selectedSeason.season).observe(
            getViewLifecycleOwner(), this::onVideosChanged);
    }

    @Override
    public void onFragmentResume() {
        if (selectedSeason != null) {
            videosViewModel.onRefresh();
        }
    }

    public int getLeagueId() {
        return requireArguments().getInt("KEY_LEAGUE_ID", -1);
    }

    private void onVideosChanged(PagingModel<VideoItem> model) {
        // Drops results when the ViewModel's season differs from the selected one, so a list for
        // another season is not shown.
        if (selectedSeason != null && selectedSeason.season.equals(videosViewModel.getSeasonLabel())) {
            adapter.setModel(model);
        }
    }

    private void trackScreenView(AnalyticsEvent event) {
        if (event != null && isResumed()) {
            analytics.track(event);
        }
    }

    private void onVideoSelected(VideoItem video) {
        if (selectedSeason != null) {
            // The league is attached to the item before navigating, so the opened video carries
            // its league and sport.
            video.setLeague(selectedSeason.slug, selectedSeason.config.sportName);
            deepLinkNavigator.openVideo(getContext(), video);
        }
    }

    private AnalyticsEvent buildAnalyticsEvent() {
        return new AnalyticsEvent("video", selectedSeason.season,
                selectedSeason.id);
    }

}
