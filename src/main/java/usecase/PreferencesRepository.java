/*
 * Chains two PUTs: the general settings first, then, when the request carries account settings,
 * the user update, whose returned user is written to the session. One save runs at a time, and the
 * callback is called on the main thread.
 */
package usecase;

import com.dorvolin.footytips.data.auth.model.AccountDetailsModel;
import com.dorvolin.footytips.data.model.UpdateUserPreferencesModel;
import com.dorvolin.footytips.data.net.FootytipsApi;

import java.util.ArrayList;

import javax.inject.Inject;

import callback.SettingsSaveCallback;
import dto.SettingsRequest;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import model.SettingsField;
import session.SessionRepository;

/**
 * Saves the general settings (PUT user/settings), then the account details edited with them
 * (favourite sport and team, PUT user), keeping the updated user in the session.
 */
public class PreferencesRepository {
    private final FootytipsApi api;
    private final SessionRepository session;
    private Disposable running;

    @Inject
    public PreferencesRepository(FootytipsApi api, SessionRepository session) {
        this.api = api;
        this.session = session;
    }

    public void execute(SettingsSaveCallback callback, SettingsRequest request) {
        // Cancelling first means a newer save replaces an older one, and the older callback gets
        // no further calls.
        cancel();
        // Without account settings this step completes at once; otherwise the save finishes only
        // after the session has taken the returned user.
        Completable account = request.settings == null ? Completable.complete()
                : api.updateUser(new AccountDetailsModel(request.settings))
                        .flatMapCompletable(response -> session.updateUser(response.user));
        // ignoreElement drops the settings response, and andThen starts the account step only
        // after settings succeed, so a settings failure skips it; doFinally clears running on
        // success, error or dispose.
        running = api.updateSettings(new UpdateUserPreferencesModel(new ArrayList<SettingsField>(request.items)))
                .ignoreElement()
                .andThen(account)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> running = null)
                .subscribeWith(callback);
    }

    /**
     * Disposing stops the callback from being called, and nulling the field lets the next execute
     * start clean.
     */
    public void cancel() {
        if (running != null) {
            running.dispose();
            running = null;
        }
    }
}
