/*
 * A league team's id, name, short code and division, plus whether it can be favourited.
 */
package model;

public interface LeagueTeam {
    boolean canFavourite();

    Integer getDivisionId();

    int getId();

    String getShortCode();

    String getTeamName();
}
