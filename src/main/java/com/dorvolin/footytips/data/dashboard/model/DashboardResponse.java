/*
 * Dashboard payload holding an alert, an invite count, competition ranks, events, a video flag and
 * scores. The getters return the stored objects unchanged.
 */
package com.dorvolin.footytips.data.dashboard.model;

import com.dorvolin.footytips.data.model.AlertModel;
import com.dorvolin.footytips.data.model.TipModel;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.util.List;

import dashboard.CompetitionRank;
import dashboard.Dashboard;

public class DashboardResponse implements Dashboard {
    private AlertModel alert;
    private int competitionInviteCount;
    private List<CompetitionRankModel> competitions;
    private List<TipModel> events;
    private boolean hasVideos;
    private ScoresModel scores;

    @Override
    public int getCompetitionInviteCount() {
        return competitionInviteCount;
    }

    @Override
    public List<CompetitionRank> getCompetitions() {
        // The raw cast returns this same list object typed as CompetitionRank without copying it.
        // Changes made through either reference show through both, and element types are not
        // checked here.
        return (List) competitions;
    }

    @Override
    public List<TipDataEntity> getEvents() {
        // Same raw-cast exposure for the events list, typed as TipDataEntity.
        return (List) events;
    }

    @Override
    public boolean hasVideos() {
        return hasVideos;
    }

    @Override
    public AlertModel getAlert() {
        return alert;
    }

    @Override
    public ScoresModel getScores() {
        return scores;
    }
}
