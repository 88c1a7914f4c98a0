/*
 * build forwards a GetMembersModel's competition id, offset, limit, search text and paid flag to
 * MembersApi.getMembers, returning the Single of one page.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionMembersPagingModel;

import io.reactivex.Single;

import javax.inject.Inject;

import models.GetMembersModel;

/** Loads one page of a competition's members. */
public class GetMembersUseCase extends SingleUseCase<CompetitionMembersPagingModel, GetMembersModel> {
    private final MembersApi api;

    @Inject
    public GetMembersUseCase(MembersApi api) {
        this.api = api;
    }

    @Override
    protected Single<CompetitionMembersPagingModel> build(GetMembersModel params) {
        // Retrofit leaves out a null query or paid parameter, so null in either means no filter on
        // it.
        return api.getMembers(params.getCompetitionId(), params.getOffset(), params.getLimit(), params.getQuery(),
                params.getPaid());
    }
}
