/*
 * Maps one server page into a CommentsPage: the paging numbers, whether commenting is open and its
 * message, the current user, and each comment through CommentMapper.
 */
package mapper;

import com.dorvolin.footytips.data.competition.model.CommentsPagingModel;

import javax.inject.Inject;

import model.UserSource;
import models.CommentsPage;
import source.CommentSource;

/** Turns one page of the server's wall into a CommentsPage. */
public class CommentPageMapper {
    private final CommentMapper commentMapper;

    @Inject
    public CommentPageMapper(CommentMapper commentMapper) {
        this.commentMapper = commentMapper;
    }

    public CommentsPage map(CommentsPagingModel response) {
        int offset = response.getResultsOffset();
        int count = response.getResultsCount();
        int total = response.getResultsTotal();
        // More pages remain while this page ends before the server's total.
        CommentsPage page = new CommentsPage(offset + count < total);
        page.total = total;
        page.commentsAvailable = response.canComment();
        page.unavailableMessage = response.getMessage();
        if (response.getUsers() != null) {
            for (UserSource user : response.getUsers()) {
                // If several users are marked current, the last one wins; it becomes both user and
                // header.
                if (user != null && user.isCurrentUser()) {
                    page.user = user;
                    page.header = user;
                }
            }
        }
        if (response.getComments() != null) {
            for (CommentSource comment : response.getComments()) {
                // The page's whole users list is passed so the author name of each comment and
                // reply can be found.
                page.items.add(commentMapper.map(comment, response.getUsers()));
            }
        }
        return page;
    }
}
