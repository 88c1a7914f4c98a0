/*
 * One page of comments with their users, a message and a commenting flag.
 */
package source;

import java.util.List;
import model.UserSource;

public interface CommentsPagingSource {
    boolean canComment();

    List<CommentSource> getComments();

    String getMessage();

    List<UserSource> getUsers();
}
