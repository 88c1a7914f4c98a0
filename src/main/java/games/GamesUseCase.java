package games;

import com.dorvolin.footytips.data.dashboard.model.DashboardResponse;
import com.dorvolin.footytips.data.dashboard.model.LeagueSummaryModel;
import com.dorvolin.footytips.data.dashboard.model.LeagueSummaryWrapper;
import model.Competitor;
import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.domain.exception.RestApiErrorException;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;
import com.dorvolin.footytips.presentation.dashboard.model.DashboardViewState;

import java.util.Date;

import javax.inject.Inject;

import b7.ScoreSummary;
import dashboard.CompetitionAdminModel;
import dashboard.CompetitionRank;
import dashboard.Dashboard;
import dashboarditems.RoundModel;
import g8.TeamInfo;
import g8.TipModel2;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import league.GamesRequest;
import subscriber.GamesSubscriber;
import z7.LeagueConfigModel;

/**
 * Loads a league page's dashboard: the user's dashboard for the league and game type
 * (GET dashboard/{league}/{gameType}) with the league's round summary (GET leagues/{league}/summary),
 * made into one DashboardViewState. One load runs at a time.
 */
public class GamesUseCase {
    /** Tip status of a cancelled match (the dashboard's flags show it crossed out). */
    public static final int STATUS_CANCELLED = 3;

    private final FootytipsApi api;
    private Disposable running;

    @Inject
    public GamesUseCase(FootytipsApi api) {
        this.api = api;
    }

    public void execute(GamesSubscriber subscriber, GamesRequest request) {
        dispose();
        subscriber.setRequest(request);
        String league = request.league.slug;
        // A league or game type the server holds no round data for answers 404: the page then
        // shows its empty state rather than an error.
        Single<DashboardResponse> dashboard = api.getDashboard(league, request.gameType)
                .onErrorResumeNext(e -> isNotFound(e) ? Single.just(NO_DASHBOARD) : Single.error(e));
        Single<LeagueSummaryWrapper> summary = api.getLeagueSummary(league)
                .onErrorResumeNext(e -> isNotFound(e) ? Single.just(new LeagueSummaryWrapper()) : Single.error(e));
        running = Single.zip(dashboard, summary,
                        (answer, round) -> toState(request, answer == NO_DASHBOARD ? null : answer, round.league, new Date()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    private static final DashboardResponse NO_DASHBOARD = new DashboardResponse();

    private static boolean isNotFound(Throwable e) {
        return e instanceof RestApiErrorException && ((RestApiErrorException) e).getHttpStatus() == 404;
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }

    /**
     * The page's state from the server's answers. Scores: this round's score and the season
     * total as the server holds them, the previous round's score with the total before this
     * round, and the correct tips counted from the round's tips. Live games: the round has
     * started (at now) and not all its matches are completed. The game type is enabled unless
     * its status is 3 (closed to tipping). A null dashboard: the server holds no round data for
     * the user in this league and game type.
     */
    public static DashboardViewState toState(GamesRequest request, Dashboard dashboard, LeagueSummaryModel summary, Date now) {
        DashboardViewState state = new DashboardViewState();
        state.loaded = true;
        state.league = request.league == null ? null : request.league.slug;
        state.gameType = request.gameType;
        LeagueConfigModel gameType = request.league == null ? null : request.league.findGameTypeBySlug(request.gameType);
        state.enabled = gameType == null || gameType.status != 3;

        if (summary != null) {
            state.roundNumber = summary.getCurrentRound();
            state.roundStart = summary.getRoundStartTime();
            state.roundEvents = summary.getRoundEvents() == null ? 0 : summary.getRoundEvents();
            state.eventsCompleted = summary.getEventsCompleted();
            if (summary.getRoundEventIds() != null) {
                state.roundEventIds.addAll(summary.getRoundEventIds());
            }
        } else if (gameType != null) {
            state.roundNumber = gameType.currentRound;
            state.roundStart = gameType.startDate;
        }
        state.hasRoundData = dashboard != null;
        state.hasLiveGames = dashboard != null && state.roundStart != null && !state.roundStart.after(now)
                && state.eventsCompleted < state.roundEvents;

        if (dashboard != null) {
            state.notificationCount = dashboard.getCompetitionInviteCount();
            state.alert = dashboard.getAlert();
            state.hasVideos = dashboard.hasVideos();
            if (dashboard.getEvents() != null) {
                for (TipDataEntity event : dashboard.getEvents()) {
                    state.tips.add(toTip(event));
                }
            }
            if (dashboard.getCompetitions() != null) {
                for (CompetitionRank rank : dashboard.getCompetitions()) {
                    RoundModel round = new RoundModel(rank.getId(), rank.getLadderId(), rank.getName(),
                            rank.getLadderTitle(), rank.getRank(), rank.getMaxRank(), rank.getMovement(),
                            rank.getMovementSteps(), rank.getImage() == null ? null : rank.getImage().getUrl(),
                            rank.isSiteLadder());
                    state.allRounds.add(round);
                    if (!rank.isSiteLadder()) {
                        state.rounds.add(round);
                    }
                }
            }
            state.summary = toSummary(dashboard.getScores(), state);
        }
        return state;
    }

    private static ScoreSummary toSummary(CompetitionAdminModel scores, DashboardViewState state) {
        ScoreSummary summary = new ScoreSummary();
        if (scores != null) {
            summary.score = scores.getRoundScore();
            summary.total = scores.getTotalScore();
            summary.previousScore = scores.getPreviousRoundScore();
            summary.previousTotal = scores.getTotalScore() - scores.getRoundScore();
        }
        int correct = 0;
        boolean anyResult = false;
        for (TipModel2 tip : state.tips) {
            if (tip.correct != null) {
                anyResult = true;
                if (tip.correct) {
                    correct++;
                }
            }
        }
        summary.correctTips = anyResult ? correct : null;
        return summary;
    }

    private static TipModel2 toTip(TipDataEntity event) {
        TipModel2 tip = new TipModel2();
        tip.id = event.getEventId();
        tip.teamId = event.getTeamId() == null ? 0 : event.getTeamId();
        tip.margin = event.getMargin();
        tip.actualMargin = event.getMarginResult();
        tip.points = event.getPoints();
        tip.odds = event.getOdds();
        tip.correct = event.isCorrect();
        tip.result = event.isCorrect();
        tip.status = status(event.getEventStatus());
        if (event.getCompetitors() != null) {
            for (Competitor competitor : event.getCompetitors()) {
                TeamInfo team = new TeamInfo();
                team.id = competitor.getTeamId() == null ? 0 : competitor.getTeamId();
                team.name = competitor.getTeamName();
                team.flagUrl = competitor.getFlagUrl();
                tip.teams.add(team);
                if (team.id == tip.teamId) {
                    tip.flagUrl = team.flagUrl;
                }
            }
        }
        return tip;
    }

    /** The match's state: 0 not started, 1 being played, 2 finished, 3 cancelled. */
    private static int status(String eventStatus) {
        if (eventStatus == null) {
            return 0;
        }
        switch (eventStatus.toLowerCase()) {
            case "in":
            case "live":
                return 1;
            case "post":
            case "final":
            case "complete":
                return 2;
            case "cancelled":
            case "canceled":
            case "postponed":
                return STATUS_CANCELLED;
            default:
                return 0;
        }
    }
}
