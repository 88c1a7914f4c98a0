/*
 * Runs at most one profile refresh at a time. request fetches the user from the API, stores it in
 * the session and reports to the ProfileRequest observer on the main thread. The refresh field
 * marks a running call and is cleared when that call ends.
 */
package repository;

import com.dorvolin.footytips.data.net.FootytipsApi;

import callback.ProfileRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import session.TokenStore;

import javax.inject.Inject;

/**
 * Refreshes the signed-in user's profile from the server into the session.
 */
public class ProfileRepository {
    private final FootytipsApi api;
    private final session.SessionRepository session;
    private final TokenStore tokenStore;
    private final Logger logger;
    private Disposable refresh;

    @Inject
    public ProfileRepository(FootytipsApi api, session.SessionRepository session, TokenStore tokenStore, Logger logger) {
        this.api = api;
        this.session = session;
        this.tokenStore = tokenStore;
        this.logger = logger;
    }

    /**
     * Ready when a user is signed in and no refresh is running.
     */
    public boolean isReady() {
        // A stored token stands for a signed-in user; refresh is null once the last call has
        // finished, failed or been cancelled.
        return tokenStore.getToken() != null && refresh == null;
    }

    public void request(ProfileRequest request) {
        // Drops any refresh still running, so only the newest one reports to its observer.
        cancel();
        refresh = api.getUser()
                .flatMapCompletable(response -> session.updateUser(response.getUser()))
                .doOnError(e -> logger.logError(e, "ProfileRepository", "profile refresh failed"))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> refresh = null)
                .subscribeWith(request);
    }

    public void cancel() {
        if (refresh != null) {
            refresh.dispose();
            refresh = null;
        }
    }
}
