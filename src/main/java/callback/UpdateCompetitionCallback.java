package callback;

import io.reactivex.observers.DisposableCompletableObserver;
import listener.EditCompetitionListener;

/**
 * Tells the listener once the edit is saved. A failure tells nothing, so the screen is not
 * refreshed.
 */
public class UpdateCompetitionCallback extends DisposableCompletableObserver {
    private final EditCompetitionListener listener;

    public UpdateCompetitionCallback(EditCompetitionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        listener.onSaved();
    }

    @Override
    public void onError(Throwable e) {
    }
}
