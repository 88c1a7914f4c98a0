package models;

/** Request to report (or unreport) a comment. */
public class ReportCommentModel extends CommentIdModel {
    private final boolean report;

    public ReportCommentModel(int competitionId, int commentId, boolean report) {
        super(competitionId, commentId);
        this.report = report;
    }

    public boolean isReport() {
        return report;
    }
}
