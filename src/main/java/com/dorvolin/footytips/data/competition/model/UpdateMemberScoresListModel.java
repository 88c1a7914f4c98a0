/*
 * Wraps a list of member score updates as a value object whose equality follows the list.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.List;

public class UpdateMemberScoresListModel {

    private final List<UpdateMemberScoreModel> scores;

    public UpdateMemberScoresListModel(List<UpdateMemberScoreModel> scores) {
        // Keeps the caller's list itself, so later changes to that list change what equals and
        // hashCode return.
        this.scores = scores;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateMemberScoresListModel that = (UpdateMemberScoresListModel) o;
        // Delegates to List.equals, so order counts: [a, b] does not equal [b, a]. A null list
        // equals only another null list.
        return scores != null ? scores.equals(that.scores) : that.scores == null;
    }

    @Override
    public int hashCode() {
        return scores != null ? scores.hashCode() : 0;
    }
}
