package models;

import androidx.annotation.Nullable;

/**
 * Request for one page of a competition's members, optionally narrowed by a search text and by
 * payment (paid true or false; null for all).
 */
public class GetMembersModel {
    private final int competitionId;
    private final int offset;
    private final int limit;
    @Nullable
    private final String query;
    @Nullable
    private final Boolean paid;

    public GetMembersModel(int competitionId, int offset, int limit, @Nullable String query, @Nullable Boolean paid) {
        this.competitionId = competitionId;
        this.offset = offset;
        this.limit = limit;
        this.query = query;
        this.paid = paid;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    @Nullable
    public String getQuery() {
        return query;
    }

    @Nullable
    public Boolean getPaid() {
        return paid;
    }
}
