/*
 * A league string together with its sport id, which may be null.
 */
package model;

public interface LeagueDetailsSource {
    String getLeague();

    Integer getSportId();
}
