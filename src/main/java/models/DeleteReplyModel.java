package models;

/** Request to delete one reply of a wall comment. */
public class DeleteReplyModel extends CommentIdModel {
    private final int replyId;

    public DeleteReplyModel(int competitionId, int commentId, int replyId) {
        super(competitionId, commentId);
        this.replyId = replyId;
    }

    public int getReplyId() {
        return replyId;
    }
}
