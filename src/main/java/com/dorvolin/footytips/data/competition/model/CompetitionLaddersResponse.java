/*
 * The competition and its ladders arrive as separate fields and are joined when read.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

import entity.CompetitionWithLadders;

public class CompetitionLaddersResponse {
    public UserCompetitionModel competition;
    public List<UserLadderModel> ladders;

    /**
     * Attaches ladders to competition on every call before returning it, so this needs a non-null
     * competition.
     */
    public CompetitionWithLadders getCompetition() {
        competition.setLadders(ladders);
        return competition;
    }
}
