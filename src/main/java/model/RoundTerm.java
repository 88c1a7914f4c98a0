/*
 * A round term's full label and short label.
 */
package model;

public interface RoundTerm {
    String getFullLabel();

    String getShortLabel();
}
