/*
 * A page of replies for RepliesSource, adding paging fields from PagingModel. It holds whether
 * commenting is allowed, the reply list, a message and the related users.
 */
package com.dorvolin.footytips.data.competition.model;

import model.UserSource;

import com.dorvolin.footytips.data.model.PagingModel;
import com.dorvolin.footytips.data.model.UserDisplayModel;

import java.util.List;

import entity.RepliesSource;
import entity.ReplySource;

public class RepliesPagingModel extends PagingModel implements RepliesSource {

    private boolean canComment;
    private List<ReplyModel> comments;
    private String message;
    private List<UserDisplayModel> users;

    @Override
    public boolean canComment() {
        return canComment;
    }

    @Override
    public List<ReplySource> getComments() {
        // Raw casts here and in getUsers return the same stored lists retyped as interface lists,
        // and null stays null.
        return (List) comments;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List<UserSource> getUsers() {
        return (List) users;
    }
}
