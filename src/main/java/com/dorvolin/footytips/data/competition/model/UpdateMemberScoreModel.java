/*
 * An immutable pair of a round and an adjusted score, equal to another instance only when both
 * numbers match.
 */
package com.dorvolin.footytips.data.competition.model;

public class UpdateMemberScoreModel {

    private final int adjustedScore;
    private final int round;

    /**
     * The arguments take the round first and the adjusted score second, the reverse of the field
     * order.
     */
    public UpdateMemberScoreModel(int round, int adjustedScore) {
        this.round = round;
        this.adjustedScore = adjustedScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateMemberScoreModel that = (UpdateMemberScoreModel) o;
        if (round != that.round) return false;
        return adjustedScore == that.adjustedScore;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash. For example, round 3 with adjustedScore 10 gives 31*3+10 =
        // 103, and large values wrap in int arithmetic.
        int result = round;
        result = 31 * result + adjustedScore;
        return result;
    }
}
