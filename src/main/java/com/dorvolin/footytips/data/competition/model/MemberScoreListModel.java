/*
 * Wraps a list of member round scores and hands it out typed as MemberScoreSource.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

import entity.MemberScoreSource;

public class MemberScoreListModel {

    private List<MemberScoreModel> scores;

    public List<MemberScoreSource> getScores() {
        // The raw cast returns the same list object, retyped and not copied. It is null if scores
        // was never set.
        return (List) scores;
    }
}
