package callback;

import com.dorvolin.footytips.presentation.model.ErrorDisplayModel;

import base.AppViewModel;
import io.reactivex.observers.DisposableCompletableObserver;
import listener.DeleteListener;

/** Tells the listener once the competition is deleted; a failure is shown as an error. */
public class DeleteCompetitionCallback extends DisposableCompletableObserver {
    private final DeleteListener listener;

    public DeleteCompetitionCallback(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onDeleted();
    }

    @Override
    public void onError(Throwable e) {
        if (listener instanceof AppViewModel) {
            ((AppViewModel) listener).onError(new ErrorDisplayModel(e));
        }
    }
}
