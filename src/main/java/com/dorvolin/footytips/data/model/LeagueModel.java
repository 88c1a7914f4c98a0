/*
 * League description with a code, season, sport id, flags for odds, standings, flags and
 * favouriting, game types, teams and round event ids. Getters return fields unchanged, and the
 * list getters use raw casts to expose model lists through interface types without copying. The
 * sport object is not stored data: it starts null and is attached afterwards through setSport.
 */
package com.dorvolin.footytips.data.model;

import model.PagingModel2;
import model.LeagueTeam;
import model.GameType;
import model.Sport;

import java.util.List;

public class LeagueModel implements PagingModel2 {
    private boolean canFavouriteTeams;
    private String description;
    private List<GameTypeModel> gameTypes;
    private boolean hasFlags;
    private boolean hasOdds;
    private boolean hasStandings;
    private String leagueCode;
    private int leagueId;
    private List<Integer> roundEventIds;
    private String seasonYear;
    private String slug;
    private int sportId;
    private List<TeamModel> teams;
    /**
     * Initialised to 1, so it stays 1 whenever the no-argument constructor runs and nothing
     * assigns another value.
     */
    private int leagueType = 1;
    private boolean isSoloAllowed;
    /**
     * Marked transient, so serialization that honours the modifier skips it. It holds null until
     * setSport is called.
     */
    private transient Sport sport;

    @Override
    public boolean canFavouriteTeams() {
        return canFavouriteTeams;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<GameType> getGameTypes() {
        // Returns the gameTypes list itself typed as GameType, which GameTypeModel implements.
        return (List) gameTypes;
    }

    @Override
    public int getId() {
        return leagueId;
    }

    @Override
    public String getLeagueCode() {
        return leagueCode;
    }

    @Override
    public List<Integer> getRoundEventIds() {
        return roundEventIds;
    }

    @Override
    public String getSeasonYear() {
        return seasonYear;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    @Override
    public List<LeagueTeam> getTeams() {
        // Returns the teams list itself typed as LeagueTeam. No copy is made and element types are
        // not checked here.
        return (List) teams;
    }

    @Override
    public boolean hasFlags() {
        return hasFlags;
    }

    @Override
    public boolean hasOdds() {
        return hasOdds;
    }

    @Override
    public boolean hasStandings() {
        return hasStandings;
    }

    @Override
    public int getLeagueType() {
        return leagueType;
    }

    @Override
    public boolean isSoloAllowed() {
        return isSoloAllowed;
    }

    @Override
    public Sport getSport() {
        return sport;
    }

    @Override
    public void setSport(Sport sport) {
        this.sport = sport;
    }
}
