package models;

import paging.PagingModel2;

/** One loaded page of a competition's wall. */
public class CommentsPage extends PagingModel2<CommentModel> {
    /** Whether this user may post on the wall. */
    public boolean canComment;
    /** The server's message when the wall is not available, else null. */
    public String message;

    public CommentsPage(boolean hasMore) {
        super(hasMore);
    }
}
