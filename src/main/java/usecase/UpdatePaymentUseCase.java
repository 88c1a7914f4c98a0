/*
 * Builds the save as one call that carries the model's competition id and payment status; running
 * the call is left to CompletableUseCase.
 */
package usecase;

import io.reactivex.Completable;

import javax.inject.Inject;

import models.UpdatePaymentModel;

/** Saves which members of a competition paid their entry fee. */
public class UpdatePaymentUseCase extends CompletableUseCase<UpdatePaymentModel> {
    private final MembersApi api;

    @Inject
    public UpdatePaymentUseCase(MembersApi api) {
        this.api = api;
    }

    @Override
    protected Completable build(UpdatePaymentModel params) {
        return api.updatePayment(params.getCompetitionId(), params.getStatus());
    }
}
