package models;

/** Request for one page of a competition's wall. */
public class GetCommentsModel {
    private final int competitionId;
    private final int page;
    private final int count;

    public GetCommentsModel(int competitionId, int page, int count) {
        this.competitionId = competitionId;
        this.page = page;
        this.count = count;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public int getPage() {
        return page;
    }

    /** Comments per page. */
    public int getCount() {
        return count;
    }

    /** The index of the first comment of the page. */
    public int getOffset() {
        return page * count;
    }
}
