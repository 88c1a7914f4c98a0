/*
 * Comments together with their users, a message, and whether commenting is allowed.
 */
package entity;

import java.util.List;
import model.UserSource;

public interface RepliesSource {
    boolean canComment();

    List<ReplySource> getComments();

    String getMessage();

    List<UserSource> getUsers();
}
