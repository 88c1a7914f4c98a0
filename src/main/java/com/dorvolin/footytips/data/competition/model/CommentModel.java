package com.dorvolin.footytips.data.competition.model;

import java.util.Collections;
import java.util.List;

import source.CommentSource;
import entity.ReplySource;

//The CommentModel extends BaseCommentDataModel for some basic functionality.
public class CommentModel extends BaseCommentDataModel implements CommentSource {

    private boolean canComment;
    /**
     * Replies may be read in here, but getReplies ignores them.
     */
    private List<ReplyModel> replies;

    @Override
    public boolean canComment() {
        return canComment;
    }

    @Override
    public int getId() {
        // The id comes from the protected commentId in the base class.
        return commentId;
    }

    @Override
    public List<ReplySource> getReplies() {
        //Replies are not exposed from this model; always empty.
        return Collections.emptyList();

    }
}
