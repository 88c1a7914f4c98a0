package usecase;

import com.dorvolin.footytips.data.competition.model.UserCompetitionsResponse;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for the signed-in user's competitions again, off the main thread; the answer
 * arrives on the main thread.
 */
public class CompetitionsPager {
    private final UserCompetitionsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public CompetitionsPager(UserCompetitionsApi api) {
        this.api = api;
    }

    public void run(DisposableSingleObserver<UserCompetitionsResponse> observer) {
        running.add(api.getCompetitions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
