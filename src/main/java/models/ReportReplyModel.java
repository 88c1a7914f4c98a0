package models;

/** Request to report (or unreport) one reply of a wall comment. */
public class ReportReplyModel extends DeleteReplyModel {
    private final boolean report;

    public ReportReplyModel(int competitionId, int commentId, int replyId, boolean report) {
        super(competitionId, commentId, replyId);
        this.report = report;
    }

    public boolean isReport() {
        return report;
    }
}
