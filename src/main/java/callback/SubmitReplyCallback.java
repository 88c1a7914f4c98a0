package callback;

import com.dorvolin.footytips.data.competition.model.ReplyResponse;
import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableSingleObserver;
import listener.RepliesListener;
import mapper.ReplyMapper;

/** Adds a posted reply to the top of the replies; a failure goes to the error display. */
public class SubmitReplyCallback extends DisposableSingleObserver<ReplyResponse> {
    private final RepliesListener listener;
    private final ReplyMapper mapper;

    public SubmitReplyCallback(RepliesListener listener, ReplyMapper mapper) {
        this.listener = listener;
        this.mapper = mapper;
    }

    @Override
    public void onSuccess(ReplyResponse response) {
        listener.onReplyAdded(mapper.map(response));
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
