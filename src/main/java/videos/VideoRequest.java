package videos;

/**
 * One page of a competition's videos for a season: page from 0, and how many a page holds.
 */
public class VideoRequest {
    public final int page;
    public final int limit;
    public final String competitionId;
    public final String seasonId;

    public VideoRequest(int page, int limit, String competitionId, String seasonId) {
        this.page = page;
        this.limit = limit;
        this.competitionId = competitionId;
        this.seasonId = seasonId;
    }
}
