/*
 * One page of comments plus the users they refer to, a message and a flag for whether commenting
 * is allowed. Paging fields come from PagingModel.
 */
package com.dorvolin.footytips.data.competition.model;

import model.UserSource;

import com.dorvolin.footytips.data.model.PagingModel;
import com.dorvolin.footytips.data.model.UserDisplayModel;

import java.util.List;

import source.CommentSource;
import source.CommentsPagingSource;

public class CommentsPagingModel extends PagingModel implements CommentsPagingSource{


    private List<CommentModel> comments;
    private List<UserDisplayModel> users;
    private String message;
    private boolean canComment;

    @Override
    public boolean canComment() {
        return canComment;
    }

    @Override
    public List<CommentSource> getComments() {
        // The same list is returned under the CommentSource element type. It is not copied, and it
        // is null if comments are absent.
        return (List<CommentSource>)(List<?>) comments;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public List<UserSource> getUsers() {
        // Same unchecked widening for the users list. It is null when absent.
        return (List<UserSource>)(List<?>) users;
    }
}
