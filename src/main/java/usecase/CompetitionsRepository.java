package usecase;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import suggestion.LeaveCompetitionRequest;

/**
 * Takes the signed-in user out of a competition, off the main thread; the answer arrives on the
 * main thread.
 */
public class CompetitionsRepository {
    private final UserCompetitionsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public CompetitionsRepository(UserCompetitionsApi api) {
        this.api = api;
    }

    public void execute(DisposableCompletableObserver observer, LeaveCompetitionRequest request) {
        running.add(api.leave(request.competitionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
