/*
 * Binds one reply row the way CommentViewHolder binds a comment. Its Report and Delete taps go to
 * the replies presenter by reply id. The reply's canReport and canDelete flags decide which of
 * those buttons show.
 */
package viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolin.footytips.R;

import contract.RepliesPresenter;
import models.ReplyModel;

/**
 * One reply under a comment: its author, text and age, with Delete (own or admin's) and Report
 * (which toggles: tapping a reported reply takes the report back).
 */
public class ReplyViewHolder extends RecyclerView.ViewHolder {
    private final RepliesPresenter presenter;
    private final TextView author;
    private final TextView text;
    private final TextView date;
    private final TextView report;
    private final TextView delete;

    /**
     * The views come from the same ids CommentViewHolder uses, and each is looked up once here
     * rather than on every bind.
     */
    public ReplyViewHolder(View itemView, RepliesPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        author = itemView.findViewById(R.id.commentAuthor);
        text = itemView.findViewById(R.id.commentText);
        date = itemView.findViewById(R.id.commentDate);
        report = itemView.findViewById(R.id.commentReport);
        delete = itemView.findViewById(R.id.commentDelete);
    }

    public void bind(ReplyModel reply) {
        author.setText(reply.getUserName());
        text.setText(reply.getText());
        // A reply with no date gets an empty age. Otherwise the text is relative to bind time, for
        // example "2 hours ago", and is not refreshed until the row is rebound.
        date.setText(reply.getDate() != null
                ? DateUtils.getRelativeTimeSpanString(reply.getDate().getTime()) : null);
        report.setVisibility(reply.getCanReport() ? View.VISIBLE : View.GONE);
        report.setText(reply.isReported() ? R.string.comment_unreport : R.string.comment_report);
        // The listener captures this reply and sends the opposite of its state, so an unreported
        // reply gives setReportState(id, true) and a reported one gives false.
        report.setOnClickListener(v -> presenter.setReportState(reply.getId(), !reply.isReported()));
        delete.setVisibility(reply.getCanDelete() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> presenter.deleteReply(reply.getId()));
    }
}
