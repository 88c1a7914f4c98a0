package util;

import com.dorvolin.footytips.presentation.dashboard.model.DashboardModel;

import java.util.Date;

import league.League;
import z7.LeagueConfigModel;

/**
 * Where a league's current round stands. A round whose start is still ahead is pre-round; a
 * started round of a game type in play (status 2 or 3) is in progress; any other started round
 * is finished. No current round gives UNKNOWN.
 */
public final class RoundStatusResolver {
    private RoundStatusResolver() {
    }

    /**
     * Where a league page's round stands from its dashboard: all its matches completed is
     * finished; some completed, or its start passed, is in progress; its start ahead is
     * pre-round; no dashboard or no start gives UNKNOWN.
     */
    public static DashboardRoundStatus resolve(DashboardModel model) {
        return resolve(model, new Date());
    }

    public static DashboardRoundStatus resolve(DashboardModel model, Date now) {
        if (model == null) {
            return DashboardRoundStatus.UNKNOWN;
        }
        if (model.isRoundFinished()) {
            return DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED;
        }
        if (model.eventsCompleted > 0) {
            return DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS;
        }
        if (model.roundStart == null) {
            return DashboardRoundStatus.UNKNOWN;
        }
        return model.roundStart.after(now) ? DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND
                : DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS;
    }

    public static DashboardRoundStatus resolve(League league) {
        LeagueConfigModel round = league == null ? null : league.currentRound();
        if (round == null) {
            return DashboardRoundStatus.UNKNOWN;
        }
        if (round.status == 1 || (round.startDate != null && round.startDate.after(new Date()))) {
            return DashboardRoundStatus.DASHBOARD_ROUND_STATUS_PRE_ROUND;
        }
        if (round.status == 2 || round.status == 3) {
            return DashboardRoundStatus.DASHBOARD_ROUND_STATUS_IN_PROGRESS;
        }
        return DashboardRoundStatus.DASHBOARD_ROUND_STATUS_FINISHED;
    }

    /** A ladder movement as a direction: "up" 1, "down" -1, anything else (none, null) 0. */
    public static int resolveMovement(String movement) {
        return "up".equals(movement) ? 1 : "down".equals(movement) ? -1 : 0;
    }
}
