/*
 * Calls the bracket and tips endpoints together with Single.zip and pairs their results; if either
 * fails, the zipped single fails. The single goes to SingleRequest.run with the callback's variant
 * for own or other brackets.
 */
package usecase;

import androidx.core.util.Pair;

import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicListEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketTipsEntity;
import com.dorvolin.footytips.presentation.model.LoadBracketRequest;

import javax.inject.Inject;

import bracketlisteners.LoadBracketCallback;
import io.reactivex.Single;

/** Loads a league's bracket with a user's entry in it, one load at a time. */
public class BracketUseCase extends SingleRequest {
    private final BracketApi api;

    @Inject
    public BracketUseCase(BracketApi api) {
        this.api = api;
    }

    public void execute(LoadBracketCallback callback, LoadBracketRequest request) {
        String league = request.league.slug;
        // A null userId asks for the signed-in user's tips; another user's entry sends that user's
        // id.
        run(Single.zip(api.getBracket(league), api.getTips(league, request.isOwn() ? null : request.userId),
                        (events, tips) -> new Pair<BracketEventBasicListEntity, BracketTipsEntity>(events, tips)),
                callback.forOwnBracket(request.isOwn()));
    }
}
