/*
 * A flattened standings row keyed by getId from CompetitionHasFeeBinding. It has the same counts
 * and ratios as TeamStandingsDataEntity, plus team name, flag and odds URLs, a short code,
 * BigDecimal odds and a nullable division id.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

import java.math.BigDecimal;
import java.util.List;

public interface TeamStandingsEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    int getRank();

    String getTeamName();

    String getFlagUrl();

    int getPlayed();

    int getWins();

    int getLosses();

    int getDraws();

    int getByes();

    int getPoints();

    /**
     * The streak here is a list of integers, while TeamStandingsDataEntity holds it as a single
     * string.
     */
    List<Integer> getStreak();

    int getBonusPoints();

    int getScoreAgainst();

    int getScoreFor();

    int getScoreForAgainst();

    BigDecimal getPercentage();

    BigDecimal getRunRate();

    BigDecimal getWinPercentage();

    BigDecimal getOdds();

    Integer getDivisionId();

    String getOddsUrl();

    String getShortCode();
}
