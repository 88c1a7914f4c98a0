/*
 * A competitor's form: id, home or away, type and win streak.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CompetitorFormEntity;

public class CompetitorFormModel implements CompetitorFormEntity {

    private String homeAway;
    private int teamId;
    private String type;
    /**
     * The win streak is kept as the raw string from the server.
     */
    private String winStreak;

    @Override
    public String getHomeAway() {
        return homeAway;
    }

    @Override
    public int getId() {
        return teamId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getWinStreak() {
        return winStreak;
    }
}
