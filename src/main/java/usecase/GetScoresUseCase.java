package usecase;

import com.dorvolin.footytips.data.competition.model.MemberScoreListModel;

import javax.inject.Inject;

import entity.LoadScoresRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a member's round scores off the main thread; the answer arrives on the main thread.
 */
public class GetScoresUseCase {
    private final MemberScoresApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public GetScoresUseCase(MemberScoresApi api) {
        this.api = api;
    }

    public void execute(DisposableSingleObserver<MemberScoreListModel> observer, LoadScoresRequest request) {
        running.add(api.getScores(request.competitionId, request.userId, request.sport, request.league,
                        request.gameType, request.seasonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
