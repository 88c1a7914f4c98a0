package models;

/** Request to post a reply to a wall comment. */
public class SubmitReplyModel extends CommentIdModel {
    private final String text;

    public SubmitReplyModel(int competitionId, int commentId, String text) {
        super(competitionId, commentId);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
