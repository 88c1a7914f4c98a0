package usecase;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import models.UpdateCompetitionModel;

/**
 * Saves an edit of a competition's details off the main thread; the answer arrives on the main
 * thread.
 */
public class UpdateCompetitionUseCase {
    private final CompetitionDetailsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public UpdateCompetitionUseCase(CompetitionDetailsApi api) {
        this.api = api;
    }

    public void execute(DisposableCompletableObserver observer, UpdateCompetitionModel request) {
        running.add(api.updateDetails(request.getCompetitionId(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
