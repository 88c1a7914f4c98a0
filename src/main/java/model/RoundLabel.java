/*
 * Exposes only a round number.
 */
package model;

public interface RoundLabel {
    int getRound();
}
