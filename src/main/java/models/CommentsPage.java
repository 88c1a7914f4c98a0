package models;

import entity.SuccessPagingModel;

/** One loaded page of a competition's wall. */
public class CommentsPage extends SuccessPagingModel {
    public CommentsPage(boolean hasMore) {
        super(hasMore);
    }
}
