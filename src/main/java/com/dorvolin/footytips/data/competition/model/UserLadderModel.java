/*
 * Describes one ladder, holding its ids, game type and sport details, league, round status and
 * title, all exposed through LadderSource. Only the title field carries a Gson name mapping; the
 * other fields are matched by their own names.
 */
package com.dorvolin.footytips.data.competition.model;

import com.google.gson.annotations.SerializedName;

import entity.LadderSource;

public class UserLadderModel
        implements LadderSource {

    private String gameDescription;
    private String gameDisplayName;
    private String gameType;
    /**
     * gameTypeId and sportId are primitives, so they read 0 when unset, while the String fields
     * read null.
     */
    private int gameTypeId;
    private int ladderId;

    /**
     * Gson reads the title from "ladderTitle" or the alternate "title", and writes it as
     * "ladderTitle".
     */
    @SerializedName(
            value = "ladderTitle",
            alternate = "title")
    private String title;

    private String league;
    private String leagueDescription;
    private String roundStatus;
    private String sport;
    private int sportId;

    @Override
    public String getGameDescription() {
        return gameDescription;
    }

    @Override
    public String getGameDisplayName() {
        return gameDisplayName;
    }

    @Override
    public String getGameType() {
        return gameType;
    }

    @Override
    public int getGameTypeId() {
        return gameTypeId;
    }

    /**
     * getId reads ladderId, so the id exposed through LadderSource is the ladder id.
     */
    @Override
    public int getId() {
        return ladderId;
    }

    @Override
    public String getLeague() {
        return league;
    }

    @Override
    public String getLeagueDescription() {
        return leagueDescription;
    }

    @Override
    public String getRoundStatus() {
        return roundStatus;
    }

    @Override
    public String getSport() {
        return sport;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
