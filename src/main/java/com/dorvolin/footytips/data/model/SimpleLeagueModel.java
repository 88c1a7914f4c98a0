/*
 * Read-only league record served through AddSportBinding, where getId answers with the leagueId
 * field and getSlug returns the slug field as stored.
 */
package com.dorvolin.footytips.data.model;

import model.AddSportBinding;

public class SimpleLeagueModel implements AddSportBinding {
    private String description;
    private int leagueId;
    private String slug;

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getId() {
        return leagueId;
    }

    public String getSlug() {
        return slug;
    }
}
