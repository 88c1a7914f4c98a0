/*
 * Single observer for one replies-page request; the listener sees either a mapped page or an
 * error, never both.
 */
package callback;

import com.dorvolin.footytips.data.competition.model.RepliesPagingModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableSingleObserver;
import listener.RepliesListener;
import mapper.ReplyPageMapper;

/** Hands a loaded page of replies to the replies screen; a failure goes to its error display. */
public class GetRepliesCallback extends DisposableSingleObserver<RepliesPagingModel> {
    private final RepliesListener listener;
    private final ReplyPageMapper mapper;

    public GetRepliesCallback(RepliesListener listener, ReplyPageMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(RepliesPagingModel response) {
        // ReplyPageMapper turns the paging model into the page form the replies screen takes.
        listener.onPageLoaded(mapper.map(response));
    }

    @Override
    public void onError(Throwable e) {
        // Every failure is wrapped the same way, so the screen shows any error through one path.
        listener.onError(new ErrorDisplayModel(e));
    }
}
