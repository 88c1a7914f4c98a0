package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionLaddersResponse;
import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scoring.SaveRequest;

/**
 * Adds a league's ladders to an existing competition (request.competitionId), off the main
 * thread; the answer arrives on the main thread.
 */
public class SaveRepository {
    private final FootytipsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public SaveRepository(FootytipsApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<CompetitionLaddersResponse> observer, SaveRequest request) {
        running.add(api.addLadders(request.competitionId, request.toLadderData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
