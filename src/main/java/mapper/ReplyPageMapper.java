/*
 * Builds a RepliesPage from one page of a comment's replies. Each reply goes to ReplyMapper
 * together with the page's shared users list, and ReplyMapper looks up the reply's author in that
 * list.
 */
package mapper;

import com.dorvolin.footytips.data.competition.model.RepliesPagingModel;

import javax.inject.Inject;

import entity.ReplySource;
import models.RepliesPage;

/** Turns one page of a comment's replies from the server into a RepliesPage. */
public class ReplyPageMapper {
    private final ReplyMapper replyMapper;

    @Inject
    public ReplyPageMapper(ReplyMapper replyMapper) {
        this.replyMapper = replyMapper;
    }

    public RepliesPage map(RepliesPagingModel response) {
        int offset = response.getResultsOffset();
        int count = response.getResultsCount();
        int total = response.getResultsTotal();
        // More pages follow while this page ends before the total. For example, offset 20, count
        // 20 and total 45 give 40 < 45, so the flag is true.
        RepliesPage page = new RepliesPage(offset + count < total);
        page.total = total;
        if (response.getComments() != null) {
            for (ReplySource reply : response.getComments()) {
                // Every reply gets the same users list, which may be null; ReplyMapper accepts a
                // null list.
                page.items.add(replyMapper.map(reply, response.getUsers()));
            }
        }
        return page;
    }
}
