/*
 * Standings data with column priority as Strings and columns typed by a bounded wildcard, so
 * elements read as StandingsColumnData but nothing except null can be added.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.SportsAdapter;
import model.StandingsColumnData;

import java.util.List;

public interface LeagueStandingsDataEntity {

    String getTitle();

    String getSeasonYear();

    String getMessage();

    List<SportsAdapter> getDivisions();

    List<? extends StandingsColumnData> getColumns();

    List<String> getColumnPriority();

    List<TeamStandingsDataEntity> getStandings();
}
