package util;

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
}
