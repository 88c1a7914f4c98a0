/*
 * A team that sits out a round, with its id exposed through getId.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.ByeDataEntity;

public class ByeModel implements ByeDataEntity {

    private int teamId;
    private String name;
    private String shortCode;

    @Override
    public int getId() {
        return teamId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getShortCode() {
        return shortCode;
    }
}
