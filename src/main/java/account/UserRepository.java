package account;

import android.app.Activity;

import com.disney.id.android.OneIDCallback;
import com.disney.id.android.UpdateProfileCallbackData;
import com.dorvolin.footytips.data.net.FootytipsApi;
import com.dorvolin.footytips.presentation.account.OneIdErrorException;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import oneid.ActivityProvider;
import oneid.OneIdSdk;
import session.SessionRepository;
import submit.SubmitTipsCallback;

/**
 * Edits the profile: the name and e-mail live in OneID, so its profile screen is shown on the
 * activity in front; once it closes, the user is read again from the server and kept in the
 * session.
 */
public class UserRepository {
    private final OneIdSdk oneId;
    private final ActivityProvider activities;
    private final FootytipsApi api;
    private final SessionRepository session;
    private Disposable running;

    @Inject
    public UserRepository(OneIdSdk oneId, ActivityProvider activities, FootytipsApi api, SessionRepository session) {
        this.oneId = oneId;
        this.activities = activities;
        this.api = api;
        this.session = session;
    }

    public void run(SubmitTipsCallback callback) {
        cancel();
        running = oneIdProfile()
                .andThen(api.getUser())
                .flatMapCompletable(response -> session.updateUser(response.getUser()))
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

    private Completable oneIdProfile() {
        return Completable.create(emitter -> {
            Activity activity = activities.getCurrent();
            if (activity == null) {
                emitter.onError(new IllegalStateException("No screen to show the OneID profile on"));
                return;
            }
            oneId.get().launchProfile(activity, new OneIDCallback<UpdateProfileCallbackData>() {
                @Override
                public void onSuccess(UpdateProfileCallbackData data) {
                    emitter.onComplete();
                }

                @Override
                public void onFailure(UpdateProfileCallbackData data) {
                    emitter.onError(data.getError() != null ? new OneIdErrorException(data.getError())
                            : new IllegalStateException("The OneID profile failed"));
                }
            });
        });
    }
}
