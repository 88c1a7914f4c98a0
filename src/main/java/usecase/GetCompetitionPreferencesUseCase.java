package usecase;

import com.dorvolin.footytips.data.competition.model.CompetitionSettingsModel;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a competition's settings off the main thread; the answer arrives on the main thread. One
 * request at a time: isIdle is false while one runs.
 */
public class GetCompetitionPreferencesUseCase {
    private final CompetitionSettingsApi api;
    private Disposable running;
    private boolean busy;

    @Inject
    public GetCompetitionPreferencesUseCase(CompetitionSettingsApi api) {
        this.api = api;
    }

    public boolean isIdle() {
        return !busy;
    }

    public void execute(DisposableSingleObserver<CompetitionSettingsModel> observer, int competitionId) {
        cancel();
        busy = true;
        running = api.getSettings(competitionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> busy = false)
                .subscribeWith(observer);
    }

    /** Drops the answer still on its way, if any. */
    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
