/*
 * Form record for one competitor, with its type, side and win streak all given as Strings.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import model.CompetitionHasFeeBinding;

public interface CompetitorFormEntity extends CompetitionHasFeeBinding {

    @Override
    int getId();

    String getType();

    String getHomeAway();

    String getWinStreak();
}
