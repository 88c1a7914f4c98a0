/*
 * Keeps only the rounds that have a score, then sends that list in one call together with the
 * request's competition, user, sport, league, game type and season. Every call's subscription goes
 * into one CompositeDisposable, so several saves can run at once and dispose drops all their
 * answers. Because clear is used rather than dispose, the composite still accepts later calls.
 */
package usecase;

import com.dorvolin.footytips.data.competition.model.UpdateMemberScoreModel;
import com.dorvolin.footytips.data.competition.model.UpdateMemberScoresListModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import entity.ScoreItem;
import entity.UpdateScoresRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves a member's adjusted round scores off the main thread; the answer arrives on the main
 * thread. Rounds without an adjusted score are not sent.
 */
public class UpdateScoreUseCase {
    private final MemberScoresApi api;
    private final CompositeDisposable running = new CompositeDisposable();

    @Inject
    public UpdateScoreUseCase(MemberScoresApi api) {
        this.api = api;
    }

    public void execute(DisposableCompletableObserver observer, UpdateScoresRequest request) {
        List<UpdateMemberScoreModel> scores = new ArrayList<>();
        for (ScoreItem score : request.scores) {
            // Rounds 1, 2 and 3 with values 10, null and 8 send only rounds 1 and 3. If every
            // value is null, an empty list is sent.
            if (score.getValue() != null) {
                scores.add(new UpdateMemberScoreModel(score.getRound(), score.getValue()));
            }
        }
        running.add(api.updateScores(request.competitionId, request.userId, request.sport, request.league,
                        request.gameType, request.seasonId, new UpdateMemberScoresListModel(scores))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Drops the answers still on their way. */
    public void dispose() {
        running.clear();
    }
}
