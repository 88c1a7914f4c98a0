package entity;

import paging.Identifiable;
import paging.PagingModel2;

import model.UserSource;

import models.CommentModel;

/**
 * A state of a competition's wall that the server answered: whether the user may see and write
 * on it (else the message saying why), the user who writes (the new comment row's header), and
 * the comments loaded so far.
 */
public class SuccessPagingModel extends PagingModel2<CommentModel> {
    public boolean commentsAvailable;
    /** The server's message when the wall is not available, else null. */
    public String unavailableMessage;
    /** The signed-in user, who writes the new comments. */
    public UserSource user;
    /** The new comment row's model: the user. */
    public Identifiable header;

    public SuccessPagingModel(boolean hasMore) {
        super(hasMore);
    }

    @Override
    public SuccessPagingModel emptyCopy(boolean hasMore) {
        SuccessPagingModel copy = new SuccessPagingModel(hasMore);
        copy.commentsAvailable = commentsAvailable;
        copy.unavailableMessage = unavailableMessage;
        copy.user = user;
        copy.header = header;
        return copy;
    }
}
