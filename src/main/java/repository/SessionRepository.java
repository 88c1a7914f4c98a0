package repository;

import callback.SessionCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * The signed-in user for the screens: request keeps one callback fed, on the main thread, with
 * the session's user and every change of it until cancel.
 */
public class SessionRepository {
    private final session.SessionRepository session;
    private Disposable subscription;

    @Inject
    public SessionRepository(session.SessionRepository session) {
        this.session = session;
    }

    /**
     * False while a callback is fed already.
     */
    public boolean isReady() {
        return subscription == null;
    }

    public void request(SessionCallback callback) {
        cancel();
        subscription = session.observeUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }

    public void cancel() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }
}
