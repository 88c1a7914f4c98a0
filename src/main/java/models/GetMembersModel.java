package models;

import androidx.annotation.Nullable;

/** Request for one page of a competition's members, optionally narrowed by a search text. */
public class GetMembersModel {
    private final int competitionId;
    private final int offset;
    private final int limit;
    @Nullable
    private final String query;

    public GetMembersModel(int competitionId, int offset, int limit, @Nullable String query) {
        this.competitionId = competitionId;
        this.offset = offset;
        this.limit = limit;
        this.query = query;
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
}
