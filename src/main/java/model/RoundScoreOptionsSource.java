/*
 * Holds the list of scoring options for a round.
 */
package model;

import entity.ScoringOptionsSource;
import java.util.List;

public interface RoundScoreOptionsSource {
    List<ScoringOptionsSource> getScoringOptions();
}
