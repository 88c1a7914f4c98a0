/*
 * Both mapping paths end in one map(CommentSource, users). Text, date and flags come from
 * CommentDataSource when the comment is one. Every author name is found by id in the users list
 * through userName.
 */
package mapper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.ReplySource;
import model.UserSource;
import models.CommentModel;
import models.ReplyModel;
import paging.PagingModel2;
import source.CommentDataSource;
import source.CommentResponseSource;
import source.CommentSource;

/** Turns the server's comments (and their authors) into the wall's comment models. */
public class CommentMapper {

    @Inject
    public CommentMapper() {
    }

    /** A freshly posted comment, answered with its author. */
    public CommentModel map(CommentResponseSource response) {
        // The lone author is put in a list so the shared mapping can look up its name; with no
        // author the name stays null.
        List<UserSource> users = new ArrayList<>();
        if (response.getUser() != null) {
            users.add(response.getUser());
        }
        return map(response.getComment(), users);
    }

    /** A comment of a page; its author and the replies' authors are looked up in users. */
    public CommentModel map(CommentSource comment, @Nullable List<UserSource> users) {
        // A comment that is not a CommentDataSource maps with userId 0, null text and date, and
        // false delete, report and reported flags; canComment still comes from the comment.
        CommentDataSource data = comment instanceof CommentDataSource ? (CommentDataSource) comment : null;
        int userId = data != null ? data.getUserId() : 0;
        PagingModel2<ReplyModel> replies = new PagingModel2<>(false);
        if (comment.getReplies() != null) {
            for (ReplySource reply : comment.getReplies()) {
                replies.items.add(mapReply(reply, users));
            }
        }
        // Total is the number of replies mapped here; for example, three replies give a total of
        // 3.
        replies.total = replies.items.size();
        return new CommentModel(comment.getId(), userId, userName(userId, users),
                data != null ? data.getText() : null,
                data != null ? data.getDate() : null,
                data != null && data.canDelete(),
                data != null && data.canReport(),
                comment.canComment(),
                data != null && data.hasReported(),
                replies);
    }

    /**
     * Replies follow the same rules as comments and keep the id of the comment they answer.
     */
    private ReplyModel mapReply(ReplySource reply, @Nullable List<UserSource> users) {
        CommentDataSource data = reply instanceof CommentDataSource ? (CommentDataSource) reply : null;
        int userId = data != null ? data.getUserId() : 0;
        return new ReplyModel(reply.getId(), reply.getCommentId(), userId, userName(userId, users),
                data != null ? data.getText() : null,
                data != null ? data.getDate() : null,
                data != null && data.canDelete(),
                data != null && data.canReport(),
                data != null && data.hasReported());
    }

    @Nullable
    static String userName(int userId, @Nullable List<UserSource> users) {
        if (users != null) {
            for (UserSource user : users) {
                if (user != null && user.getId() == userId) {
                    return user.getDisplayName();
                }
            }
        }
        return null;
    }
}
