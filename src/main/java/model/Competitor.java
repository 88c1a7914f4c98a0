/*
 * A competitor's nullable team id, team name, short code, type and flag URL.
 */
package model;

public interface Competitor {
    Integer getTeamId();

    String getTeamName();

    String getShortCode();

    String getType();

    String getFlagUrl();
}
