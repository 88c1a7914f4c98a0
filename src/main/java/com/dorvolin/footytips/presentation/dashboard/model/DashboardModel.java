package com.dorvolin.footytips.presentation.dashboard.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import b7.ScoreSummary;
import dashboarditems.RoundModel;
import g8.TipModel2;
import model.Alert;

/**
 * One league page's dashboard for a game type, from the dashboard and the league summary: the
 * current round (its number, start, match count, matches completed and their ids), the user's
 * scores and this round's tips, the user's competitions ([rounds]: their own ones; [allRounds]:
 * with the league-wide ladder too), the count of pending competition invitations and the alert
 * the server sends, if any. Without round data the page shows its empty state.
 */
public class DashboardModel {
    public String league;
    public String gameType;
    public int roundNumber;
    public Date roundStart;
    public int roundEvents;
    public int eventsCompleted;
    public List<Integer> roundEventIds = new ArrayList<>();
    public ScoreSummary summary;
    public List<TipModel2> tips = new ArrayList<>();
    public List<RoundModel> rounds = new ArrayList<>();
    public List<RoundModel> allRounds = new ArrayList<>();
    public int notificationCount;
    public Alert alert;
    public boolean hasVideos;
    /** The server holds round data (a dashboard) for the user in this league and game type. */
    public boolean hasRoundData = true;

    /** The user has tipped this round: the dashboard holds their tips for it. */
    public boolean isSubmitted() {
        return !tips.isEmpty();
    }

    /** Some of the round's matches have been played, but not all of them. */
    public boolean isRoundInProgress() {
        return eventsCompleted > 0 && eventsCompleted < roundEvents;
    }

    /** Every match of the round has been played. */
    public boolean isRoundFinished() {
        return roundEvents > 0 && eventsCompleted >= roundEvents;
    }
}
