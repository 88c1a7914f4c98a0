/*
 * Runs the session repository's clear-last-tipped call and delivers the outcome to the handler on
 * the main thread. Only one subscription is kept at a time.
 */
package usecase;

import javax.inject.Inject;

import handler.ClearResultHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import session.SessionRepository;

/** Forgets the league last tipped, so the home pager no longer opens on it. */
public class ClearLastTippedUseCase {
    private final SessionRepository sessionRepository;
    private Disposable running;

    @Inject
    public ClearLastTippedUseCase(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public void execute(ClearResultHandler handler) {
        // An earlier run is disposed first, so two calls leave only the latest handler subscribed.
        clear();
        running = sessionRepository.clearLastTipped()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(handler);
    }

    /**
     * Running is reset to null, so calling clear again, or before any execute, does nothing.
     */
    public void clear() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
