/*
 * Pairs a comment with a user source as one response item.
 */
package source;

import model.UserSource;

public interface CommentResponseSource {
    CommentSource getComment();

    UserSource getUser();
}
