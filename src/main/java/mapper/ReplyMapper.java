package mapper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.ReplyResponseSource;
import entity.ReplySource;
import model.UserSource;
import models.ReplyModel;
import source.CommentDataSource;

/** Turns the server's replies (and their authors) into the replies screen's models. */
public class ReplyMapper {
    @Inject
    public ReplyMapper() {
    }

    /** A freshly posted reply, answered with its author. */
    public ReplyModel map(ReplyResponseSource response) {
        List<UserSource> users = new ArrayList<>();
        if (response.getUser() != null) {
            users.add(response.getUser());
        }
        return map(response.getReply(), users);
    }

    /** A reply of a page; its author is looked up in users. */
    public ReplyModel map(ReplySource reply, @Nullable List<UserSource> users) {
        CommentDataSource data = reply instanceof CommentDataSource ? (CommentDataSource) reply : null;
        int userId = data != null ? data.getUserId() : 0;
        return new ReplyModel(reply.getId(), reply.getCommentId(), userId, CommentMapper.userName(userId, users),
                data != null ? data.getText() : null,
                data != null ? data.getDate() : null,
                data != null && data.canDelete(),
                data != null && data.canReport(),
                data != null && data.hasReported());
    }
}
