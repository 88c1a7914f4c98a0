/*
 * Pairs one reply with a user and hands them out as ReplySource and UserSource.
 */
package com.dorvolin.footytips.data.competition.model;

import model.UserSource;

import com.dorvolin.footytips.data.model.UserDisplayModel;

import entity.ReplyResponseSource;
import entity.ReplySource;

public class ReplyResponse implements ReplyResponseSource {
    /**
     * The field is named comment but is read through getReply. Both fields are returned as stored,
     * so either may be null.
     */
    private ReplyModel comment;
    private UserDisplayModel user;

    @Override
    public ReplySource getReply() {
        return comment;
    }

    @Override
    public UserSource getUser() {
        return user;
    }
}
