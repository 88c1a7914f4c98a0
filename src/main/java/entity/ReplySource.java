/*
 * Gives a reply's own id together with a separate comment id.
 */
package entity;

public interface ReplySource {
    int getCommentId();

    int getId();
}
