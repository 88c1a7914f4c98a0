package models;

/** Request for one page of the replies to a wall comment. */
public class GetRepliesModel extends CommentIdModel {
    private final int page;
    private final int count;

    public GetRepliesModel(int competitionId, int commentId, int page, int count) {
        super(competitionId, commentId);
        this.page = page;
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    /** Replies per page. */
    public int getCount() {
        return count;
    }

    /** The index of the first reply of the page. */
    public int getOffset() {
        return page * count;
    }
}
