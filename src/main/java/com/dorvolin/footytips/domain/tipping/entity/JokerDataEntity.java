/*
 * Joker state for one competition ladder: joker type, lock flag, ladder title, selected rounds,
 * total jokers and whether a joker is selected.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface JokerDataEntity {

    boolean isLocked();

    String getJokerType();

    int getCompetitionId();

    String getCompetitionName();

    int getLadderId();

    String getLadderTitle();

    List<Integer> getSelectedRounds();

    int getTotalJokers();

    boolean isJokerSelected();
}
