/*
 * Joker view that gives a ladder name instead of a title and adds an admin flag, but has no joker
 * type.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface JokerEntity {

    int getCompetitionId();

    String getCompetitionName();

    int getLadderId();

    String getLadderName();

    boolean isSelected();

    boolean isAdmin();

    boolean isLocked();

    List<Integer> getSelectedRounds();

    int getTotalJokers();
}
