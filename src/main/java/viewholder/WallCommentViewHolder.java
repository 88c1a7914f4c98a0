package viewholder;

import android.view.View;
import android.widget.TextView;

import com.dorvolin.footytips.R;

import contract.CommentsPresenter;
import models.CommentModel;

/**
 * A comment on the wall: the comment as its replies' screen shows it, with how many replies it
 * has; a tap opens it with its replies.
 */
public class WallCommentViewHolder extends CommentViewHolder {
    private final CommentsPresenter presenter;
    private final TextView replies;

    public WallCommentViewHolder(View itemView, CommentsPresenter presenter) {
        super(itemView, presenter, null);
        this.presenter = presenter;
        replies = itemView.findViewById(R.id.commentReplies);
    }

    @Override
    public void bind(CommentModel comment) {
        super.bind(comment);
        int count = comment.getReplies().total;
        replies.setText(itemView.getResources().getQuantityString(R.plurals.comment_replies, count, count));
        itemView.setOnClickListener(v -> presenter.openComment(comment.getId()));
    }
}
