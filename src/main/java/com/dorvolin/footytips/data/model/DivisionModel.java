/*
 * Division entry with a conference id, a division id and a name. The ids are ints that read 0 when
 * unset, and the getters return the fields unchanged.
 */
package com.dorvolin.footytips.data.model;

import model.SportsAdapter;

public class DivisionModel implements SportsAdapter {
    private int conferenceId;
    private int divisionId;
    private String divisionName;

    public int getConferenceId() {
        return this.conferenceId;
    }

    @Override
    public int getDivisionId() {
        return this.divisionId;
    }

    @Override
    public String getDivisionName() {
        return this.divisionName;
    }
}
