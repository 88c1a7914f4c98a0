/*
 * One game type of a league: names, margin bounds, current and maximum round, start times, status,
 * a promo, and per-round labels, scoring and term. Getters return fields unchanged, though some
 * names differ: getId reads gameTypeId, and getMarginMax and getMarginMin read marginMaximum and
 * marginMinimum. Nested objects are held as concrete model classes and exposed through their
 * interfaces.
 */
package com.dorvolin.footytips.data.model;

import model.RoundLabel;
import model.RoundScoring;
import model.RoundTerm;
import model.Promo;
import model.GameType;

import java.util.Date;
import java.util.List;

public class GameTypeModel implements GameType {
    private String description;
    private String displayName;
    private int gameTypeId;
    private boolean isDefault;
    /**
     * The margin bounds are ints that read 0 when unset. Nothing here checks that the minimum
     * stays at or below the maximum.
     */
    private int marginMaximum;
    private int marginMinimum;
    private int maxRound;
    private PromoModel promo;
    /**
     * round and maxRound are independent ints; no check keeps round within maxRound.
     */
    private int round;
    private List<RoundLabelModel> roundLabels;
    private List<RoundScoringModel> roundScoring;
    /**
     * The Date fields and promo may be null when absent.
     */
    private Date roundStartDateTime;
    private RoundTermModel roundTerm;
    private String slug;
    private Date startDateTime;
    private String status;
    private int userId;

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getId() {
        return gameTypeId;
    }

    @Override
    public int getMarginMax() {
        return marginMaximum;
    }

    @Override
    public int getMarginMin() {
        return marginMinimum;
    }

    @Override
    public int getMaxRound() {
        return maxRound;
    }

    @Override
    public Promo getPromo() {
        return promo;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public List<RoundLabel> getRoundLabels() {
        // The raw cast returns the roundLabels list itself typed as RoundLabel, which
        // RoundLabelModel implements.
        return (List) roundLabels;
    }

    @Override
    public List<RoundScoring> getRoundScoring() {
        // Likewise roundScoring typed as RoundScoring, backed by RoundScoringModel.
        return (List) roundScoring;
    }

    @Override
    public Date getRoundStartDateTime() {
        return roundStartDateTime;
    }

    @Override
    public RoundTerm getRoundTerm() {
        return roundTerm;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public Date getStartDateTime() {
        return startDateTime;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }
}
