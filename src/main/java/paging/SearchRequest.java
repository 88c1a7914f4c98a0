package paging;

/**
 * A page of competitions whose name matches query, from offset on.
 */
public class SearchRequest {
    public final String query;
    public final int offset;
    public final int limit;

    public SearchRequest(String query, int offset, int limit) {
        this.query = query;
        this.offset = offset;
        this.limit = limit;
    }
}
