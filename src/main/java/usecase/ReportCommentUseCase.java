/*
 * build sends CommentsApi.reportComment for a ReportCommentModel's competition and comment, with a
 * ReportModel built from its report flag.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.ReportModel;

import io.reactivex.Completable;

import javax.inject.Inject;

import models.ReportCommentModel;

/** Reports a comment to the competition's admins, or takes the report back. */
public class ReportCommentUseCase extends CompletableUseCase<ReportCommentModel> {
    private final CommentsApi api;

    @Inject
    public ReportCommentUseCase(CommentsApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(ReportCommentModel params) {
        // isReport true files the report, and false takes it back, through the same call.
        return api.reportComment(params.getCompetitionId(), params.getCommentId(), new ReportModel(params.isReport()));
    }
}
