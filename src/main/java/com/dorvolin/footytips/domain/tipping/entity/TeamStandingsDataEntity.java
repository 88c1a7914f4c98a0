/*
 * One row of a standings table: rank, games played, win, loss, draw and bye counts, and points. It
 * also holds a streak string, scores for and against, a separate score-for-against int, three
 * BigDecimal ratios and the LeagueTeam it belongs to.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.LeagueTeam;

import java.math.BigDecimal;

public interface TeamStandingsDataEntity {

    int getRank();

    int getPlayed();

    int getWins();

    int getLosses();

    int getDraws();

    int getByes();

    int getPoints();

    String getStreak();

    int getBonusPoints();

    int getScoreAgainst();

    int getScoreFor();

    BigDecimal getPercentage();

    BigDecimal getRunRate();

    BigDecimal getWinPercentage();

    LeagueTeam getTeam();

    int getScoreForAgainst();
}
