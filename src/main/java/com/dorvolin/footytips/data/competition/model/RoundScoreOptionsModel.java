/*
 * Lists the scoring option sets for a round, exposed as ScoringOptionsSource items.
 */
package com.dorvolin.footytips.data.competition.model;

import model.RoundScoreOptionsSource;

import java.util.Collections;
import java.util.List;

import entity.ScoringOptionsSource;

public class RoundScoreOptionsModel implements RoundScoreOptionsSource {

    /**
     * Starts as the immutable empty list, so the getter yields an empty list rather than null
     * unless the field is set otherwise.
     */
    private final List<ScoringOptionsModel> scoringOptions = Collections.emptyList();

    @Override
    public List<ScoringOptionsSource> getScoringOptions() {
        return (List) scoringOptions;
    }
}
