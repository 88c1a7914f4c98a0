package usecase;

import com.dorvolin.footytips.data.competition.model.PagingCompetitionsModel;

import javax.inject.Inject;

import io.reactivex.observers.DisposableSingleObserver;
import paging.SearchRequest;

/**
 * Loads a page of competitions found by name off the main thread; the answer arrives on the main thread.
 * One request at a time: a new one drops the answer of the one before.
 */
public class SearchRepository extends SingleRequest {
    private final CompetitionSearchApi api;

    @Inject
    public SearchRepository(CompetitionSearchApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<PagingCompetitionsModel> observer, SearchRequest request) {
        run(api.search(request.query, request.offset, request.limit), observer);
    }

    /** True when no request is running: none started, it answered, failed or was dropped. */
    public boolean isDisposed() {
        return isIdle();
    }

    public void dispose() {
        cancel();
    }
}
