/*
 * Reports a create-competition request to the set-up listener once, as true with the mapped
 * ladders or as false.
 */
package handler;

import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;

import io.reactivex.observers.DisposableSingleObserver;
import mapper.LadderRepository;
import setup.CreateCompListener;

/**
 * Hands the created competition and its ladders to the set-up; a failed request answers false.
 */
public class CreateCompetitionCallback extends DisposableSingleObserver<CompetitionLaddersResponse> {
    private final CreateCompListener listener;
    private final LadderRepository mapper;

    public CreateCompetitionCallback(CreateCompListener listener, LadderRepository mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(CompetitionLaddersResponse response) {
        listener.onAddLeagueResult(true, mapper.toAddLeagueResult(response));
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is not passed on, so the listener receives a null result and no reason for
        // the failure.
        listener.onAddLeagueResult(false, null);
    }
}
