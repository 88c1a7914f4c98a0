/*
 * build sends a RemoveMembersModel's user ids to MembersApi.removeMembers for its competition.
 */
package usecase;

import java.util.Collections;

import io.reactivex.Completable;

import javax.inject.Inject;

import models.RemoveMembersModel;

/** Removes members from a competition. */
public class RemoveMembersUseCase extends CompletableUseCase<RemoveMembersModel> {
    private final MembersApi api;

    @Inject
    public RemoveMembersUseCase(MembersApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(RemoveMembersModel params) {
        // The single-entry map is serialized as the body {"userIds": [...]}.
        return api.removeMembers(params.getCompetitionId(), Collections.singletonMap("userIds", params.getUserIds()));
    }
}
