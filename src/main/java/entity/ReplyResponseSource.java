/*
 * Pairs a single reply with a user; it has no other members.
 */
package entity;

import model.UserSource;

public interface ReplyResponseSource {
    ReplySource getReply();

    UserSource getUser();
}
