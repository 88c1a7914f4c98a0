package viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import contract.CommentsPresenter;
import models.CommentModel;

/**
 * A comment on the wall: author, text, age and how many replies it has. A tap opens it with its
 * replies; Delete and Report (toggling) go to the wall.
 */
public class WallCommentViewHolder extends RecyclerView.ViewHolder {
    private final CommentsPresenter presenter;
    private final TextView author;
    private final TextView text;
    private final TextView date;
    private final TextView replies;
    private final TextView report;
    private final TextView delete;

    public WallCommentViewHolder(View itemView, CommentsPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        author = itemView.findViewById(R.id.commentAuthor);
        text = itemView.findViewById(R.id.commentText);
        date = itemView.findViewById(R.id.commentDate);
        replies = itemView.findViewById(R.id.commentReplies);
        report = itemView.findViewById(R.id.commentReport);
        delete = itemView.findViewById(R.id.commentDelete);
    }

    public void bind(CommentModel comment) {
        author.setText(comment.getUserName());
        text.setText(comment.getText());
        date.setText(comment.getDate() != null
                ? DateUtils.getRelativeTimeSpanString(comment.getDate().getTime()) : null);
        int count = comment.getReplies().total;
        replies.setText(itemView.getResources().getQuantityString(R.plurals.comment_replies, count, count));
        report.setVisibility(comment.getCanReport() ? View.VISIBLE : View.GONE);
        report.setText(comment.isLiked() ? R.string.comment_unreport : R.string.comment_report);
        report.setOnClickListener(v -> presenter.setReportState(comment.getId(), !comment.isLiked()));
        delete.setVisibility(comment.getCanDelete() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> presenter.deleteComment(comment.getId()));
        itemView.setOnClickListener(v -> presenter.openComment(comment.getId()));
    }
}
