package usecase;

import com.dorvolin.footytips.data.competition.model.RoundScoreOptionsModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scoring.ScoringRequest;

/**
 * Loads the custom scoring options of a league's chosen games, off the main thread; the answer
 * arrives on the main thread.
 */
public class CreationUseCase {
    private final FootytipsApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public CreationUseCase(FootytipsApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<RoundScoreOptionsModel> observer, ScoringRequest request) {
        String gameTypes = request.gameSlugs == null ? null : String.join(",", request.gameSlugs);
        running.add(api.getScoringOptions(request.leagueSlug, request.sportId, gameTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
