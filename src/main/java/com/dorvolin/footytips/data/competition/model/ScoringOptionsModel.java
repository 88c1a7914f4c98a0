/*
 * A named and titled set of scoring option groups, read through ScoringOptionsSource.
 */
package com.dorvolin.footytips.data.competition.model;

import model.ScoringOption;

import java.util.List;

import entity.ScoringOptionsSource;

public class ScoringOptionsModel implements ScoringOptionsSource {

    private String name;
    private List<OptionsGroupModel> options;
    private String title;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<ScoringOption> getOptionsEntity() {
        // Returns the stored OptionsGroupModel list retyped as ScoringOption items, and no copy is
        // made.
        return (List) options;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
