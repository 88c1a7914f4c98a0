/*
 * build forwards a GetRepliesModel's competition id, comment id, offset and count to
 * RepliesApi.getReplies, returning the Single of one page of replies.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.RepliesPagingModel;

import javax.inject.Inject;

import io.reactivex.Single;
import models.GetRepliesModel;

/** Loads one page of the replies to a wall comment. */
public class GetRepliesUseCase extends SingleUseCase<RepliesPagingModel, GetRepliesModel> {
    private final RepliesApi api;

    @Inject
    public GetRepliesUseCase(RepliesApi api) {
        this.api = api;
    }

    @Override
    protected Single<RepliesPagingModel> build(GetRepliesModel params) {
        // The model's count is sent as the API's limit query.
        return api.getReplies(params.getCompetitionId(), params.getCommentId(), params.getOffset(), params.getCount());
    }
}
