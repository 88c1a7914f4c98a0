/*
 * A score's int total plus nullable goals, penalties and points values.
 */
package model;

public interface Score {
    Integer getGoals();

    Integer getPenalties();

    Integer getPoints();

    int getTotal();
}
