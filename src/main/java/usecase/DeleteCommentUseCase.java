/*
 * build maps a CommentIdModel to CommentsApi.deleteComment with its competition id and comment id,
 * giving the Completable the CompletableUseCase base works with.
 */
package usecase;

import io.reactivex.Completable;

import javax.inject.Inject;

import models.CommentIdModel;

/** Deletes a comment from a competition's wall. */
public class DeleteCommentUseCase extends CompletableUseCase<CommentIdModel> {
    private final CommentsApi api;

    @Inject
    public DeleteCommentUseCase(CommentsApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(CommentIdModel params) {
        return api.deleteComment(params.getCompetitionId(), params.getCommentId());
    }
}
