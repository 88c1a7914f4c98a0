/*
 * A score with a nullable adjusted score and margin, adjustment notes, and a blind flag.
 */
package entity;

import java.util.List;

public interface ScoreSource {
    Integer getAdjustedScore();

    List<String> getAdjustments();

    Integer getMargin();

    int getScore();

    boolean isBlind();
}
