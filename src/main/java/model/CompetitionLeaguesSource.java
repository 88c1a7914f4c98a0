/*
 * Pairs a league string with a ladder entry.
 */
package model;

public interface CompetitionLeaguesSource {
    LadderEntrySource getLadder();

    String getLeague();
}
