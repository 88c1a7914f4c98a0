package models;

/** Request to post a comment on a competition's wall. */
public class SubmitCommentModel {
    private final int competitionId;
    private final String text;

    public SubmitCommentModel(int competitionId, String text) {
        this.competitionId = competitionId;
        this.text = text;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public String getText() {
        return text;
    }
}
