package usecase;

import com.dorvolin.footytips.data.competition.model.SuggestedUsersPagingModel;

import javax.inject.Inject;

import io.reactivex.observers.DisposableSingleObserver;
import suggestion.SuggestionsRequest;

/**
 * Loads a page of friend suggestions off the main thread; the answer arrives on the main thread.
 * One request at a time: a new one drops the answer of the one before.
 */
public class SuggestionsRepository extends SingleRequest {
    private final SuggestionsApi api;

    @Inject
    public SuggestionsRepository(SuggestionsApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<SuggestedUsersPagingModel> observer, SuggestionsRequest request) {
        run(api.getSuggestions(request.competitionId, request.query, request.offset, request.limit), observer);
    }

    /** True when no request is running: none started, it answered, failed or was dropped. */
    public boolean isDisposed() {
        return isIdle();
    }

    public void dispose() {
        cancel();
    }
}
