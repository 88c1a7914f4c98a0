/*
 * Three integer scores: previous round, current round and total.
 */
package dashboard;

public interface CompetitionAdminModel {
    int getPreviousRoundScore();

    int getRoundScore();

    int getTotalScore();
}
