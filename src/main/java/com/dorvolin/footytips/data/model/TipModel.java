/*
 * Read-only tip record behind TipDataEntity, where several getters read fields under other names:
 * getDatePlaced reads dateTime, getMargin reads tipMargin, getMarginResult reads tipMarginResult,
 * getName reads teamName and getOdds reads odd. Boxed fields such as correct, teamId and
 * tipMarginResult may be null, while the primitive ones default to zero.
 */
package com.dorvolin.footytips.data.model;

import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.Date;

public class TipModel implements TipDataEntity {
    private Date dateTime;
    private int eventId;
    private String eventStatus;
    private int outcome;
    private int points;
    private float odd;
    /**
     * Boxed, unlike tipMargin, so a missing result reads as null rather than 0.
     */
    private Integer tipMarginResult;
    private int tipMargin;
    private Boolean correct;
    private String teamName;
    private Integer teamId;
    private Integer teamId1;
    private Integer teamId2;
    /**
     * getCompetitors returns this array itself, so writes into it change the model.
     */
    private TipCompetitorDataModel[] competitors;
    private UserDisplayModel placedBy;
    private int round;

    @Override
    public Date getDatePlaced() {
        return dateTime;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public String getEventStatus() {
        return eventStatus;
    }

    @Override
    public int getMargin() {
        return tipMargin;
    }

    @Override
    public Integer getMarginResult() {
        return tipMarginResult;
    }

    @Override
    public String getName() {
        return teamName;
    }

    @Override
    public float getOdds() {
        return odd;
    }

    @Override
    public int getOutcome() {
        return outcome;
    }

    @Override
    public int getPoints() {
        return points;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public Integer getTeamId() {
        return teamId;
    }

    @Override
    public Integer getTeamId1() {
        return teamId1;
    }

    @Override
    public Integer getTeamId2() {
        return teamId2;
    }

    /**
     * Returns null when correctness is not set, and unboxing that into a boolean would throw.
     */
    @Override
    public Boolean isCorrect() {
        return correct;
    }

    @Override
    public TipCompetitorDataModel[] getCompetitors() {
        return competitors;
    }

    @Override
    public UserDisplayModel getPlacedBy() {
        return placedBy;
    }
}
