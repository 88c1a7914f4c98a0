/*
 * Holds joker settings for one ladder in one competition: type, total count, chosen rounds, and
 * locked and selected flags. It exposes them unchanged through JokerDataEntity.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.JokerDataEntity;

import java.util.List;

public class JokerModel implements JokerDataEntity {

    private int ladderId;
    private String ladderTitle;
    private int competitionId;
    private String competitionName;
    private String jokerType;
    private int totalJokers;
    /**
     * Returned as the same list object, so callers share it.
     */
    private List<Integer> selectedRounds;
    /**
     * The field keeps the is prefix, while the other flag does not. Name-based mapping of either
     * one sees the names exactly as written here.
     */
    private boolean isLocked;
    private boolean jokerSelected;

    @Override
    public int getCompetitionId() {
        return competitionId;
    }

    @Override
    public String getCompetitionName() {
        return competitionName;
    }

    @Override
    public String getJokerType() {
        return jokerType;
    }

    @Override
    public int getLadderId() {
        return ladderId;
    }

    @Override
    public String getLadderTitle() {
        return ladderTitle;
    }

    @Override
    public List<Integer> getSelectedRounds() {
        return selectedRounds;
    }

    @Override
    public int getTotalJokers() {
        return totalJokers;
    }

    @Override
    public boolean isJokerSelected() {
        return jokerSelected;
    }

    @Override
    public boolean isLocked() {
        return isLocked;
    }
}
