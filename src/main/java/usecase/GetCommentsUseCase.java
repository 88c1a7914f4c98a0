/*
 * build turns a GetCommentsModel into a CommentsApi.getComments call with its competition id,
 * offset and count, returning the Single of one CommentsPagingModel page for the SingleUseCase
 * base.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.CommentsPagingModel;

import io.reactivex.Single;

import javax.inject.Inject;

import models.GetCommentsModel;

/** Loads one page of a competition's wall. */
public class GetCommentsUseCase extends SingleUseCase<CommentsPagingModel, GetCommentsModel> {
    private final CommentsApi api;

    @Inject
    public GetCommentsUseCase(CommentsApi api) {
        this.api = api;
    }

    @Override
    protected Single<CommentsPagingModel> build(GetCommentsModel params) {
        return api.getComments(params.getCompetitionId(), params.getOffset(), params.getCount());
    }
}
