/*
 * Standings view with concrete StandingsColumn lists, column priority as Integers, teams in place
 * of standings, and odds info.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.SportsAdapter;
import model.StandingsColumn;

import java.util.List;

public interface LeagueStandingsEntity {

    String getTitle();

    String getSeasonYear();

    String getMessage();

    List<SportsAdapter> getDivisions();

    List<StandingsColumn> getColumns();

    List<Integer> getColumnPriority();

    List<TeamStandingsEntity> getTeams();

    OddsInfoEntity getOddsInfo();
}
