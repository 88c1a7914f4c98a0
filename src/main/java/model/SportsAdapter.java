/*
 * A division's integer id and its name.
 */
package model;

public interface SportsAdapter {
    int getDivisionId();

    String getDivisionName();
}
