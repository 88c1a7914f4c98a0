/*
 * build passes a DeleteReplyModel's competition, comment and reply ids, in that order, to
 * RepliesApi.deleteReply, giving the Completable that the CompletableUseCase base works with.
 */
package usecase;

import javax.inject.Inject;

import io.reactivex.Completable;
import models.DeleteReplyModel;

/** Deletes a reply to a wall comment. */
public class DeleteReplyUseCase extends CompletableUseCase<DeleteReplyModel> {
    private final RepliesApi api;

    @Inject
    public DeleteReplyUseCase(RepliesApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(DeleteReplyModel params) {
        return api.deleteReply(params.getCompetitionId(), params.getCommentId(), params.getReplyId());
    }
}
