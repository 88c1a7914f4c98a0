/*
 * An RxJava single observer gets exactly one outcome per request, so each instance serves one page
 * load and keeps its listener and mapper only for that call.
 */
package callback;

import com.dorvolin.footytips.data.competition.model.CommentsPagingModel;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableSingleObserver;
import listener.WallListener;
import mapper.CommentPageMapper;

/** Hands a loaded wall page to the wall; a failure goes to its error display. */
public class GetCommentsCallback extends DisposableSingleObserver<CommentsPagingModel> {
    private final WallListener listener;
    private final CommentPageMapper mapper;

    public GetCommentsCallback(WallListener listener, CommentPageMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(CommentsPagingModel response) {
        // The raw paging model is mapped first, so the wall only ever deals with the page form
        // CommentPageMapper returns.
        listener.onPageLoaded(mapper.map(response));
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
