/*
 * Takes the paired answer of a bracket request, events first and entry second, and gives the
 * listener the bracket that BracketMapper builds from them. Any failure reaches the listener as an
 * ErrorDisplayModel. own starts as true, so forOwnBracket(false) must be called before subscribing
 * when the entry belongs to another user.
 */
package bracketlisteners;

import androidx.core.util.Pair;

import com.dorvolin.footytips.domain.tipping.entity.BracketEventBasicListEntity;
import com.dorvolin.footytips.domain.tipping.entity.BracketTipsEntity;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import bracketmapper.BracketMapper;
import io.reactivex.observers.DisposableSingleObserver;

/** Maps a loaded bracket (events, entry) for the listener; own: the signed-in user's entry. */
public class LoadBracketCallback extends DisposableSingleObserver<Pair<BracketEventBasicListEntity, BracketTipsEntity>> {
    private final BracketListener listener;
    private final BracketMapper mapper;
    private boolean own = true;

    public LoadBracketCallback(BracketListener listener, BracketMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    public LoadBracketCallback forOwnBracket(boolean own) {
        this.own = own;
        return this;
    }

    @Override
    public void onSuccess(Pair<BracketEventBasicListEntity, BracketTipsEntity> answer) {
        // own decides whether the mapped bracket is editable.
        listener.onBracketLoaded(mapper.map(answer.first, answer.second, own));
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
