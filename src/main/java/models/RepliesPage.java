package models;

import paging.PagingModel2;

/** One loaded page of the replies to a wall comment. */
public class RepliesPage extends PagingModel2<ReplyModel> {
    public RepliesPage(boolean hasMore) {
        super(hasMore);
    }
}
