/*
 * Read-only sport record behind the Sport interface, where each getter returns its field unchanged
 * and getId is mapped to the sportId field.
 */
package com.dorvolin.footytips.data.model;

import model.Sport;

public class SportModel implements Sport {
    private String description;
    private String matchStartPhrase;
    private String scoreDescription;
    private String slug;
    /**
     * Returned by getId, so the field name differs from the accessor name.
     */
    private int sportId;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getId() {
        return sportId;
    }

    public String getMatchStartPhrase() {
        return matchStartPhrase;
    }

    @Override
    public String getScoreDescription() {
        return scoreDescription;
    }

    @Override
    public String getSlug() {
        return slug;
    }
}
