package usecase;

import androidx.core.util.Pair;

import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicListEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketTipsEntity;
import com.dorvolin.footytips.presentation.model.LoadBracketRequest;

import javax.inject.Inject;

import bracketlisteners.LoadBracketCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Loads a league's bracket with a user's entry in it, one load at a time. */
public class BracketUseCase {
    private final BracketApi api;
    private Disposable running;

    @Inject
    public BracketUseCase(BracketApi api) {
        this.api = api;
    }

    public void execute(LoadBracketCallback callback, LoadBracketRequest request) {
        cancel();
        String league = request.league.slug;
        running = Single.zip(api.getBracket(league), api.getTips(league, request.isOwn() ? null : request.userId),
                        (events, tips) -> new Pair<BracketEventBasicListEntity, BracketTipsEntity>(events, tips))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback.forOwnBracket(request.isOwn()));
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
