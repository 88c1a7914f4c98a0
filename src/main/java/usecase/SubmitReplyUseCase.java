package usecase;

import com.dorvolin.footytips.data.competition.model.ReplyResponse;

import javax.inject.Inject;

import io.reactivex.Single;
import models.SubmitReplyModel;

/** Posts a reply to a wall comment; answers the stored reply and its author. */
public class SubmitReplyUseCase extends SingleUseCase<ReplyResponse, SubmitReplyModel> {
    private final RepliesApi api;

    @Inject
    public SubmitReplyUseCase(RepliesApi api) {
        this.api = api;
    }

    @Override
    protected Single<ReplyResponse> build(SubmitReplyModel params) {
        return api.submitReply(params.getCompetitionId(), params.getCommentId(), CommentsApi.textBody(params.getText()));
    }
}
