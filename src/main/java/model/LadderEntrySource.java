/*
 * A ladder entry's id, title, rank, max rank and movement, all nullable.
 */
package model;

public interface LadderEntrySource {
    Integer getLadderId();

    String getLadderTitle();

    Integer getMaxRank();

    Integer getMovement();

    Integer getMovementSteps();

    Integer getRank();
}
