/*
 * Holds the fields common to comments and exposes them through CommentDataSource: user id, text,
 * date, and the report and delete flags.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.Date;

import source.CommentDataSource;

//Common fields of a comment. CommentModel extends the BaseCommentDataModel.
public class BaseCommentDataModel implements CommentDataSource {

    /**
     * Protected, unlike the others, and has no getter here. CommentModel reads it to answer getId.
     */
    protected int commentId;
    private int userId;
    private boolean canReport;
    private boolean canDelete;
    private boolean hasReported;
    private String text;
    private Date dateTime;

    @Override
    public boolean canDelete() {
        return canDelete;
    }

    @Override
    public boolean canReport() {
        return canReport;
    }

    @Override
    public Date getDate() {
        // Returns the stored Date object itself, not a copy.
        return dateTime;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public boolean hasReported() {
        return hasReported;
    }
}
