/*
 * Read-only ladder data: its id and title, the sport and league each with their ids or
 * descriptions, the game type's name and description, and the round status.
 */
package entity;

public interface LadderSource {
    String getGameDescription();

    String getGameDisplayName();

    String getGameType();

    int getGameTypeId();

    int getId();

    String getLeague();

    String getLeagueDescription();

    String getRoundStatus();

    String getSport();

    int getSportId();

    String getTitle();
}
