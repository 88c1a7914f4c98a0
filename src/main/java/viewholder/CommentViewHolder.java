/*
 * Binds one comment row: its author, its text, a relative age, and Report and Delete buttons. The
 * comment's permission flags decide which buttons show, and their taps go to the comments
 * presenter by comment id. WallCommentViewHolder extends this class and runs this bind before
 * adding its reply count and row tap.
 */
package viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import contract.CommentsPresenter;
import contract.RepliesPresenter;
import models.CommentModel;

/**
 * The comment at the top of its replies, in full: author, text and age, with Delete and Report
 * (toggling) going to the wall, since the comment belongs to it.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {
    private final CommentsPresenter commentsPresenter;
    private final TextView author;
    private final TextView text;
    private final TextView date;
    private final TextView report;
    private final TextView delete;

    /**
     * All five views are looked up once here, so bind, which runs on every recycle, only sets
     * text, visibility and listeners.
     */
    public CommentViewHolder(View itemView, CommentsPresenter commentsPresenter, RepliesPresenter repliesPresenter) {
        super(itemView);
        this.commentsPresenter = commentsPresenter;
        author = itemView.findViewById(R.id.commentAuthor);
        text = itemView.findViewById(R.id.commentText);
        date = itemView.findViewById(R.id.commentDate);
        report = itemView.findViewById(R.id.commentReport);
        delete = itemView.findViewById(R.id.commentDelete);
    }

    public void bind(CommentModel comment) {
        author.setText(comment.getUserName());
        text.setText(comment.getText());
        // A comment with no date shows an empty age. Otherwise the text is relative to the moment
        // of binding, such as "5 minutes ago", and stays that way until the row is bound again.
        date.setText(comment.getDate() != null
                ? DateUtils.getRelativeTimeSpanString(comment.getDate().getTime()) : null);
        report.setVisibility(comment.getCanReport() ? View.VISIBLE : View.GONE);
        report.setText(comment.isReported() ? R.string.comment_unreport : R.string.comment_report);
        // Each bind replaces the previous listeners, which capture this comment. Report sends the
        // opposite of the current state: a reported comment gives setReportState(id, false).
        report.setOnClickListener(v -> commentsPresenter.setReportState(comment.getId(), !comment.isReported()));
        delete.setVisibility(comment.getCanDelete() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> commentsPresenter.deleteComment(comment.getId()));
    }
}
