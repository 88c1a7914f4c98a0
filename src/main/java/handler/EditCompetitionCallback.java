/*
 * Reports an add-ladders request to the set-up through onAddLadderResult, mapping the response
 * with the same toAddLeagueResult the create callback uses.
 */
package handler;

import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;

import io.reactivex.observers.DisposableSingleObserver;
import mapper.LadderRepository;
import setup.CreateCompListener;

/**
 * Hands the ladders added to an existing competition to the set-up; a failed request answers false.
 */
public class EditCompetitionCallback extends DisposableSingleObserver<CompetitionLaddersResponse> {
    private final CreateCompListener listener;
    private final LadderRepository mapper;

    public EditCompetitionCallback(CreateCompListener listener, LadderRepository mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(CompetitionLaddersResponse response) {
        listener.onAddLadderResult(true, mapper.toAddLeagueResult(response));
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped here; the listener receives false with a null result, so it
        // must not read the result then.
        listener.onAddLadderResult(false, null);
    }
}
