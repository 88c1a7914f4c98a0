package contract;

import models.RepliesPage;
import models.ReplyModel;
import mvp.Presenter;

/** What a comment's replies list and its reply rows ask of the replies screen. */
public interface RepliesPresenter extends Presenter {
    void onRefresh();

    void onPageLoaded(RepliesPage page);

    void onReplyAdded(ReplyModel replyModel);

    void deleteReply(int replyId);

    /** Marks a reply reported (true) or not (false). */
    void setReplyReported(int replyId, boolean reported);

    /** Asks the server to report (true) or unreport (false) a reply. */
    void setReportState(int replyId, boolean report);

    void onPageRetry(int position);
}
