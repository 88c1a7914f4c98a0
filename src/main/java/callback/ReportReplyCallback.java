/*
 * Each instance keeps one request's reply id and flag, so only that reply is updated, and only
 * once the server completes.
 */
package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.RepliesListener;

/** Once the server took the report (or its withdrawal), the reply shows the new state. */
public class ReportReplyCallback extends DisposableCompletableObserver {
    private final RepliesListener listener;
    private final int replyId;
    private final boolean report;

    public ReportReplyCallback(RepliesListener listener, int replyId, boolean report) {
        this.listener = listener;
        this.replyId = replyId;
        this.report = report;
    }

    @Override
    public void onComplete() {
        // The flag is true for a report and false for a withdrawal, and is passed on unchanged as
        // the reply's new state.
        listener.setReplyReported(replyId, report);
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new ErrorDisplayModel(e));
    }
}
