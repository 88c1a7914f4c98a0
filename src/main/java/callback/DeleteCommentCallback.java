package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.WallListener;

/** Once a comment is deleted the wall reloads; a failure goes to the wall's error display. */
public class DeleteCommentCallback extends DisposableCompletableObserver {
    private final WallListener listener;
    private final int commentId;

    public DeleteCommentCallback(WallListener listener, int commentId) {
        this.listener = listener;
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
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
