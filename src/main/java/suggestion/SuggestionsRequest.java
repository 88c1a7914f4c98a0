package suggestion;

import androidx.annotation.Nullable;

/**
 * A page of friend suggestions for a competition: query narrows them by name (null for all),
 * offset is the first one to return.
 */
public class SuggestionsRequest {
    @Nullable
    public final String query;
    public final int competitionId;
    public final int offset;
    public final int limit;

    public SuggestionsRequest(@Nullable String query, int competitionId, int offset, int limit) {
        this.query = query;
        this.competitionId = competitionId;
        this.offset = offset;
        this.limit = limit;
    }
}
