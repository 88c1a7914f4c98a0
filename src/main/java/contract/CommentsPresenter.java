package contract;

import models.CommentModel;
import models.CommentsPage;
import mvp.Presenter;

/** What a competition wall's list and its comment rows ask of the wall. */
public interface CommentsPresenter extends Presenter {
    void onRefresh();

    void onPageLoaded(CommentsPage commentsPage);

    void onCommentAdded(CommentModel comment);

    void deleteComment(int commentId);

    /** Marks a comment reported (true) or not (false). */
    void setCommentReported(int commentId, boolean reported);

    /** Asks the server to report (true) or unreport (false) a comment. */
    void setReportState(int commentId, boolean report);

    void openComment(int commentId);

    void onPageRetry(int position);
}
