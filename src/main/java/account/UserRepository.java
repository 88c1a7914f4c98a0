/*
 * Chains three asynchronous steps into one Rx pipeline: the OneID profile screen, a read of the
 * server's user, and an update sent only when the OneID profile's first name, last name or e-mail
 * differs from what the server holds. The resulting user, either the one just read or the one the
 * update returns, is written to the session. Completion or error then reaches the caller's
 * callback on the main thread. One run is tracked at a time in a shared disposable, which both run
 * and cancel clear.
 */
package account;

import android.app.Activity;

import com.disney.id.android.Guest;
import com.disney.id.android.OneIDCallback;
import com.disney.id.android.Profile;
import com.disney.id.android.UpdateProfileCallbackData;
import com.dorvolin.footytips.data.auth.model.AccountDetailsModel;
import com.dorvolin.footytips.data.model.UserModel;
import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.presentation.account.OneIdErrorException;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import oneid.ActivityProvider;
import oneid.OneIdSdk;
import session.SessionRepository;
import submit.SubmitTipsCallback;

/**
 * Edits the profile: the name and e-mail live in OneID, so its profile screen is shown on the
 * activity in front; once it closes, what its profile changed (names, e-mail) is sent to the
 * server, and the user the server then holds is kept in the session.
 */
public class UserRepository {
    private final OneIdSdk oneId;
    private final ActivityProvider activities;
    private final FootytipsApi api;
    private final SessionRepository session;
    /**
     * The pipeline in flight, or null; it is cleared by cancel and by the pipeline's own end.
     */
    private Disposable running;

    @Inject
    public UserRepository(OneIdSdk oneId, ActivityProvider activities, FootytipsApi api, SessionRepository session) {
        this.oneId = oneId;
        this.activities = activities;
        this.api = api;
        this.session = session;
    }

    public void run(SubmitTipsCallback callback) {
        // A new run first disposes any earlier one, so an earlier profile screen's result does not
        // go on to the server or the session after this run starts.
        cancel();
        running = oneIdProfile()
                .flatMap(guest -> api.getUser().flatMap(response -> {
                    AccountDetailsModel changes = changes(guest.getProfile(), response.getUser());
                    // With nothing changed the server is not written to; the user just read is
                    // stored as it is.
                    return changes == null ? Single.just(response.getUser())
                            : api.updateUser(changes).map(updated -> updated.user);
                }))
                .flatMapCompletable(session::updateUser)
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

    /** The profile's names and e-mail that differ from the user's, or null when none do. */
    private static AccountDetailsModel changes(Profile profile, UserModel user) {
        // A guest with no profile counts as no change, so the server's user is kept as read.
        if (profile == null) {
            return null;
        }
        AccountDetailsModel changes = new AccountDetailsModel((String) null);
        changes.firstName = changed(profile.getFirstName(), user.getFirstName());
        changes.lastName = changed(profile.getLastName(), user.getLastName());
        changes.emailAddress = changed(profile.getEmail(), user.getEmailAddress());
        // Example: a new OneID first name with matching last name and e-mail gives a model with
        // only firstName set; all three matching gives null.
        return changes.firstName == null && changes.lastName == null && changes.emailAddress == null ? null : changes;
    }

    private static String changed(String value, String was) {
        // A null OneID value never counts as a change, so a field OneID leaves empty is not sent
        // over the server's value.
        return value != null && !value.equals(was) ? value : null;
    }

    private Single<Guest> oneIdProfile() {
        return Single.create(emitter -> {
            Activity activity = activities.getCurrent();
            // With no activity in front the profile screen cannot be shown, so the run fails at
            // once instead of waiting.
            if (activity == null) {
                emitter.onError(new IllegalStateException("No screen to show the OneID profile on"));
                return;
            }
            oneId.get().launchProfile(activity, new OneIDCallback<UpdateProfileCallbackData>() {
                @Override
                public void onSuccess(UpdateProfileCallbackData data) {
                    emitter.onSuccess(data.getGuest());
                }

                @Override
                public void onFailure(UpdateProfileCallbackData data) {
                    // A OneID error is wrapped in its own exception type so callers can tell it
                    // apart; without one, a generic failure is reported.
                    emitter.onError(data.getError() != null ? new OneIdErrorException(data.getError())
                            : new IllegalStateException("The OneID profile failed"));
                }
            });
        });
    }
}
