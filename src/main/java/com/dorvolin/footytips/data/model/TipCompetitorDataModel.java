/*
 * Copies a TipCompetitorData into a concrete object with public fields, whose getters return those
 * fields and whose flag URL can be replaced afterwards.
 */
package com.dorvolin.footytips.data.model;

import model.TipCompetitorData;

public class TipCompetitorDataModel implements TipCompetitorData {
    public Integer teamId;
    public String teamName;
    public String shortCode;
    public String type;
    public String flagUrl;

    /**
     * Takes a snapshot, so later changes to the source are not seen here, and a null source throws
     * NullPointerException on the first getter call.
     */
    public TipCompetitorDataModel(TipCompetitorData tipCompetitorData) {
        teamId = tipCompetitorData.getTeamId();
        teamName = tipCompetitorData.getTeamName();
        shortCode = tipCompetitorData.getShortCode();
        type = tipCompetitorData.getType();
        flagUrl = tipCompetitorData.getFlagUrl();
    }

    @Override
    public Integer getTeamId() {
        return teamId;
    }

    @Override
    public String getTeamName() {
        return teamName;
    }

    @Override
    public String getShortCode() {
        return shortCode;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getFlagUrl() {
        return flagUrl;
    }

    /**
     * Changes only this copy, and the source given to the constructor keeps its own flag URL.
     */
    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }
}
