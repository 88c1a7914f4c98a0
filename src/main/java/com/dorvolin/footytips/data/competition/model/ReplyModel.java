/*
 * A reply that adds its own id to the comment fields inherited from BaseCommentDataModel.
 */
package com.dorvolin.footytips.data.competition.model;

import entity.ReplySource;

public class ReplyModel
      extends BaseCommentDataModel implements ReplySource {
    private int subCommentId;

    @Override
    public int getCommentId() {
        return commentId;
    }

    /**
     * getId reads subCommentId, while getCommentId reads the inherited commentId, so the two
     * getters read separate fields.
     */
    @Override
    public int getId() {
        return subCommentId;
    }
}
