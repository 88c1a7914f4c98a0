/*
 * Signs out of OneID first, then ends the session. The first step runs on the calling thread,
 * since nothing moves it. The observer hears the result on the main thread.
 */
package domain;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logout.LogoutObserver;
import oneid.OneIdSdk;
import session.SessionRepository;

/** Signs out of OneID and ends the session here (user and API token forgotten). */
public class LogoutUseCase {
    private final OneIdSdk oneId;
    private final SessionRepository session;
    private Disposable running;

    @Inject
    public LogoutUseCase(OneIdSdk oneId, SessionRepository session) {
        this.oneId = oneId;
        this.session = session;
    }

    public void execute(LogoutObserver observer) {
        dispose();
        // andThen starts the session logout only after the OneID logout returns; if that throws,
        // the session is kept and the observer gets onError.
        running = Completable.fromAction(() -> oneId.get().logout())
                .andThen(session.logout())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    public void dispose() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
