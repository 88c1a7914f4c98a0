/*
 * build sends RepliesApi.reportReply for a ReportReplyModel's competition, comment and reply, with
 * a ReportModel built from its report flag.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.ReportModel;

import javax.inject.Inject;

import io.reactivex.Completable;
import models.ReportReplyModel;

/** Reports a reply to the competition's admins, or takes the report back. */
public class ReportReplyUseCase extends CompletableUseCase<ReportReplyModel> {
    private final RepliesApi api;

    @Inject
    public ReportReplyUseCase(RepliesApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(ReportReplyModel params) {
        // The reply is addressed through its parent comment; isReport chooses between filing a
        // report and taking it back.
        return api.reportReply(params.getCompetitionId(), params.getCommentId(), params.getReplyId(),
                new ReportModel(params.isReport()));
    }
}
