/*
 * Pairs a comment with a user and returns both as their source interface types.
 */
package com.dorvolin.footytips.data.competition.model;

import model.UserSource;

import com.dorvolin.footytips.data.model.UserDisplayModel;

import source.CommentSource;
import source.CommentResponseSource;

public class CommentResponse implements CommentResponseSource {

    private CommentModel comment;
    private UserDisplayModel user;

    @Override
    public CommentSource getComment() {
        return comment;
    }

    @Override
    public UserSource getUser() {
        return user;
    }
}
