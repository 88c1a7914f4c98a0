package callback;

import com.dorvolin.footytips.data.competition.model.CommentResponse;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableSingleObserver;
import listener.WallListener;
import mapper.CommentMapper;

/** Adds a posted comment to the top of the wall; a failure goes to the wall's error display. */
public class SubmitCommentCallback extends DisposableSingleObserver<CommentResponse> {
    private final WallListener listener;
    private final CommentMapper mapper;

    public SubmitCommentCallback(WallListener listener, CommentMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(CommentResponse response) {
        listener.onCommentAdded(mapper.map(response));
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
