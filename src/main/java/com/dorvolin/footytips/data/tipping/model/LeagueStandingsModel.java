/*
 * Holds a league standings table: title, season, message, column definitions, team rows, column
 * priority and divisions. It exposes them through LeagueStandingsDataEntity, and each list is
 * returned as the same object without copying.
 */
package com.dorvolin.footytips.data.tipping.model;

import model.StandingsColumnEntity;
import model.SportsAdapter;

import com.dorvolin.footytips.data.model.ColumnModel;
import com.dorvolin.footytips.data.model.DivisionModel;
import com.dorvolin.footytips.domain.tipping.entity.LeagueStandingsDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.TeamStandingsDataEntity;

import java.util.List;

public class LeagueStandingsModel implements LeagueStandingsDataEntity {

    private String title;
    private String seasonYear;
    private String message;
    private List<ColumnModel> columns;
    private List<TeamStandingsModel> standings;
    /**
     * Returned as is. Nothing here links these strings to the columns list.
     */
    private List<String> columnPriority;
    private List<DivisionModel> divisions;

    @Override
    public List<String> getColumnPriority() {
        return columnPriority;
    }

    @Override
    public List<StandingsColumnEntity> getColumns() {
        // The cast through List<?> views ColumnModel items as StandingsColumnEntity.
        return (List<StandingsColumnEntity>) (List<?>) columns;
    }

    @Override
    public List<SportsAdapter> getDivisions() {
        // Divisions are retyped to SportsAdapter in the same way.
        return (List<SportsAdapter>) (List<?>) divisions;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getSeasonYear() {
        return seasonYear;
    }

    @Override
    public List<TeamStandingsDataEntity> getStandings() {
        return (List<TeamStandingsDataEntity>) (List<?>) standings;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
