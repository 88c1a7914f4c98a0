package usecase;

import com.dorvolin.footytips.data.competition.model.CommentResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import models.SubmitCommentModel;

/** Posts a comment on a competition's wall; answers the stored comment and its author. */
public class SubmitCommentUseCase extends SingleUseCase<CommentResponse, SubmitCommentModel> {
    private final CommentsApi api;

    @Inject
    public SubmitCommentUseCase(CommentsApi api) {
        this.api = api;
    }

    @Override
    protected Single<CommentResponse> build(SubmitCommentModel params) {
        return api.submitComment(params.getCompetitionId(), CommentsApi.textBody(params.getText()));
    }
}
