/*
 * Fetches the user, waits until the session has stored that user, then hands the whole response to
 * the callback on the main thread. One field holds the running subscription: run cancels any
 * earlier load before it starts, and doFinally clears the field, so isIdle turns true again once
 * the load answers, fails or is cancelled.
 */
package usecase;

import com.dorvolin.footytips.data.net.FootytipsApi;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import loader.UserCampaignsCallback;
import session.SessionRepository;

/** Loads the signed-in user from the server (GET user) and keeps the answer in the session. */
public class SeasonRepository {
    private final FootytipsApi api;
    private final SessionRepository session;
    private Disposable running;

    @Inject
    public SeasonRepository(FootytipsApi api, SessionRepository session) {
        this.api = api;
        this.session = session;
    }

    /** False while a load is running. */
    public boolean isIdle() {
        return running == null;
    }

    public void run(UserCampaignsCallback callback) {
        // Cancelling first means a late answer from an earlier load never reaches a callback once
        // a newer load has started.
        cancel();
        running = api.getUser()
                .flatMap(response -> session.updateUser(response.getUser()).toSingleDefault(response))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
