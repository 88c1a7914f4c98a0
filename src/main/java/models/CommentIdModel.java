package models;

/** Names one comment of one competition (the request of a delete, or the parent of replies). */
public class CommentIdModel {
    private final int competitionId;
    private final int commentId;

    public CommentIdModel(int competitionId, int commentId) {
        this.competitionId = competitionId;
        this.commentId = commentId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public int getCommentId() {
        return commentId;
    }
}
