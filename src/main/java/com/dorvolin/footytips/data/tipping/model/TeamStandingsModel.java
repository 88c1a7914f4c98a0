/*
 * One team's row in a standings table: result counts, scores, points, rank, streak and three
 * decimal ratios, exposed read-only through TeamStandingsDataEntity. No constructor or setter
 * assigns the fields here, so unset ints read 0 and unset objects read null.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.data.model.TeamModel;
import com.dorvolin.footytips.domain.tipping.entity.TeamStandingsDataEntity;

import java.math.BigDecimal;

public class TeamStandingsModel implements TeamStandingsDataEntity {
    private int bonusPoints;
    private int byes;
    private int draws;
    private int losses;
    /**
     * percentage, runRate and winPercent use BigDecimal, so callers must handle null rather than a
     * 0 default.
     */
    private BigDecimal percentage;
    private int played;
    private int points;
    private int rank;
    private BigDecimal runRate;
    private int scoreAgainst;
    private int scoreFor;
    private int scoreForAgainst;
    private String streak;
    private BigDecimal winPercent;
    private int wins;
    private TeamModel team;

    @Override
    public int getBonusPoints() {
        return bonusPoints;
    }

    @Override
    public int getByes() {
        return byes;
    }

    @Override
    public int getDraws() {
        return draws;
    }

    @Override
    public int getLosses() {
        return losses;
    }

    @Override
    public BigDecimal getPercentage() {
        return percentage;
    }

    @Override
    public int getPlayed() {
        return played;
    }

    @Override
    public int getPoints() {
        return points;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public BigDecimal getRunRate() {
        return runRate;
    }

    @Override
    public int getScoreAgainst() {
        return scoreAgainst;
    }

    @Override
    public int getScoreFor() {
        return scoreFor;
    }

    @Override
    public int getScoreForAgainst() {
        return scoreForAgainst;
    }

    @Override
    public String getStreak() {
        return streak;
    }

    @Override
    public BigDecimal getWinPercentage() {
        return winPercent;
    }

    @Override
    public int getWins() {
        return wins;
    }

    @Override
    public TeamModel getTeam() {
        return team;
    }
}
