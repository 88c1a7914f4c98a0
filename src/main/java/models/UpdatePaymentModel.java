/*
 * Builds a payment update for one competition, with the paid and unpaid user ids held in a
 * PaymentStatusModel that getStatus returns.
 */
package models;

import com.dorvolin.footytips.data.competition.model.PaymentStatusModel;

import java.util.ArrayList;
import java.util.List;

/** Request to mark members of a competition paid or unpaid. */
public class UpdatePaymentModel {
    private final int competitionId;
    private final PaymentStatusModel status = new PaymentStatusModel();

    public UpdatePaymentModel(int competitionId, List<Integer> paidUserIds, List<Integer> unpaidUserIds) {
        this.competitionId = competitionId;
        // Both lists are copied, so later changes by the caller don't reach the request; a null
        // list throws NullPointerException.
        status.setPaidUserIds(new ArrayList<>(paidUserIds));
        status.setUnpaidUserIds(new ArrayList<>(unpaidUserIds));
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public PaymentStatusModel getStatus() {
        return status;
    }
}
