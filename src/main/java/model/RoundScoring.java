/*
 * The points per event and points available for one round number.
 */
package model;

public interface RoundScoring {
    int getPointsAvailable();

    int getPointsPerEvent();

    int getRound();
}
