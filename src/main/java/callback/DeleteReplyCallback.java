package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.RepliesListener;

/** Once a reply is deleted the replies reload; a failure goes to the error display. */
public class DeleteReplyCallback extends DisposableCompletableObserver {
    private final RepliesListener listener;
    private final int replyId;

    public DeleteReplyCallback(RepliesListener listener, int replyId) {
        this.listener = listener;
        this.replyId = replyId;
    }

    public int getReplyId() {
        return replyId;
    }

    @Override
    public void onComplete() {
        listener.onRefresh();
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
