/*
 * Read-only venue with a name and an id, where getId returns the venueId field.
 */
package com.dorvolin.footytips.data.model;

import model.Venue;

public class VenueModel implements Venue {
    private String name;
    private int venueId;

    @Override
    public int getId() {
        return venueId;
    }

    @Override
    public String getName() {
        return name;
    }
}
