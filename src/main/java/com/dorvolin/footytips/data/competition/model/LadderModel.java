/*
 * Ladder data covering id, title, type, view and game type, along with round label, status and
 * number, blind-round flags, role flags, a scoring adjustment legend, the current user's rows and
 * the result rows. Getters return the stored values directly. The rung lists are widened to
 * RungSource by a double cast, with no copy.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;
import java.util.Map;

import source.LadderDataSource;
import entity.RungSource;

public class LadderModel implements LadderDataSource {
    private int ladderId;

    private boolean isMember;
    private String ladderTitle;


    private String type;

    private String view;


    private String gameType;

    private String roundLabel;
    private String roundStatus;

    private int round;


    private boolean hasBlindRounds;
    private boolean isBlindRound;

    private boolean isAssistant;
    private boolean isAdministrator;

    private Map<String,String> scoringAdjustmentLegend;

    /**
     * A list of rungs, not a single rung, so more than one row can be returned.
     */
    private List<RungModel> currentUserPlace;

    private List<RungModel> results;

    @Override
    public List<RungSource> getCurrentUserPlace() {
        // Unchecked widening of the same list. It is null when absent.
        return (List<RungSource>)(List<?>) currentUserPlace;
    }

    @Override
    public String getGameType() {
        return gameType;
    }

    @Override
    public int getId() {
        return ladderId;
    }

    @Override
    public List<RungSource> getResults() {
        // Unchecked widening of the same list. It is null when absent.
        return (List<RungSource>)(List<?>) results;
    }

    public int getRound() {
        return round;
    }

    @Override
    public String getRoundLabel() {
        return roundLabel;
    }

    @Override
    public String getRoundStatus() {
        return roundStatus;
    }

    @Override
    public Map<String, String> getScoringAdjustmentLegend() {
        // Returns the stored map itself. It is null when no legend was set.
        return scoringAdjustmentLegend;
    }

    @Override
    public String getTitle() {
        return ladderTitle;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getView() {
        return view;
    }

    /**
     * Not part of LadderDataSource. It shares a name with the field it reads.
     */
    public boolean hasBlindRounds() {
        return hasBlindRounds;
    }

    @Override
    public boolean isAdmin() {
        return isAdministrator;
    }

    @Override
    public boolean isAssistant() {
        return isAssistant;
    }

    @Override
    public boolean isBlindRound() {
        return isBlindRound;
    }

    @Override
    public boolean isMember() {
        return isMember;
    }
}
