package com.dorvolin.footytips.presentation.dashboard.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A league page's dashboard as its view model hands it on: LOADING until the first load ends,
 * then the loaded dashboard with whether any of its matches are being played (so live scores are
 * asked for), whether the game type can be played, and the ids of the matches that have live
 * scores.
 */
public class DashboardViewState extends DashboardModel {
    /** No dashboard yet: a load is running. */
    public static final DashboardViewState LOADING = new DashboardViewState();

    public boolean loaded;
    public boolean hasLiveGames;
    public boolean enabled = true;
    public List<Integer> liveScoreIds = new ArrayList<>();
}
