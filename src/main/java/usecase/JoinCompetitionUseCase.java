package usecase;

import com.dorvolin.footytips.data.competition.model.PasswordModel;

import javax.inject.Inject;

import callback.JoinCompetitionCallback;
import models.JoinCompetitionModel;

/** Joins a competition as the signed-in user, with its entry code when it has one. */
public class JoinCompetitionUseCase extends SingleRequest {
    private final MembersApi api;

    @Inject
    public JoinCompetitionUseCase(MembersApi api) {
        this.api = api;
    }

    public void execute(JoinCompetitionCallback callback, JoinCompetitionModel join) {
        run(api.join(join.getCompetitionId(), new PasswordModel(join.getEntryCode())), callback);
    }
}
