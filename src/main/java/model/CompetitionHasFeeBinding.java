/*
 * Exposes only an integer id.
 */
package model;

public interface CompetitionHasFeeBinding {
    int getId();
}
