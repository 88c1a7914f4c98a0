/*
 * A round number with its score, and an adjusted score that may be null.
 */
package entity;

public interface MemberScoreSource {
    Integer getAdjustedScore();

    int getRound();

    int getRoundScore();
}
