/*
 * Each instance carries one request's comment id and flag, so only that comment's state changes,
 * and only after the server completes.
 */
package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.WallListener;

/** Once the server took the report (or its withdrawal), the comment shows the new state. */
public class ReportCommentCallback extends DisposableCompletableObserver {
    private final WallListener listener;
    private final int commentId;
    private final boolean report;

    public ReportCommentCallback(WallListener listener, int commentId, boolean report) {
        this.listener = listener;
        this.commentId = commentId;
        this.report = report;
    }

    @Override
    public void onComplete() {
        listener.setCommentReported(commentId, report);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the comment's reported state stays as it was; only the error is shown.
        listener.onError(new ErrorDisplayModel(e));
    }
}
