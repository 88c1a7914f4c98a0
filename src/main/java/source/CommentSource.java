/*
 * Exposes a comment's id, its replies and whether commenting is allowed.
 */
package source;

import entity.ReplySource;

import java.util.List;

public interface CommentSource {
    boolean canComment();

    int getId();

    List<ReplySource> getReplies();
}
